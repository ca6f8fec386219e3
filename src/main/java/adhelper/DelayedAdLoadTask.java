package adhelper;

import android.app.Activity;

import admanager.ConsentListenerWrapper;
import ads.AdUtils;

/** Posted by the splash after each resume: shows the interstitial if one is ready, then goes on. */
public final class DelayedAdLoadTask implements Runnable {
    public final AdUtils adLoader;
    public final Activity activity;
    public final ConsentListenerWrapper listener;

    public DelayedAdLoadTask(AdUtils adLoader, Activity activity, ConsentListenerWrapper listener) {
        this.adLoader = adLoader;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        AdUtils.showAd(activity, listener);
    }
}
