package editor;

import android.media.MediaScannerConnection;
import android.net.Uri;

import zalneren.photovideomaker.videoeditor.activities.VideoPlayer;

/**
 * Once the video is scanned, offers it to any app through the share chooser.
 */
public final class MoreShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final VideoPlayer activity;

    public MoreShareScanListener(VideoPlayer videoPlayer) {
        this.activity = videoPlayer;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        VideoShare.send(activity, uri, null, null);
    }
}
