/*
 * Passes the scanned video's content URI to VideoShare with WhatsApp's package, so only that app
 * is asked to receive it, and a missing WhatsApp produces a toast naming it.
 */
package editor;

import android.media.MediaScannerConnection;
import android.net.Uri;

import zalneren.photovideomaker.videoeditor.activities.VideoPlayer;

/**
 * Once the video is scanned, sends it to WhatsApp.
 */
public final class WhatsappShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final VideoPlayer activity;

    public WhatsappShareScanListener(VideoPlayer videoPlayer) {
        this.activity = videoPlayer;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        VideoShare.send(activity, uri, "com.whatsapp", "WhatsApp");
    }
}
