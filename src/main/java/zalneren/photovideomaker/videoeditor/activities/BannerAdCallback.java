/*
 * Ad callback for banner loads whose load-finished handler does nothing.
 */
package zalneren.photovideomaker.videoeditor.activities;

import adcallback.AdCallback;

public final class BannerAdCallback extends AdCallback {
    public BannerAdCallback() {
    }

    @Override
    public final void onAdLoaded() {
    }
}
