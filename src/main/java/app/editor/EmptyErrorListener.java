/*
 * Volley error listener that ignores every failure: no retry, message or state change follows.
 */
package app.editor;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
