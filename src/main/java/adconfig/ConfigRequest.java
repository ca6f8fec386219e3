/*
 * Builds a Volley POST to the config address whose form body carries two fields, the API key given
 * by the caller and this app's package name; the answer goes to ConfigListener and any failure to
 * ConfigErrorListener.
 */
package adconfig;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import config.AppConfig;

/** POSTs the app's package and API key to the ad-config server (AppConfig.configUrl). */
public class ConfigRequest extends StringRequest {
    private final Map<String, String> params = new HashMap<>();

    public ConfigRequest(Context context, String apiKey, ConfigListener listener, ConfigErrorListener errorListener) {
        super(Request.Method.POST, AppConfig.configUrl, listener, errorListener);
        params.put("api_key", apiKey);
        params.put("package", context.getPackageName());
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
