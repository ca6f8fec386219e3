/*
 * Sends a POST to SharedState.appServiceUrl with a form body of two fields, appkey and a device
 * value of "0", and hands the response string or the error to the two listeners passed in.
 */
package app.editor;

import java.util.HashMap;
import java.util.Map;

import app.creation.SharedState;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class AppServiceRequest extends StringRequest {
    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appkey", "YOUR_APP_KEY");
        hashMap.put("device", "0");
        return hashMap;
    }

    public AppServiceRequest(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, SharedState.appServiceUrl, listener, errorListener);
    }
}
