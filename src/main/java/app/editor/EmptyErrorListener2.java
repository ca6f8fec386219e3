package app.editor;

/**
 * Error callback with no body, so request failures pass silently.
 */
public final class EmptyErrorListener2 implements com.android.volley.Response.ErrorListener {

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
    }

}
