package zalneren.photovideomaker.videoeditor.activities;

import app.ads.AdCallback;

/**
 * Passed to loadNativeAd by MainActivity, and ad events are ignored.
 */
public final class NativeAdListener extends AdCallback {
    @Override
    public void onAdEvent() {

    }
}
