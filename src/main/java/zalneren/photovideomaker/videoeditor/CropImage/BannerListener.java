/*
 * Supplies an ad callback that does nothing when a banner loads.
 */
package zalneren.photovideomaker.videoeditor.CropImage;

import adcallback.AdCallback;

public final class BannerListener extends AdCallback {
    @Override
    public final void onAdLoaded() {

    }
}
