package adconfig;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Iterator;

import ads.AdLoader2;
import config.AppConfig;

/**
 * Stores the ad-config answer: each key of the JSON object that names a text or number field of
 * AppConfig (e.g. "interstitialId", "nativeAdId") sets it. Then the config counts as loaded.
 */
public class ConfigListener implements Response.Listener<String> {
    public final Context context;

    public ConfigListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Field field;
                try {
                    field = AppConfig.class.getField(key);
                } catch (NoSuchFieldException e) {
                    continue;
                }
                if (field.getType() == String.class) {
                    field.set(null, json.getString(key));
                } else if (field.getType() == int.class) {
                    field.setInt(null, json.getInt(key));
                }
            }
            AdLoader2.configLoaded = true;
        } catch (JSONException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
