package app.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Errors are ignored. The tab's loading view stays visible because bindAdapter never runs.
 */
public final class EmptyErrorListener implements Response.ErrorListener {
    public EmptyErrorListener() {
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
    }
}
