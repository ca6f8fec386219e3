/*
 * Opens the gallery screen from the main screen after pausing the shared player and storing the
 * selected category's picture count in SharedState. When ads are enabled and an ad ID is set, a
 * loaded interstitial is shown before the gallery opens. Otherwise one is requested at most once,
 * tracked by AppConfig.adRequested, and the gallery opens straight away.
 */
package app.editor;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import adcallback.AdCallback;
import adresult.AdDismissResult;
import ads.AdManager;
import app.creation.SharedState;
import config.AppConfig;
import zalneren.photovideomaker.videoeditor.Gallery.GalleryNewActivity;
import zalneren.photovideomaker.videoeditor.activities.MainActivity;

public final class GalleryClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // ignore taps that come within 800 ms of the previous one
        if (SystemClock.elapsedRealtime() - this.activity.lastClickTime >= 800) {
            this.activity.lastClickTime = SystemClock.elapsedRealtime();
            if (MainActivity.player != null) {
                // The shared player may not exist yet; it is only paused when it exists.
                MainActivity.player.setPlayWhenReady(false);
            }
            // no_of_pics must be an integer string, or NumberFormatException is thrown and the
            // gallery does not open; SharedState.counter must be a valid index into
            // MainActivity.categories.
            SharedState.index = Integer.parseInt(MainActivity.categories.get(SharedState.counter).no_of_pics);
            if (AppConfig.isAdEnabled(this.activity)) {
                if (!AppConfig.adId.equals("")) {
                    // With a loaded ad the gallery opens only from onAdClosed(), after the ad; every other
                    // branch opens it at once.
                    if (AppConfig.interstitialAd.isLoaded()) {
                        AdManager.getInstance().showAd(this.activity, AppConfig.interstitialAd, new AdCallback() {
                            @Override
                            public final void onAdDismissed(AdDismissResult adDismissResult) {
                                adDismissResult.proceed();
                            }

                            @Override
                            public final void onAdClosed() {
                                Intent intent = new Intent(GalleryClickListener.this.activity, GalleryNewActivity.class);
                                GalleryClickListener.this.activity.startActivity(intent);
                            }

                            @Override
                            public final void onAdShown() {
                            }
                        });
                    } else {
                        // adRequested stays true after the first request, so later taps without a
                        // loaded ad request no new one and only check whether the stored
                        // interstitialAd has loaded since.
                        if (!AppConfig.adRequested) {
                            AppConfig.interstitialAd = AdManager.getInstance().loadAd(this.activity, AppConfig.adId);
                            AppConfig.adRequested = true;
                        }
                        // The gallery opens without waiting for the ad that was just requested.
                        Intent intent = new Intent(activity, GalleryNewActivity.class);
                        activity.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(activity, GalleryNewActivity.class);
                    activity.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(activity, GalleryNewActivity.class);
                activity.startActivity(intent);
            }
        }
    }

    public GalleryClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

}
