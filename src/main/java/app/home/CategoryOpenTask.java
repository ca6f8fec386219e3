/*
 * Once the permission request succeeds, opens MainActivity with the fragment's full theme list and
 * the chosen position, with an interstitial in between when one is ready. With ads on, a non-empty
 * interstitial unit id and a loaded ad, the activity starts only after the ad is dismissed. If the
 * ad has not loaded yet, a load is requested and the activity opens at once; otherwise it opens
 * directly. A denial does nothing, so the user stays on the list.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import ads.AdManager;
import adcallback.AdCallback;
import config.AppConfig;
import adresult.AdDismissResult;

import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

import zalneren.photovideomaker.videoeditor.activities.MainActivity;

public final class CategoryOpenTask extends PermissionHandler {
    public final ThemeFragment fragment;
    /**
     * Index into the fragment's themes, sent as CAT_ARRAY_POS.
     */
    public final int categoryPosition;

    public CategoryOpenTask(ThemeFragment themeFragment, int i) {
        this.fragment = themeFragment;
        this.categoryPosition = i;
    }

    @Override // com.nabinbhandari.android.permissions.PermissionHandler
    public final void onGranted() {
        if (AppConfig.shouldShowAds(this.fragment.activity)) {
            if (!AppConfig.interstitialAdUnitId.equals("")) {
                if (AppConfig.interstitialAd.isLoaded()) {
                    // Nothing opens here; the activity starts from onAdDismissed, and onAdResult
                    // just calls proceed on the result it gets.
                    AdManager.getInstance().showInterstitial(this.fragment.activity, AppConfig.interstitialAd, new AdCallback() {
                        @Override // adcallback.AdCallback
                        public final void onAdDismissed() {
                            Intent intent = new Intent(CategoryOpenTask.this.fragment.activity, MainActivity.class);
                            intent.putExtra("CAT_ARRAY", CategoryOpenTask.this.fragment.themes);
                            intent.putExtra("CAT_ARRAY_POS", CategoryOpenTask.this.categoryPosition);
                            CategoryOpenTask.this.fragment.startActivity(intent);
                        }

                        @Override // adcallback.AdCallback
                        public final void onAdResult(AdDismissResult result) {
                            result.proceed();
                        }

                        @Override // adcallback.AdCallback
                        public final void onAdShown() {
                        }
                    });
                    return;
                }
                // The flag is set right after the request, not when loading ends, so it marks a
                // request as made, and no other request starts from here while it is true.
                if (!AppConfig.interstitialLoaded) {
                    AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(this.fragment.activity, AppConfig.interstitialAdUnitId);
                    AppConfig.interstitialLoaded = true;
                }
                // The user doesn't wait for the ad; a later tap can show it if it has loaded by
                // then.
                Intent intent = new Intent(this.fragment.activity, MainActivity.class);
                intent.putExtra("CAT_ARRAY", this.fragment.themes);
                intent.putExtra("CAT_ARRAY_POS", this.categoryPosition);
                this.fragment.startActivity(intent);
                return;
            }
            // An empty unit id skips the interstitial entirely.
            Intent intent2 = new Intent(this.fragment.activity, MainActivity.class);
            intent2.putExtra("CAT_ARRAY", this.fragment.themes);
            intent2.putExtra("CAT_ARRAY_POS", this.categoryPosition);
            this.fragment.startActivity(intent2);
            return;
        }
        // Ads are off for this activity, so the category opens directly.
        Intent intent3 = new Intent(this.fragment.activity, MainActivity.class);
        intent3.putExtra("CAT_ARRAY", this.fragment.themes);
        intent3.putExtra("CAT_ARRAY_POS", this.categoryPosition);
        this.fragment.startActivity(intent3);
    }

    @Override // com.nabinbhandari.android.permissions.PermissionHandler
    public final void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
