/*
 * Logs each revenue event an app-open ad reports, keeping the manager and ad it was made for.
 */
package paidevents;

import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import zalneren.photovideomaker.videoeditor.NewAds.admob.AppOpenManager;

/** Logs the revenue an app-open ad reports. */
public class AppOpenPaidEventListener implements OnPaidEventListener {
    public final AppOpenManager manager;
    public final AppOpenAd ad;

    public AppOpenPaidEventListener(AppOpenManager manager, AppOpenAd ad) {
        this.manager = manager;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // getValueMicros is in millionths of the currency unit, e.g. 1500 means 0.0015 of the
        // logged currency.
        Log.d("AppOpenManager", "paid " + adValue.getValueMicros() + " " + adValue.getCurrencyCode());
    }
}
