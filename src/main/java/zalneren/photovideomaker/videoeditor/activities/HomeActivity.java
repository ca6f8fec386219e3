/*
 * Shows theme categories as tabs over a ViewPager. onCreate clears the static tab title and icon
 * lists, shows the loader, and queues a request for SharedState.themesListUrl whose success and
 * error listeners receive this activity. setupTabs expects those lists to be filled: it hides the
 * loader, adds one tab per title, links tabs and pager, and moves to AppConfig.startIndex. Tabs
 * with an icon are added later by BitmapLoadCallback, once Glide delivers the bitmap.
 */
package zalneren.photovideomaker.videoeditor.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.tabs.TabLayout;

import app.creation.SharedState;

import app.editor.AppRequest;
import app.editor.CategoryLoadListener;
import app.editor.CategoryErrorListener;

import app.home.TabPagerAdapter;

import config.AppConfig;

import app.network.RequestQueueManager;

import app.text.TitleFormatter;

import java.util.ArrayList;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.Select_Language.BaseLanguageActivity;
import zalneren.photovideomaker.videoeditor.models.DataListModel;

public class HomeActivity extends BaseLanguageActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout loadingView;
    public static ArrayList<ArrayList<DataListModel>> tabModels;
    public static ArrayList<ArrayList<Object>> tabContents;
    public static ArrayList<ArrayList<String>> tabImageUrls;
    /**
     * These are parallel lists read at the same position by setupTabs and BitmapLoadCallback, so
     * tabIcons needs at least as many entries as tabTitles.
     */
    public static ArrayList<String> tabTitles = new ArrayList<>();
    public static ArrayList<String> tabIcons = new ArrayList<>();
    public static String[] tabColors = {
            "#EFC3DA", "#EFC7B8", "#D0C3EF", "#CED96E",
            "#E8C0C2", "#CAEFA9", "#B0BED2", "#A7EFDC",
            "#EFD6A8", "#EFBBB4"
    };
    

    @SuppressLint("SetTextI18n")
    public final void setupTabs() {
        loadingView.setVisibility(View.GONE);
        for (int i = 0; i < tabTitles.size(); i++) {
            // A null icon gets a text tab with the logo right away; an icon URL goes through
            // Glide, which adds its tab later.
            if (tabIcons.get(i) != null) {
                try {
                    // No Glide load is started once the activity is finishing; an exception while
                    // starting one is swallowed, and that tab is not added.
                    if (!isFinishing()) {
                        RequestBuilder<Bitmap> iconRequest = Glide.with(this).asBitmap().load(tabIcons.get(i));
                        iconRequest.into(new BitmapLoadCallback(this, i));                    }
                } catch (Exception e2) {
                   e2.getMessage();
                }
                
            } else {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText("  " + translateTitle(tabTitles.get(i)) + "  ");
                tab.setIcon(R.drawable.logo_round);
                tabLayout.addTab(tab);

            }
        }
        // The page count comes from tabTitles, not from the tabs present now, since icon tabs are
        // added later.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabTitles.size());
        viewPager.setAdapter(tabPagerAdapter);
        // Keeps every category page in memory instead of recreating pages on swipe.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // The start index is applied 200 ms later on the main thread, after the adapter is set.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                viewPager.setCurrentItem(AppConfig.startIndex);
            }
        }, 200);
        // Together with the page-change listener above, this keeps the pager and tabs in step both
        // ways.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public final void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            public final void onTabUnselected(TabLayout.Tab tab) {
            }

            public final void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public final String translateTitle(String title) {
        // For example, "Photo :and: Video" becomes "Photo & Video" before TitleFormatter formats
        // it.
        String decoded = title.replaceAll(":and:", "&").replaceAll(":plus:", "+");
        return TitleFormatter.instance.format(decoded);
    }

    
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity_home);
        // Because the titles and icons are cleared here, the size check below is always true and the
        // categories are fetched on every create.
        tabTitles.clear();
        tabIcons.clear();
        (this.loadingView = findViewById(R.id.loading)).setVisibility(View.VISIBLE);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
       
        if (tabTitles.size() == 0) {
            // The loader stays visible until setupTabs, or a failed request, hides it.
            RequestQueueManager.getInstance(getApplicationContext()).addToRequestQueue(new AppRequest(SharedState.themesListUrl, new CategoryLoadListener(this), new CategoryErrorListener(this)));
        } else {
            setupTabs();
        }
        // The navi view acts as the back button.
        findViewById(R.id.navi).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
    }
  
}
