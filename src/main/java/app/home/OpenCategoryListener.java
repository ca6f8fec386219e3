/*
 * Ad callback that opens MainActivity once the ad is dismissed, reaching the fragment through the
 * ThemeFragmentCallback it holds.
 */
package app.home;

import android.content.Intent;

import adcallback.AdCallback;
import adresult.AdDismissResult;
import zalneren.photovideomaker.videoeditor.activities.MainActivity;

public final class OpenCategoryListener extends AdCallback {
    public final ThemeFragmentCallback callback;
    public final int categoryPosition;

    public OpenCategoryListener(ThemeFragmentCallback themeFragmentCallback, int i) {
        this.callback = themeFragmentCallback;
        this.categoryPosition = i;
    }

    @Override // adcallback.AdCallback
    public final void onAdDismissed() {
        // Same extras as the direct path: the whole theme list as CAT_ARRAY and the tapped index
        // as CAT_ARRAY_POS.
        Intent intent = new Intent(this.callback.fragment.activity, MainActivity.class);
        intent.putExtra("CAT_ARRAY", this.callback.fragment.themes);
        intent.putExtra("CAT_ARRAY_POS", this.categoryPosition);
        this.callback.fragment.startActivity(intent);
    }

    @Override // adcallback.AdCallback
    public final void onAdResult(AdDismissResult adDismissResult) {
        adDismissResult.proceed();
    }

    /**
     * Showing the ad changes nothing; opening waits for dismissal.
     */
    @Override // adcallback.AdCallback
    public final void onAdShown() {
    }
}
