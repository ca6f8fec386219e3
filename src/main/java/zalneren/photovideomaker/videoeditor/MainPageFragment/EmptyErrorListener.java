package zalneren.photovideomaker.videoeditor.MainPageFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Errors are dropped, so a failed fetch leaves the loading view showing.
 */
public final class EmptyErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
