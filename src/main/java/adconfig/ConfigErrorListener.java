package adconfig;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed ad-config request keeps AppConfig's built-in values; a later connection asks again. */
public class ConfigErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
