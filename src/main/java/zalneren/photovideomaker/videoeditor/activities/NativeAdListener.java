/*
 * Ad callback used for native ad loads; it ignores every ad event.
 */
package zalneren.photovideomaker.videoeditor.activities;

import adcallback.AdCallback;

public final class NativeAdListener extends AdCallback {
    @Override
    public void onAdEvent() {

    }
}
