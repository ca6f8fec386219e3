/*
 * One tab of themes shown in a two-column staggered grid. onCreateView reads the tab index and
 * either requests the tab's themes from the server, when HomeActivity's cached list for that tab
 * is empty, or reuses the cached lists and binds at once. bindAdapter inserts placeholders for
 * native ads and builds the adapter over the shared tab list. After a network load, adTimer polls
 * for a native ad, sharing AppConfig.nativeAd and SharedState.isEnabled with every other tab, and
 * places the ad into the placeholders.
 */
package app.home;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import config.AppConfig;
import app.creation.SharedState;
import app.network.RequestQueueManager;

import java.util.ArrayList;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.activities.HomeActivity;
import zalneren.photovideomaker.videoeditor.models.DataListModel;

public class ThemeFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public ThemeAdapter adapter;
    public HomeActivity activity;
    public int categoryIndex;
    public boolean dataLoaded = false;
    public long lastClickTime;
    /**
     * Runs for 10 seconds and ticks every 100 ms, so it makes up to about 100 attempts; each tick
     * either starts a load or places an ad already held.
     */
    public CountDownTimer adTimer = new CountDownTimer(10000, 100) {
        @Override // android.os.CountDownTimer
        public final void onTick(long j) {
            if (AppConfig.nativeAd == null) {
                // The shared flag allows only one load request across all tabs at a time. A
                // failed load clears it (AdLoadListener).
                if (!SharedState.isEnabled) {
                    SharedState.isEnabled = true;
                    // Success goes to NativeAdLoadedListener and failure to AdLoadListener; both
                    // cancel this timer.
                    new AdLoader.Builder(ThemeFragment.this.getActivity(), AppConfig.nativeAdUnitId).forNativeAd(new NativeAdLoadedListener(ThemeFragment.this)).withAdListener(new AdLoadListener(ThemeFragment.this)).build().loadAd(new AdRequest.Builder().build());
                    return;
                }
                return;
            }
            // Put the ad into every seventh slot
            int i = 6;
            // Same indexes 2, 9, 16 and so on as the placeholders inserted by bindAdapter. Only a
            // placeholder takes the ad; with ads off there is none and the themes stay.
            for (int i2 = 0; i2 < HomeActivity.tabContents.get(ThemeFragment.this.categoryIndex).size(); i2++) {
                if (i == 8) {
                    i = 1;
                    if (!(HomeActivity.tabContents.get(ThemeFragment.this.categoryIndex).get(i2) instanceof DataListModel)) {
                        HomeActivity.tabContents.get(ThemeFragment.this.categoryIndex).set(i2, AppConfig.nativeAd);
                    }
                }
                i++;
            }
            // Cancelling after one placement stops later ticks from rescanning the list; the
            // adapter then redraws the changed slots.
            ThemeFragment.this.adTimer.cancel();
            ThemeFragment.this.adapter.notifyDataSetChanged();
        }

        @Override // android.os.CountDownTimer
        public final void onFinish() {
            // After 10 seconds no more loads start from this tab, and placeholders with no ad stay
            // as they are.
            ThemeFragment.this.adTimer.cancel();
        }
    };
    public long loadStartTime;
    public LinearLayout loadingView;
    public RecyclerView recyclerView;
    public View rootView;
    public ArrayList<DataListModel> themes = new ArrayList<>();
    public ArrayList<String> themeNames = new ArrayList<>();

    /**
     * Hides the loading view and binds the adapter. Placeholders are inserted only on this
     * instance's first call, and not into a cached list, which already has them.
     */
    public final void bindAdapter() {
        this.loadingView.setVisibility(View.GONE);
        // The flag keeps placeholders from being inserted twice when bindAdapter runs again.
        if (!this.dataLoaded) {
            this.dataLoaded = true;
            if (AppConfig.adsEnabled && !AppConfig.nativeAdUnitId.equals("")) {
                // Reserve every seventh slot for a native ad
                int i = 6;
                for (int i2 = 0; i2 < HomeActivity.tabContents.get(this.categoryIndex).size(); i2++) {
                    if (i == 8) {
                        i = 1;
                        // An Integer 0 marks a slot that isn't a DataListModel, which is what ad
                        // placement checks. Each insert shifts later items and the loop bound
                        // grows with it. The counter counts the placeholder itself, so
                        // placeholders land at 2, 9, 16 with six themes between them; five themes
                        // get one placeholder at index 2.
                        HomeActivity.tabContents.get(this.categoryIndex).add(i2, 0);
                    }
                    i++;
                }
            }
        }
        // The adapter gets HomeActivity's list for this tab, the same list that ad placement later
        // writes into.
        this.adapter = new ThemeAdapter(this.activity, HomeActivity.tabContents.get(this.categoryIndex), new ThemeFragmentCallback(this));
        this.adapter.setHasStableIds(true);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = (HomeActivity) getActivity();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_dynamic, container, false);
        // Requires arguments to be set; an absent "someInt" selects tab 0.
        this.categoryIndex = getArguments().getInt("someInt", 0);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.ListVideo);
        this.loadingView = (LinearLayout) this.rootView.findViewById(R.id.loading);
        this.loadingView.setVisibility(View.VISIBLE);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setAutoMeasureEnabled(true);
        this.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Without a list for this index nothing is requested or bound, and the loading view stays
        // visible.
        if (HomeActivity.tabContents != null && HomeActivity.tabContents.size() > this.categoryIndex && HomeActivity.tabContents.get(this.categoryIndex) != null) {
            if (HomeActivity.tabContents.get(this.categoryIndex).size() == 0) {
                try {
                    String str = HomeActivity.tabTitles.get(this.categoryIndex);
                    // The tab's title is sent as the category. Any exception while queueing is
                    // ignored, which leaves the loading view shown.
                    CategoryRequest categoryRequest = new CategoryRequest(this, SharedState.themesListUrl, new ThemeJsonListener(this), new EmptyErrorListener(this), str);
                    RequestQueueManager.getInstance(this.activity).addToRequestQueue(categoryRequest);
                } catch (Exception e) {
                }
            } else if (HomeActivity.tabModels.get(this.categoryIndex) != null && HomeActivity.tabImageUrls.size() > this.categoryIndex && HomeActivity.tabImageUrls.get(this.categoryIndex) != null) {
                // Reached only when the cached models and names exist for this tab; adTimer isn't
                // started on this path.
                this.themes = HomeActivity.tabModels.get(this.categoryIndex);
                this.themeNames = HomeActivity.tabImageUrls.get(this.categoryIndex);
                this.dataLoaded = true;
                bindAdapter();
            }
        }
        return this.rootView;
    }
}
