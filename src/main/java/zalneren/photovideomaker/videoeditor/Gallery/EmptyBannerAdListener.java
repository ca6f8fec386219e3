/*
 * Ad callback whose load notification does nothing, for banners that need no reaction.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import adcallback.AdCallback;

public final class EmptyBannerAdListener extends AdCallback {
    @Override
    public final void onAdLoaded() {
    }
}
