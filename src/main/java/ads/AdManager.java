/*
 * Keeps one shared manager that starts the ads SDK, requests interstitials and shows them.
 * loadInterstitial hands back a holder at once and fills its ad field when the network answers.
 * showInterstitial empties that holder before showing and turns the SDK's show events into
 * AdCallback calls, and onAdClosed is how each ending path tells the screen to go on.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adcallback.AdCallback;
import adresult.AdDismissResult;

/**
 * Loads and shows interstitials. Showing one that has not loaded runs the callback's "closed"
 * event at once, so the screen goes on without an ad.
 */
public final class AdManager {
    private static AdManager instance;

    /** Told once the ads SDK has finished initialising. */
    public interface InitListener {
        void onInitialized();
    }

    public InitListener initListener;
    public boolean initialized;

    /**
     * Created on first use; synchronized so concurrent first calls still get the same manager.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Initialises the ads SDK once; then marks this manager initialized and tells initListener. */
    public void init(Context context) {
        MobileAds.initialize(context.getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // A listener assigned after this has run is not called; it can read initialized
                // instead.
                initialized = true;
                if (initListener != null) {
                    initListener.onInitialized();
                }
            }
        });
    }

    public InterstitialAd loadInterstitial(Context context, String adUnitId) {
        // The holder is returned before the load finishes, so isLoaded() stays false until
        // onAdLoaded runs, and a show attempted before then takes the no-ad path.
        final InterstitialAd result = new InterstitialAd();
        result.adUnitId = adUnitId;
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        result.ad = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves the holder empty; showing it then runs onAdClosed
                        // at once.
                        result.ad = null;
                    }
                });
        return result;
    }

    public InterstitialAd loadAd(Context context, String adUnitId) {
        return loadInterstitial(context, adUnitId);
    }

    /** Shows a loaded interstitial; with none (or no activity to show it in) the caller goes on at once. */
    public void showInterstitial(Context context, final InterstitialAd interstitial, final AdCallback callback) {
        // A non-Activity context, such as the application context, also takes this path because
        // the ad is shown in an Activity.
        if (interstitial == null || !interstitial.isLoaded() || !(context instanceof Activity)) {
            callback.onAdClosed();
            return;
        }
        // Taking the ad out first means a second show with the same holder finds it unloaded and
        // goes on without an ad.
        com.google.android.gms.ads.interstitial.InterstitialAd ad = interstitial.ad;
        // An interstitial shows once.
        interstitial.ad = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                callback.onAdShown();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failure reports its code and message through onAdDismissed(result) first, then
                // runs onAdClosed so the screen still goes on.
                callback.onAdDismissed(new AdDismissResult(adError.getCode(), adError.getMessage()));
                callback.onAdClosed();
            }
        });
        ad.show((Activity) context);
    }

    public void showAd(Context context, InterstitialAd interstitial, AdCallback callback) {
        showInterstitial(context, interstitial, callback);
    }
}
