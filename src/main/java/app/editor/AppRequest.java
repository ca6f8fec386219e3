/*
 * Sends a Volley POST whose form body carries a fixed set of client fields; the response and any
 * failure go to the listeners given to the constructor.
 */
package app.editor;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AppRequest extends StringRequest {

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("appkey", "YOUR_APP_KEY");
        hashMap.put("os", "android");
        hashMap.put("ver", "7.7");
        hashMap.put("device", "redmi");
        hashMap.put("showcat", "");
        return hashMap;
    }

    public AppRequest(String str, Response.Listener<String> bVar, Response.ErrorListener aVar) {
        super(Request.Method.POST, str, bVar, aVar);
    }

}
