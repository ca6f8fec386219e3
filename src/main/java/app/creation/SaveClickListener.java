/*
 * Handles the save tap. After an 800 ms guard it pauses playback and the title animation, shows
 * the play button, and opens SaveActivity as a new task. When the device is online and an
 * interstitial ad unit id is set, a loaded ad is shown first. If no ad is ready, a load is
 * requested unless AppConfig.adRequested is already set, and SaveActivity opens at once. Offline,
 * or with an empty ad unit id, the ad step is skipped.
 */
package app.creation;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import adcallback.AdCallback;
import ads.AdManager;
import adresult.AdDismissResult;
import config.AppConfig;
import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;
import zalneren.photovideomaker.videoeditor.activities.SaveActivity;

public final class SaveClickListener implements View.OnClickListener {
    public final MainEditActivity activity;

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // ignore repeated taps within 800 ms
        if (now - activity.lastClickTime >= 800L) {
            // lastClickTime is read from the clock again rather than copied from now. Both values
            // come from elapsedRealtime, which does not jump when the wall clock changes.
            activity.lastClickTime = SystemClock.elapsedRealtime();
            // Showing the play button marks the editor as paused for PlayPauseClickListener, so a
            // tap after returning from the save screen resumes playback.
            activity.playPauseButton.setVisibility(View.VISIBLE);
            if (activity.player != null) {
                activity.player.pause();
            }
            activity.lottieView.pauseAnimation();
            boolean online = AppConfig.isNetworkAvailable(activity);
            if (online) {
                if (!AppConfig.adUnitId.equals("")) {
                    boolean adLoaded = AppConfig.interstitialResult.isLoaded();
                    if (adLoaded) {
                        // Here SaveActivity opens only from onAdFinished, which also follows a
                        // failed show.
                        AdManager.getInstance().showInterstitial(activity, AppConfig.interstitialResult, new AdCallback() {
                            @Override
                            public final void onAdDismissed(AdDismissResult result) {
                                result.proceed();
                            }

                            @Override
                            public final void onAdFinished() {
                                Intent intent = new Intent(activity, SaveActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }

                            @Override
                            public final void onAdFailed() {
                            }
                        });
                    } else {
                        // adRequested stops repeat loads. The first save tap without a ready ad
                        // starts a load, and later taps go straight to SaveActivity until
                        // interstitialResult reports it is loaded.
                        boolean requested = AppConfig.adRequested;
                        if (!requested) {
                            AppConfig.interstitialResult = AdManager.getInstance().loadInterstitial(activity, AppConfig.adUnitId);
                            AppConfig.adRequested = true;
                        }

                        Intent intent = new Intent(activity, SaveActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(activity, SaveActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(activity, SaveActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }
    }

    public SaveClickListener(final MainEditActivity activity) {
        this.activity = activity;
    }
}
