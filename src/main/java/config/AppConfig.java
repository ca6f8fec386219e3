package config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import ads.InterstitialAd;
import model.AppItem;

/**
 * Process-wide store of the ad unit ids (filled from the network config, see adconfig.ConfigListener),
 * the ad and language flags, the preference keys and the cached ads, plus the online check.
 * An empty ad unit id turns that ad off.
 */
public final class AppConfig {
    // Preference keys, in the prefs file "var_" + package name.
    public static final String LANGUAGE_KEY = "language_code";
    public static final String LANGUAGE_SELECTED_KEY = "language_selected";

    // Network config request; the default points at this machine.
    public static String configUrl = "http://localhost:8080/ad_config.php";

    // Ad unit ids, one per placement.
    public static String adId = "";
    public static String adUnitId = "";
    public static String interstitialId = "";
    public static String interstitialAdId = "";
    public static String interstitialAdUnitId = "";
    public static String bannerAdId = "";
    public static String bannerId = "";
    public static String editBannerAdId = "";
    public static String statusBannerAdId = "";
    public static String pdfBannerAdId = "";
    public static String nativeAdId = "";
    public static String nativeAdUnitId = "";
    public static String defaultAdUnitId = "";
    public static int nativeAdIntervalSeconds = 30;

    // Cached interstitials; not loaded until a load succeeds.
    public static InterstitialAd interstitialAd = new InterstitialAd();
    public static InterstitialAd cachedAd = new InterstitialAd();
    public static InterstitialAd interstitialResult = new InterstitialAd();
    public static NativeAd nativeAd;

    // One-load-only flags of the screens.
    public static boolean adLoaded;
    public static boolean adRequested;
    public static boolean adPreloaded;
    public static boolean interstitialRequested;
    public static boolean interstitialLoaded;
    public static boolean isInterstitialLoaded;
    public static int clickCount;

    public static boolean adsEnabled = true;
    public static boolean adsRemoved;
    public static boolean languageChangePending;
    public static boolean isFirstLaunch;
    // Status style chosen on the home menu; HomeActivity opens its tab at this index.
    public static int startIndex;

    public static ArrayList<Object> languageItems = new ArrayList<>();
    public static ArrayList<AppItem> appItems = new ArrayList<>();

    private AppConfig() {
    }

    /** True while the active network is connected. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** Ads are requested only online and while they are on. */
    public static boolean canShowAds(Context context) {
        return adsEnabled && isNetworkAvailable(context);
    }

    public static boolean isAdEnabled(Context context) {
        return canShowAds(context);
    }

    public static boolean isAdsEnabled(Context context) {
        return canShowAds(context);
    }

    public static boolean shouldShowAds(Context context) {
        return canShowAds(context);
    }
}
