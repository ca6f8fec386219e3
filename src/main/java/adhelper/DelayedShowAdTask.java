package adhelper;

import android.app.Activity;

import admanager.SplashAdClosedListener;
import ads.AdLoader2;

/** Posted by the splash after each resume: shows the interstitial if one is ready, then goes on. */
public final class DelayedShowAdTask implements Runnable {
    public final AdLoader2 adLoader;
    public final Activity activity;
    public final SplashAdClosedListener listener;

    public DelayedShowAdTask(AdLoader2 adLoader, Activity activity, SplashAdClosedListener listener) {
        this.adLoader = adLoader;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        AdLoader2.showAd(activity, listener);
    }
}
