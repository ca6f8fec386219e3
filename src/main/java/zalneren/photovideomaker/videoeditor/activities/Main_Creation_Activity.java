/*
 * Shows a two-tab pager of saved creations with a back button, a native ad area and an in-app
 * review prompt. onCreate wires the views and asks the Play review manager for a review flow,
 * launching it only if that request succeeds. It then attaches HomePagerAdapter to the ViewPager
 * and TabLayout. Each page change counts the items held by the fragment on that page and passes
 * the result to setAdsVisible. That method shows the ad container only for two or more items and a
 * non-empty native ad id.
 */
package zalneren.photovideomaker.videoeditor.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import config.AppConfig;

import com.google.android.material.tabs.TabLayout;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import app.creation.LibraryFragment;
import app.creation.VideoListFragment;

import app.adapters.HomePagerAdapter;

import java.io.File;
import java.util.ArrayList;

import zalneren.photovideomaker.videoeditor.NewAds.ads.nativeAds.NativeAdView;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.Select_Language.BaseLanguageActivity;

public class Main_Creation_Activity extends BaseLanguageActivity {

    /**
     * Used both as the index of the first page and as the position of its fragment in the fragment
     * manager's list.
     */
    public static final int START_INDEX = 0;

    public TabLayout tabLayout;
    public ImageView backButton;
    public RelativeLayout adsContainer;
    /**
     * Cleared when any page other than the first is selected.
     */
    public boolean isFirstPage = true;
    public ViewPager viewPager;
    public ReviewManager reviewManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_creation);

        viewPager = findViewById(R.id.vpPager);
        tabLayout = findViewById(R.id.tab);
        backButton = findViewById(R.id.videoback);
        adsContainer = findViewById(R.id.relative_ads_views1);

        Context mainContext = getApplicationContext();

        // Falls back to the activity itself so the review manager always gets a non-null context.
        if (mainContext == null) {
            mainContext = this;
        }
        // The review request runs on every onCreate, and the flow is launched only after the
        // asynchronous request completes successfully.
        reviewManager = ReviewManagerFactory.create(mainContext);
        reviewManager.requestReviewFlow().addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                // With no store the request fails and nothing is shown.
                if (task.isSuccessful()) {
                    reviewManager.launchReviewFlow(Main_Creation_Activity.this, task.getResult());
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {

                // With fewer than two attached fragments the ad state is left as it is; this also
                // guards the get(1) lookup below.
                if (getSupportFragmentManager().getFragments() == null || (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() < 2))
                    return;

                if (i == START_INDEX) {
                    // Counts the first page's files only when fragment 0 is a LibraryFragment;
                    // otherwise the ad state is unchanged.
                    if (getSupportFragmentManager().getFragments().get(START_INDEX) instanceof LibraryFragment) {
                        int size = 0;

                        ArrayList<File> files = ((LibraryFragment) (getSupportFragmentManager().getFragments().get(START_INDEX))).videoFiles;

                        if (files != null)
                            size = files.size();

                        // Two or more files show the ads, while one file or a null list hides
                        // them.
                        if (size >= 2) {
                            setAdsVisible(true);
                        } else {
                            setAdsVisible(false);
                        }
                    }
                } else {
                    isFirstPage = false;
                    // Any non-zero page reads fragment 1. videoList is static, so its count is
                    // read directly from the class.
                    if (getSupportFragmentManager().getFragments().get(1) instanceof VideoListFragment) {

                        ArrayList<String> paths = VideoListFragment.videoList;
                        int size = 0;
                        if (paths != null)
                            size = paths.size();

                        // Same threshold as the first page: 3 paths show the ads, 1 path hides
                        // them.
                        if (size >= 2) {
                            setAdsVisible(true);
                        } else {
                            setAdsVisible(false);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The native ad loads once in onCreate; page changes later only toggle adsContainer.
        if (AppConfig.canShowAds(this)) {
            NativeAdView destinyNativeAds = findViewById(R.id.destinyNativeAds1);
            destinyNativeAds.loadAd(this, AppConfig.nativeAdId, new NativeAdCallback());
        }
    }

    /**
     * Shows or hides the ad container. A true request still hides it when no native ad id is
     * configured, so the container is visible only when an id is set.
     */
    public final void setAdsVisible(boolean visible) {
        if (visible) {

            if (AppConfig.nativeAdId.equals(""))
                adsContainer.setVisibility(View.GONE);
            else
                adsContainer.setVisibility(View.VISIBLE);
        } else {
            adsContainer.setVisibility(View.GONE);
        }
    }
}
