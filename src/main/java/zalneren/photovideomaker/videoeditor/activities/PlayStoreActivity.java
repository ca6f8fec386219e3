/*
 * Lists apps from the shared AppConfig.appItems list, with an auto-scrolling pager and dot
 * indicator on top and a three-column grid below. When the list is empty, onCreate queues a
 * network request through RequestQueueManager with a store-apps response listener. Otherwise it
 * builds the views at once with setupViews.
 */
package zalneren.photovideomaker.videoeditor.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import config.AppConfig;

import app.network.RequestQueueManager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.creation.MainPagerAdapter;

import model.AppItem;

import app.editor.AppServiceRequest;
import app.editor.EmptyErrorListener;
import app.editor.StoreAppsResponseListener;

import app.adapters.DownloadAdapter;

import java.util.ArrayList;

import zalneren.photovideomaker.videoeditor.Others.AutoScrollViewPager;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.Select_Language.BaseLanguageActivity;

public class PlayStoreActivity extends BaseLanguageActivity {

    public static final int START_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_store);

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Guarantees a non-null list before its size is read below.
        if (AppConfig.appItems == null)
            AppConfig.appItems = new ArrayList<>();

        // With an empty list, a request is queued through RequestQueueManager instead, and setupViews is
        // not called from here.
        if (AppConfig.appItems.size() < 1) {
            AppConfig.appItems = new ArrayList<>();
            RequestQueueManager.getInstance(this).addToRequestQueue(new AppServiceRequest(new StoreAppsResponseListener(this, this), new EmptyErrorListener()));
        } else {
            setupViews();
        }


    }

    public final void setupViews() {
        // Auto-scroll is stopped before the settings are applied. The 3000 ms interval is the time
        // between automatic page turns, paging cycles back to the start, and a touch stops the
        // scrolling.
        AutoScrollViewPager viewPager = findViewById(R.id.viewpager);

        viewPager.stopAutoScroll();
        viewPager.setInterval(3000);
        viewPager.setCycle(true);
        viewPager.setStopScrollWhenTouch(true);

        MainPagerAdapter viewpagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewpagerAdapter);

        DotsIndicator dotsIndicator = (DotsIndicator) findViewById(R.id.dots_indicator);
        dotsIndicator.setViewPager(viewPager);


        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        ArrayList<AppItem> arrayList = new ArrayList<>();

        // With an empty list the RecyclerView gets no layout manager or adapter.
        if (AppConfig.appItems != null && AppConfig.appItems.size() > 0) {

            // The grid skips the first four items. With 10 items it shows items 4 to 9, six apps
            // in two rows of three; with four or fewer items it gets an empty list.
            for (int i = START_INDEX + 4; i < AppConfig.appItems.size(); i++) {
                arrayList.add(AppConfig.appItems.get(i));
            }

            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            DownloadAdapter downloadAdapter = new DownloadAdapter(this, arrayList);
            recyclerView.setAdapter(downloadAdapter);
        }
    }
}
