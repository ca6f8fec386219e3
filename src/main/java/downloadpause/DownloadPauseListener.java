package downloadpause;

import com.downloader.OnPauseListener;

/**
 * The template download's pause listener; the editor never pauses a download.
 */
public final class DownloadPauseListener implements OnPauseListener {
    @Override
    public final void onPause() {
    }
}
