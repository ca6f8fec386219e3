package app.home;

import app.creation.SharedState;
import config.AppConfig;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Handles native ad load events for one theme tab.
 */
public final class AdLoadListener extends AdListener {

    public final ThemeFragment fragment;

    public AdLoadListener(ThemeFragment themeFragment) {
        this.fragment = themeFragment;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        super.onAdClicked();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        super.onAdClosed();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // On failure the shared ad is cleared and polling stops, so no ad is placed into this
        // tab's list. The shared loading flag is cleared so a later tab can ask again.
        AppConfig.nativeAd = null;
        SharedState.isEnabled = false;
        this.fragment.adTimer.cancel();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        super.onAdImpression();
    }
}
