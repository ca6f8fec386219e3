package zalneren.photovideomaker.videoeditor.NewAds.ads.nativeAds;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import adcallback.AdCallback;

/** Native ad slot of a screen's layout; hidden when no ad loads. */
public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(final Activity activity, String adUnitId, final AdCallback callback) {
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        com.google.android.gms.ads.nativead.NativeAdView adView =
                                new com.google.android.gms.ads.nativead.NativeAdView(activity);
                        TextView headline = new TextView(activity);
                        headline.setText(nativeAd.getHeadline());
                        adView.addView(headline);
                        adView.setHeadlineView(headline);
                        adView.setNativeAd(nativeAd);
                        removeAllViews();
                        addView(adView);
                        setVisibility(View.VISIBLE);
                        callback.onAdLoaded();
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        setVisibility(View.GONE);
                        callback.onAdFailedToLoad();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
