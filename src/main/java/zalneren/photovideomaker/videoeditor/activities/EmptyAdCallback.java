/*
 * Ad callback whose load notification does nothing, for ad requests that need no reaction once
 * loaded.
 */
package zalneren.photovideomaker.videoeditor.activities;

import adcallback.AdCallback;

public final class EmptyAdCallback extends AdCallback {
    @Override
    public final void onAdLoaded() {

    }
}
