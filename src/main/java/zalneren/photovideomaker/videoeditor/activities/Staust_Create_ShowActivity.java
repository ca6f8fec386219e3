/*
 * Status-video intro screen with a bottom banner, a Lottie animation picked by
 * AppConfig.startIndex and a make-video button that leads to HomeActivity. The button first shows
 * the shared cached interstitial when ads are allowed, an interstitial id is set and the ad has
 * loaded. Otherwise it opens HomeActivity at once, starting an interstitial load if
 * AppConfig.adLoaded is still false. The back button uses the normal back behaviour.
 */
package zalneren.photovideomaker.videoeditor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import config.AppConfig;

import zalneren.photovideomaker.videoeditor.NewAds.ads.bannerAds.BannerAdView;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.Select_Language.BaseLanguageActivity;

import adcallback.AdCallback;

import ads.AdManager;

import adresult.AdDismissResult;

public class Staust_Create_ShowActivity extends BaseLanguageActivity {

    public FrameLayout bottomAdContainer;
    public LottieAnimationView animationView;
    public ImageView backButton;
    public TextView makeVideoButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staust_create_show);

        animationView = findViewById(R.id.lott);

        bottomAdContainer = findViewById(R.id.relative_bottom1);
        // The banner shows only when ads are allowed and a status banner id is set; otherwise the
        // container is hidden.
        if (AppConfig.canShowAds(this)) {
            if (!AppConfig.statusBannerAdId.equals("")) {
                bottomAdContainer.setVisibility(View.VISIBLE);
                BannerAdView bannerAd = (BannerAdView) findViewById(R.id.bannerView);
                bannerAd.loadAd(this, AppConfig.statusBannerAdId, new StatusBannerAdCallback());
            } else {
                bottomAdContainer.setVisibility(View.GONE);
            }
        } else
            bottomAdContainer.setVisibility(View.GONE);

        // Each handled index pairs a raw animation with the asset folder holding its images. Any
        // other index, such as 0, 2 or 4, leaves whatever animation the layout gives the view.
        if (AppConfig.startIndex == 6) {
            animationView.setAnimation(R.raw.love);
            animationView.setImageAssetsFolder("love_img");
        } else if (AppConfig.startIndex == 1) {
            animationView.setAnimation(R.raw.foryou);
            animationView.setImageAssetsFolder("foryou_img");

        } else if (AppConfig.startIndex == 8) {
            animationView.setAnimation(R.raw.frind);
            animationView.setImageAssetsFolder("frind_img");

        } else if (AppConfig.startIndex == 3) {
            animationView.setAnimation(R.raw.bday);
            animationView.setImageAssetsFolder("bday_img");

        } else if (AppConfig.startIndex == 5) {
            animationView.setAnimation(R.raw.attitude);
            animationView.setImageAssetsFolder("attitude_img");

        } else if (AppConfig.startIndex == 7) {
            animationView.setAnimation(R.raw.god);
            animationView.setImageAssetsFolder("god_img");

        }

        backButton = findViewById(R.id.imageback);
        makeVideoButton = findViewById(R.id.makevideo);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        makeVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (AppConfig.canShowAds(Staust_Create_ShowActivity.this)) {
                    if (!AppConfig.interstitialAdId.equals("")) {

                        // A loaded ad is shown first, and HomeActivity opens only from onAdClosed;
                        // a failed show opens nothing.
                        if (AppConfig.cachedAd.isLoaded()) {
                            AdManager.getInstance().showInterstitial(Staust_Create_ShowActivity.this, AppConfig.cachedAd, new AdCallback() {

                                @Override
                                public void onAdClosed() {
                                    startActivity(new Intent(Staust_Create_ShowActivity.this, HomeActivity.class));
                                }

                                @Override
                                public void onAdFailed() {
                                }

                                @Override
                                public void onAdDismissed(AdDismissResult result) {
                                    result.proceed();
                                }
                            });
                        } else {
                            // Only a click made while AppConfig.adLoaded is false starts a load.
                            // The flag is set right after, so later clicks check the same
                            // cachedAd.
                            if (!AppConfig.adLoaded) {

                                AppConfig.cachedAd = AdManager.getInstance().loadInterstitial(Staust_Create_ShowActivity.this, AppConfig.interstitialAdId);
                                AppConfig.adLoaded = true;
                            }
                            // Navigation does not wait for the new load, so the ad can appear only
                            // on a later click.
                            startActivity(new Intent(Staust_Create_ShowActivity.this, HomeActivity.class));

                        }
                    } else {
                        startActivity(new Intent(Staust_Create_ShowActivity.this, HomeActivity.class));
                    }
                } else {
                    startActivity(new Intent(Staust_Create_ShowActivity.this, HomeActivity.class));

                }


            }
        });


    }
}
