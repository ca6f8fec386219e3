package downloadstart;

import com.downloader.OnStartOrResumeListener;

/**
 * The template download's start listener; the editor's loading card already shows, so it has
 * nothing more to do.
 */
public final class DownloadStartListener implements OnStartOrResumeListener {
    @Override
    public final void onStartOrResume() {
    }
}
