/*
 * When a native ad loads, stores it in the shared config slot and writes it into this tab's
 * placeholder entries. It then stops the tab's polling timer and refreshes the adapter.
 */
package app.home;

import config.AppConfig;

import com.google.android.gms.ads.nativead.NativeAd;

import zalneren.photovideomaker.videoeditor.activities.HomeActivity;
import zalneren.photovideomaker.videoeditor.models.DataListModel;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final ThemeFragment fragment;

    public NativeAdLoadedListener(ThemeFragment themeFragment) {
        this.fragment = themeFragment;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AppConfig.nativeAd = nativeAd;
        // Put the ad into every seventh slot that holds a placeholder
        int i = 6;
        // The counter starts at 6 and grows by one per index, so it hits 8 at indexes 2, 9, 16 and
        // so on; only non-DataListModel entries there are replaced.
        for (int i2 = 0; i2 < HomeActivity.tabContents.get(this.fragment.categoryIndex).size(); i2++) {
            if (i == 8) {
                if (!(HomeActivity.tabContents.get(this.fragment.categoryIndex).get(i2) instanceof DataListModel)) {
                    HomeActivity.tabContents.get(this.fragment.categoryIndex).set(i2, AppConfig.nativeAd);
                }
                i = 1;
            }
            i++;
        }
        // Cancelling stops onTick from also placing the ad; notifyDataSetChanged needs the adapter
        // that bindAdapter creates.
        this.fragment.adTimer.cancel();
        this.fragment.adapter.notifyDataSetChanged();
    }
}
