package zalneren.photovideomaker.videoeditor.MainPageFragment;

import u.Response;

/**
 * Errors are dropped, so a failed fetch leaves the loading view showing.
 */
public final class EmptyErrorListener implements Response.ErrorListener {
    @Override
    public final void onError() {
    }
}
