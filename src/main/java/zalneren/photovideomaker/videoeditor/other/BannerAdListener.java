/*
 * Banner ad callback whose load notification deliberately does nothing.
 */
package zalneren.photovideomaker.videoeditor.other;

import adcallback.AdCallback;

public final class BannerAdListener extends AdCallback {
    @Override
    public final void onAdLoaded() {
    }
}
