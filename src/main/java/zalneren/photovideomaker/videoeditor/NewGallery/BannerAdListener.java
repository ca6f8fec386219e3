/*
 * Banner ad callback whose ad event handler does nothing.
 */
package zalneren.photovideomaker.videoeditor.NewGallery;

import adcallback.AdCallback;

public final class BannerAdListener extends AdCallback {
    @Override
    public final void onAdEvent() {
    }
}
