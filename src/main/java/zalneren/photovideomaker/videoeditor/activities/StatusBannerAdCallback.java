/*
 * Ad callback for status-screen banner loads whose load-finished handler does nothing.
 */
package zalneren.photovideomaker.videoeditor.activities;

import adcallback.AdCallback;

public final class StatusBannerAdCallback extends AdCallback {
    public StatusBannerAdCallback() {
    }

    @Override
    public final void onAdLoaded() {
    }
}
