/*
 * Process-wide singleton that loads and shows app open ads by watching both the activity lifecycle
 * and the process lifecycle. The activity callbacks track the front activity in currentActivity
 * and preload the primary ad on most resumes. The process ON_START event, routed to onResume, does
 * one of three things: it skips, loads a splash ad for the excluded activity, or shows the cached
 * ad behind a loading dialog. Two ad slots are kept, each with its own load time. init must run
 * first, since every load uses the stored application.
 */
package zalneren.photovideomaker.videoeditor.NewAds.admob;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import config.AppConfig;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import dialogs.AdLoadingDialog;

import adhelper.AppOpenFullScreenCallback;
import adhelper.AppOpenLoadCallback;

import tasks.ShowAdRunnable;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Created lazily under the class lock in getInstance; volatile so other threads see the
     * assigned instance.
     */
    public volatile static AppOpenManager INSTANCE;
    /**
     * While true, showAdIfAvailable shows nothing and only reloads the primary slot.
     */
    public static boolean isAdShowing;
    public static boolean isFullScreenActive;
    public Application application;
    /**
     * Primary slot; it is loaded with AppConfig.defaultAdUnitId, and its load time is in epoch
     * milliseconds.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd secondAppOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Used for the second slot and for splash loads.
     */
    public String adUnitId;
    public Activity currentActivity;
    public long appOpenAdLoadTime = 0L;
    public long secondAppOpenAdLoadTime = 0L;

    /**
     * When positive, loadSplashAd schedules dismissTask after this many milliseconds, which bounds
     * how long a splash waits for an ad.
     */
    public int delayMillis = 0;
    public FullScreenContentCallback contentCallback;

    /**
     * The activity treated as the splash screen. Its resumes do not preload, and a process start
     * while it is in front loads a splash ad instead of showing the cached one.
     */
    public Class excludedActivityClass;
    public boolean enabled = true;
    /**
     * A persistent switch, while skipNextResume is cleared after skipping one start.
     */
    public boolean skipResume = false;

    public boolean isShowRequested = false;
    public boolean skipNextResume = false;

    public Handler handler;
    public boolean isDismissed = false;
    public AdLoadingDialog loadingDialog = null;

    /**
     * Timeout path: marks the splash attempt as dismissed and reports dismissal to
     * contentCallback, so a waiting screen can continue without an ad.
     */
    public Runnable dismissTask = new Runnable() {
        @Override
        public final void run() {
            isDismissed = true;
            isFullScreenActive = false;
            isShowRequested = false;

            if (contentCallback != null) {
                contentCallback.onAdDismissedFullScreenContent();
            }
        }
    };
    /**
     * A process start while any of these activities is in front shows no ad.
     */
    public final ArrayList<Class<?>> excludedActivities = new ArrayList<>();

    private AppOpenManager(){
    }

    public static synchronized AppOpenManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AppOpenManager();
        }
        return INSTANCE;
    }

    /** Registers this manager with the application's activity and process lifecycles. */
    public final void init(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void dismissLoadingDialog() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            // Exceptions from dismiss are caught and printed, so callers can always go on to show.
            try {
                this.loadingDialog.dismiss();
            } catch (Exception exept) {
                exept.printStackTrace();
            }
        }
    }

    /**
     * Fills the slot chosen by loadSecond unless it already holds a fresh ad. Each call replaces
     * loadCallback, and a loaded ad gets a paid-event listener and a load time. A failed load is
     * ignored, so the slot stays empty until the next call.
     */
    public final void loadAd(final boolean loadSecond) {
        if (isAdAvailable(loadSecond)) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                if (loadSecond) {
                    secondAppOpenAd = ad;
                    secondAppOpenAd.setOnPaidEventListener(new paidevents.AppOpenPaidEventListener(AppOpenManager.this, ad));
                    secondAppOpenAdLoadTime = new Date().getTime();
                } else {
                    appOpenAd = ad;
                    appOpenAd.setOnPaidEventListener(new paidevents.AppOpenPaidEventListener(AppOpenManager.this, ad));
                    appOpenAdLoadTime = new Date().getTime();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                loadAdError.getMessage();
            }
        };

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                application,
                loadSecond ? adUnitId : AppConfig.defaultAdUnitId,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }

    // An ad counts as available for four hours after it was loaded.
    public final boolean isAdAvailable(boolean isSecondAd) {
        long loadTime = isSecondAd ? this.secondAppOpenAdLoadTime : this.appOpenAdLoadTime;
        // 4 * 3600000 ms is 14,400,000 ms and fits in an int. For example, an ad loaded 3 h 59 min
        // ago is fresh, while one loaded 4 h ago is not.
        boolean isFresh = (new Date().getTime() - loadTime) < 4 * 3600000;
        AppOpenAd ad = isSecondAd ? this.secondAppOpenAd : this.appOpenAd;
        return ad != null && isFresh;
    }

    public final void loadSplashAd() {
        // Resets isDismissed and marks a show as requested. Unlike loadAd, this does not check for
        // a cached ad first.
        isDismissed = false;
        isShowRequested = true;
        loadCallback = new AppOpenLoadCallback(this);
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                application, this.adUnitId, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

        if (delayMillis > 0) {
            // A new Handler per call, bound to the calling thread's looper.
            handler = new Handler();
            handler.postDelayed(dismissTask, delayMillis);
        }
    }

    public final void showAdIfAvailable(final boolean showSecond) {
        LifecycleOwner processLifecycleOwner = ProcessLifecycleOwner.get();
        Lifecycle.State state = processLifecycleOwner.getLifecycle().getCurrentState();
        // If the app is not in the foreground, a requested splash show is reported as dismissed,
        // so the caller is not left waiting.
        if (!state.isAtLeast(Lifecycle.State.STARTED)) {
            FullScreenContentCallback callback = this.contentCallback;
            if (callback != null && this.isShowRequested) {
                callback.onAdDismissedFullScreenContent();
            }
            return;
        }

        // When an ad is already showing or the slot is empty or stale, only the primary slot is
        // reloaded; a miss on the second slot just returns.
        if (isAdShowing || !isAdAvailable(showSecond)) {
            if (!showSecond) {
                loadAd(false);
            }
            return;
        }

        if (showSecond) {
            showDelayedAd();
            return;
        }

        if (!processLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }

        try {
            dismissLoadingDialog();
            // The loading dialog must be built and show first; if either fails, dismissal is
            // reported and the ad is not shown.
            this.loadingDialog = new AdLoadingDialog(currentActivity);
            try {
                this.loadingDialog.show();
            } catch (Exception exept) {
                FullScreenContentCallback callback = this.contentCallback;
                if (callback != null && this.isShowRequested) {
                    callback.onAdDismissedFullScreenContent();
                }
                return;
            }
        } catch (Exception exept) {
            exept.printStackTrace();
            FullScreenContentCallback callback = this.contentCallback;
            if (callback != null && this.isShowRequested) {
                callback.onAdDismissedFullScreenContent();
            }
            return;
        }

        // The full-screen callback is given this manager; the loading dialog stays up until
        // something dismisses it.
        if (this.appOpenAd != null) {
            this.appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this));
            this.appOpenAd.show(currentActivity);
        }
    }

    public final void showDelayedAd() {
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            AdLoadingDialog loadingAdDialog = null;
            try {
                loadingAdDialog = new AdLoadingDialog(currentActivity);
            } catch (Exception exept) {
                exept.printStackTrace();
            }
            // The second slot is shown 800 ms later through ShowAdRunnable; if the dialog could
            // not be built, null is passed.
            new Handler().postDelayed(new ShowAdRunnable(this, loadingAdDialog, 2), 800L);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // currentActivity is what dialogs and ads are shown on.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
        // Resumes of the SDK's own AdActivity and of the excluded class never trigger a load; any
        // other resume loads the primary slot unless it is already fresh.
        if (this.excludedActivityClass == null) {
            if (!activity.getClass().getName().equals(AdActivity.class.getName())) {
                loadAd(false);
            }
        } else if (!activity.getClass().getName().equals(this.excludedActivityClass.getName()) &&
                !activity.getClass().getName().equals(AdActivity.class.getName())) {
            loadAd(false);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Only the activity in front is cleared; another one may have resumed already.
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onResume() {
        if (!this.enabled) {
            return;
        }

        if (this.skipResume) {
            return;
        }

        if (this.skipNextResume) {
            this.skipNextResume = false;
            return;
        }

        // currentActivity must be non-null from here on, since each check below reads its class.
        Iterator<Class<?>> it = this.excludedActivities.iterator();
        while (it.hasNext()) {
            if (it.next().getName()
                    .equals(this.currentActivity.getClass().getName())) {
                return;
            }
        }

        // When the excluded activity is in front, a fresh splash ad is loaded; otherwise the
        // cached primary ad is shown if available.
        if (this.excludedActivityClass != null
                && this.excludedActivityClass.getName().equals(this.currentActivity.getClass().getName())) {
            loadSplashAd();
        } else {
            this.currentActivity.getClass().getName();
            showAdIfAvailable(false);
        }
    }

}
