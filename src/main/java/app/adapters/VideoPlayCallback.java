/*
 * Ad callback for VideoClickListener: once the interstitial closes it starts VideoPlayer with the
 * path of the file at the listener's position, read from the adapter at that moment. onAdComplete
 * only dismisses the result it is given, and onAdShown does nothing.
 */
package app.adapters;

import android.content.Intent;

import java.io.File;

import adcallback.AdCallback;
import adresult.AdDismissResult;
import zalneren.photovideomaker.videoeditor.activities.VideoPlayer;

public final class VideoPlayCallback extends AdCallback {
    public final VideoClickListener listener;

    public VideoPlayCallback(VideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdComplete(AdDismissResult adDismissResult) {
        adDismissResult.dismiss();
    }

    @Override
    public final void onAdClosed() {
        Intent intent = new Intent(listener.adapter.activity, VideoPlayer.class);
        intent.putExtra(Intent.EXTRA_TEXT, ((File) listener.adapter.files.get(listener.position)).getAbsolutePath());
        listener.adapter.activity.startActivity(intent);
    }

    @Override
    public final void onAdShown() {
    }
}
