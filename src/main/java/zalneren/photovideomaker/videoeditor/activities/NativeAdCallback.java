/*
 * Ad callback for native ad loads whose load-finished handler does nothing.
 */
package zalneren.photovideomaker.videoeditor.activities;

import adcallback.AdCallback;

public final class NativeAdCallback extends AdCallback {
    public NativeAdCallback() {
    }

    @Override
    public final void onAdLoaded() {
    }
}
