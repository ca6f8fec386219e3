package zalneren.photovideomaker.videoeditor.Select_Language;

import adcallback.AdCallback;

/**
 * Banner callback for the language screen. Every ad event is ignored.
 */
public final class EmptyLanguageAdListener extends AdCallback {
    @Override
    public final void onAdEvent() {
        // No implementation needed for the empty listener
    }
}
