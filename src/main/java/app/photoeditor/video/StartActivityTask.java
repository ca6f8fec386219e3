/*
 * Ad callback that opens the video player after the interstitial step: accept lets the dismiss
 * result proceed, cancel does nothing, and execute starts the stored intent.
 */
package app.photoeditor.video;

import android.content.Intent;

import java.util.Objects;

import adcallback.AdCallback;
import adresult.AdDismissResult;
import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

public final class StartActivityTask extends AdCallback {
    public final DownloadCallback callback;
    public final Intent intent;

    public StartActivityTask(DownloadCallback callback, Intent intent) {
        super();
        this.callback = callback;
        this.intent = intent;
    }

    @Override
    public final void accept(AdDismissResult result) {
        result.proceed();
    }

    @Override
    public final void cancel() {}

    @Override
    public final void execute() {

        // The host must be a Photo_to_video_main_Activity, or the cast fails; a null host throws
        // NullPointerException before startActivity.
        Photo_to_video_main_Activity activity = (Photo_to_video_main_Activity) callback.holder.host;
        Objects.requireNonNull(activity).startActivity(intent);

    }
}
