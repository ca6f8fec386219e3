package zalneren.photovideomaker.videoeditor.activities;

import adcallback.AdCallback;

/**
 * Banner callback for the edit screen. Every ad event is ignored.
 */
public final class EmptyEditPhotosAdListener extends AdCallback {
    @Override
    public final void onAdEvent() {
        // No implementation needed for the empty listener
    }
}
