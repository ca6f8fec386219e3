package adcallback;

import adresult.AdDismissResult;

/**
 * Ad events for the screens; every method does nothing unless overridden. The screens name the
 * same interstitial event in several ways: the "closed" event (the ad was closed, or there was
 * none to show, so the screen goes on) reaches onAdDismissed(), onAdFinished(), run() and
 * execute() too, and the "failed" event reaches each of its other names.
 */
public abstract class AdCallback {

    // Interstitial closed or not shown: the caller goes on.
    public void onAdClosed() {
        onAdDismissed();
        onAdFinished();
        run();
        execute();
    }

    // Interstitial could not be shown.
    public void onAdDismissed(AdDismissResult result) {
        onAdFailed(result);
        onAdResult(result);
        onAdComplete(result);
        onError(result);
        accept(result);
    }

    // Interstitial shown.
    public void onAdShown() {
        onAdShowed();
        onInterstitialShown();
        onStart();
    }

    public void onAdDismissed() {
    }

    public void onAdFinished() {
    }

    public void run() {
    }

    public void execute() {
    }

    public void onAdFailed(AdDismissResult result) {
    }

    public void onAdResult(AdDismissResult result) {
    }

    public void onAdComplete(AdDismissResult result) {
    }

    public void onError(AdDismissResult result) {
    }

    public void accept(AdDismissResult result) {
    }

    public void onAdShowed() {
    }

    public void onInterstitialShown() {
    }

    public void onStart() {
    }

    public void onAdFailed() {
    }

    public void onAdSkipped() {
    }

    public void cancel() {
    }

    // Banner and native ads.
    public void onAdLoaded() {
        onAdEvent();
    }

    public void onAdFailedToLoad() {
        onBannerFailed();
        onAdEvent();
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdEvent() {
    }

    public void onBannerFailed() {
    }
}
