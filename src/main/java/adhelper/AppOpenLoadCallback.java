/*
 * Receives the outcome of an app-open load and reads the manager's isDismissed and isShowRequested
 * flags to see whether the splash still wants an ad; if it does, it cancels the pending
 * dismissTask and either shows the ad or reports a dismissal.
 */
package adhelper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import zalneren.photovideomaker.videoeditor.NewAds.admob.AppOpenManager;

/**
 * Result of the splash load: a loaded ad is shown at once unless the timeout already ran; a failed
 * load reports a dismissal so the splash goes on.
 */
public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        manager.appOpenAdLoadTime = new Date().getTime();
        // The ad and its load time are stored before this check, so a load that arrives too late
        // still stays in the slot.
        if (manager.isDismissed || !manager.isShowRequested) {
            return;
        }
        if (manager.handler != null) {
            manager.handler.removeCallbacks(manager.dismissTask);
        }
        if (manager.currentActivity != null) {
            ad.setFullScreenContentCallback(new AppOpenFullScreenCallback(manager));
            ad.show(manager.currentActivity);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Cancelled before the flag checks, so the task is removed even when no show is pending.
        if (manager.handler != null) {
            manager.handler.removeCallbacks(manager.dismissTask);
        }
        if (manager.isDismissed || !manager.isShowRequested) {
            return;
        }
        manager.isDismissed = true;
        manager.isShowRequested = false;
        if (manager.contentCallback != null) {
            manager.contentCallback.onAdDismissedFullScreenContent();
        }
    }
}
