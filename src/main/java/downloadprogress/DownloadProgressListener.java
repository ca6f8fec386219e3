package downloadprogress;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

/**
 * The template download's progress listener; the editor's loading card has no progress bar, so
 * it ignores the counts.
 */
public final class DownloadProgressListener implements OnProgressListener {
    @Override
    public final void onProgress(Progress progress) {
    }
}
