package ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import adcallback.AdCallback;
import config.AppConfig;

/** Network check, config state, the shared interstitial and native-ad loading. */
public final class AdLoader2 {
    private static AdLoader2 instance;

    /** True once the network config has been stored (adconfig.ConfigListener). */
    public static boolean configLoaded;
    public static NativeAd nativeAd;
    public static String adUnitId = "";
    public static boolean adPositionEnabled;

    public interface AdClosedListener {
        void onAdClosed();
    }

    public static synchronized AdLoader2 getInstance() {
        if (instance == null) {
            instance = new AdLoader2();
        }
        return instance;
    }

    public static boolean isNetworkAvailable(Context context) {
        return AppConfig.isNetworkAvailable(context);
    }

    public static boolean isOnline(Context context) {
        return AppConfig.isNetworkAvailable(context);
    }

    /** Shows the shared interstitial if one is loaded, then (or at once, with none) the listener goes on. */
    public static void showAd(Context context, final AdClosedListener listener) {
        AdManager.getInstance().showInterstitial(context, AppConfig.interstitialAd, new AdCallback() {
            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }
        });
    }

    public static void showInterstitial(Context context, AdClosedListener listener) {
        showAd(context, listener);
    }

    /** Loads a native ad into the container; on no fill the layout is hidden. */
    public static void showNativeAd(Activity activity, View container, String size, final View layout) {
        getInstance().loadNative(activity, AppConfig.nativeAdId,
                new NativeAdListener(AdManager.getInstance(), activity, (FrameLayout) container, null) {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        layout.setVisibility(View.GONE);
                    }
                });
    }

    public void loadNative(Activity activity, String nativeAdUnitId, NativeAdListener listener) {
        new AdLoader.Builder(activity, nativeAdUnitId)
                .forNativeAd(listener)
                .withAdListener(listener)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
