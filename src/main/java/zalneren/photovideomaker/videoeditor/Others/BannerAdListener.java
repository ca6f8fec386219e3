/*
 * Banner ad callback whose load event is received and ignored.
 */
package zalneren.photovideomaker.videoeditor.Others;

import adcallback.AdCallback;

public final class BannerAdListener extends AdCallback {
    @Override
    public final void onAdLoaded() {
    }
}
