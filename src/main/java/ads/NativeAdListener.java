/*
 * Acts as both the load listener and the ad listener of a native request, so success and failure
 * reach one instance. A loaded ad is wrapped in a NativeAdView holding only a headline text view
 * and swapped into the frame; on failure the frame is hidden. The shimmer may be null and is
 * stopped and hidden either way.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Puts a loaded native ad into the frame in place of the shimmer placeholder; when none loads,
 * the placeholder and the frame are hidden.
 */
public class NativeAdListener extends AdListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdManager adManager;
    public final Activity activity;
    public final FrameLayout adFrame;
    public final ShimmerFrameLayout shimmer;

    public NativeAdListener(AdManager adManager, Activity activity, FrameLayout adFrame, ShimmerFrameLayout shimmer) {
        this.adManager = adManager;
        this.activity = activity;
        this.adFrame = adFrame;
        this.shimmer = shimmer;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // If the activity is finishing, the ad is destroyed instead of being placed in a view.
        if (activity.isFinishing()) {
            nativeAd.destroy();
            return;
        }
        NativeAdView adView = new NativeAdView(activity);
        TextView headline = new TextView(activity);
        headline.setText(nativeAd.getHeadline());
        adView.addView(headline);
        adView.setHeadlineView(headline);
        adView.setNativeAd(nativeAd);
        // Earlier content of the frame is cleared first, so a repeated load leaves one ad view.
        adFrame.removeAllViews();
        adFrame.addView(adView);
        adFrame.setVisibility(View.VISIBLE);
        hideShimmer();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        hideShimmer();
        adFrame.setVisibility(View.GONE);
    }

    private void hideShimmer() {
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
    }
}
