package ads;

/** An interstitial requested through AdManager; loaded once the ad network has answered with one. */
public class InterstitialAd {
    public String adUnitId = "";
    public com.google.android.gms.ads.interstitial.InterstitialAd ad;

    public boolean isLoaded() {
        return ad != null;
    }
}
