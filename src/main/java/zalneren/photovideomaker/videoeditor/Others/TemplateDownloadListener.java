package zalneren.photovideomaker.videoeditor.Others;

import android.view.View;
import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

/**
 * Told when the template zip has been downloaded: extracts it (UnzipTask). A failed download
 * hides the loading card and says so.
 */
public final class TemplateDownloadListener implements OnDownloadListener {
    public final MainEditActivity activity;

    public TemplateDownloadListener(MainEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadComplete() {
        activity.new UnzipTask().execute();
    }

    @Override
    public final void onError(Error error) {
        activity.loadingCard.setVisibility(View.GONE);
        Toast.makeText(activity, "Template download failed", Toast.LENGTH_SHORT).show();
    }
}
