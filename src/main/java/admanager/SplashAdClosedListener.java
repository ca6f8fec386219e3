package admanager;

import adcallback.AdCallback;
import ads.AdLoader2;

/** Tells the splash's ad callback that the splash ad is over (shown and closed, or none to show). */
public final class SplashAdClosedListener implements AdLoader2.AdClosedListener {
    public final AdCallback callback;

    public SplashAdClosedListener(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClosed() {
        callback.onAdFinished();
    }
}
