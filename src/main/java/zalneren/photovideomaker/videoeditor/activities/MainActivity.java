/*
 * Shows a horizontally paged list of template videos and plays the one on the current page,
 * building a new ExoPlayer each time the page changes. onCreate reads the template list from the
 * launching intent, builds both adapters through loadCategories, copies a bundled audio asset into
 * app storage and wires the tab, back and scroll listeners. The scroll listener works out the page
 * index from the scroll offset, releases the old player, builds and binds a new one to that page's
 * views, and stores it in the static player field. The pause, stop, back and destroy callbacks all
 * act on that stored player. Player state callbacks switch the loading animation and reveal the
 * page controls. A countdown timer reloads a native ad at a configured interval while the app is
 * in the foreground.
 */
package zalneren.photovideomaker.videoeditor.activities;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.adapters.CategoryAdapter;
import app.adapters.ThumbnailAdapter;
import config.AppConfig;
import app.creation.SharedState;
import app.editor.GestureTouchListener;
import app.editor.GalleryClickListener;
import app.editor.ForYouClickListener;
import app.editor.TrendingClickListener;
import app.editor.LoveClickListener;
import app.editor.MagazineClickListener;
import app.editor.FunClickListener;
import app.editor.PopClickListener;
import app.editor.MainActivityCallback;
import app.editor.HideSwipeHintTask;
import app.editor.ShareClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import zalneren.photovideomaker.videoeditor.MainPageFragment.CenterZoomLayoutManager;
import zalneren.photovideomaker.videoeditor.NewAds.ads.nativeAds.NativeAdView;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.Select_Language.BaseLanguageActivity;
import zalneren.photovideomaker.videoeditor.models.DataListModel;

/**
 * The activity registers itself as the event listener of every player it builds, so
 * onPlayerStateChanged drives the loading and ready-state UI for whichever page is current.
 */
public class MainActivity extends BaseLanguageActivity implements Player.EventListener {
    /**
     * Set in onCreate to the most recently created activity and passed as the context to both
     * adapters in loadCategories.
     */
    public static MainActivity instance;
    /**
     * Only one player is current at a time: the scroll listener releases this one before replacing
     * it, and the lifecycle callbacks pause or release it.
     */
    public static SimpleExoPlayer player;
    /**
     * Cleared on the first page change; once it is false, loadCategories resets currentPosition to
     * -1 so the next scroll callback binds the page again.
     */
    public static boolean isFirstLoad = true;
    /**
     * Created on first use when a page is bound and reused by every later player while the process
     * lives; with NoOpCacheEvictor, entries are not evicted to save space.
     */
    public static SimpleCache videoCache;
    public static MainActivity activeInstance;

    public double progress = 0.0;
    /**
     * Elapsed-realtime timestamp of the last accepted back tap, used to drop taps that come within
     * 800 ms of it.
     */
    public long lastClickTime;
    /**
     * Counts seconds of foreground time since the last ad load; with a 5 s tick and an interval of
     * 30, the sixth foreground tick loads an ad.
     */
    public int adTickCounter = 0; // timer tick counter
    public CountDownTimer adTimer;

    public RecyclerView videoRecycler, categoryRecycler;
    public ImageView backImage, thumbImage, shareImage;
    public LinearLayout likesLayout, viewsLayout;
    public TextView viewsText, likesText, imageText, forTab, trendTab, loveTab, magTab, funTab, popTab;
    public static TextView makeVideoButton;
    public static LottieAnimationView dataLoadingView;
    public LottieAnimationView videoLoadingView, swipeLottie;
    public NativeAdView nativeAdView;
    public LottieAnimationView animLottie;
    public PlayerView playerView;

    /**
     * Replaced in onCreate by the intent's list and shared by both adapters; the scroll listener
     * indexes it by page, so page count and list size must match.
     */
    public static ArrayList<DataListModel> categories = new ArrayList<>();
    public DataListModel currentModel;
    /**
     * Page to open first, taken from the CAT_ARRAY_POS extra, default 0.
     */
    public int startPosition;
    /**
     * Set true by startPlayback; each newly bound player uses it as its playWhenReady value.
     */
    public boolean autoPlay;
    /**
     * A value of -1 means no page is bound, so the next scroll callback always counts as a page
     * change.
     */
    public int currentPosition = -1;
    public CenterZoomLayoutManager layoutManager;
    private final Handler handler = new Handler();
    public ThumbnailAdapter videoAdapter;
    public RelativeLayout forLayout, trendLayout, loveLayout, magLayout, funLayout, popLayout;
    public CategoryAdapter recyclerAdapter;

    /**
     * Order matters: views are looked up before loadCategories and selectTab use them, and
     * recyclerAdapter exists before the scroll listener calls notifyDataSetChanged on it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The ad container is hidden when ads are not allowed or no native ad id is set; otherwise
        // it stays visible and the timer below fills it.
        RelativeLayout llAds1 = findViewById(R.id.relative_ads_views1);
        {
            if (AppConfig.canShowAds(MainActivity.this)) {
                if (AppConfig.nativeAdId.equals("")) {
                    llAds1.setVisibility(View.GONE);
                }
            } else {
                llAds1.setVisibility(View.GONE);
            }
        }

        // A two-hour run with 5 s ticks gives at most 1440 ticks, and onFinish does nothing, so ad
        // reloads stop after two hours.
        adTimer = new CountDownTimer(2 * 60 * 60 * 1000, 5000) { // 2 hours, 5 sec tick
            @Override
            public void onTick(long millisUntilFinished) {
                // Only ticks while the whole app process is at least STARTED are counted, so time
                // in the background does not bring the next ad closer.
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    adTickCounter += 5;
                    // Because the test is >= rather than ==, an interval that is not a multiple of
                    // 5 still fires at the next tick; for example, 12 fires at 15.
                    if (adTickCounter >= AppConfig.nativeAdIntervalSeconds) {
                        adTickCounter = 0; // reset counter

                        // Show ad here
                        {
                            // Eligibility is checked again on every load, so if canShowAds turns
                            // false after startup, the container is hidden at the next interval.
                            if (AppConfig.canShowAds(MainActivity.this)) {
                                if (!AppConfig.nativeAdId.equals("")) {
                                    nativeAdView = (NativeAdView) findViewById(R.id.destinyNativeAds1);
                                    // NativeAdListener's callback has no body, so nothing here
                                    // reacts to a load succeeding or failing.
                                    nativeAdView.loadAd(MainActivity.this, AppConfig.nativeAdId, new NativeAdListener());
                                } else {
                                    llAds1.setVisibility(View.GONE);
                                }
                            } else {
                                llAds1.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        }.start();
        activeInstance = MainActivity.this;
        instance = MainActivity.this;
        // The cast assumes the extra holds an ArrayList; if the extra is absent,
        // getSerializableExtra returns null and categories becomes null.
        categories = (ArrayList<DataListModel>) getIntent().getSerializableExtra("CAT_ARRAY");
        startPosition = getIntent().getIntExtra("CAT_ARRAY_POS", 0);

        videoRecycler = findViewById(R.id.recylerview);
        categoryRecycler = findViewById(R.id.recylerCat);
        backImage = findViewById(R.id.imageback);
        imageText = findViewById(R.id.txt_image);
        dataLoadingView = findViewById(R.id.data_loading);
        videoLoadingView = findViewById(R.id.video_loading);
        forTab = findViewById(R.id.fortxt);
        trendTab = findViewById(R.id.trendtxt);
        loveTab = findViewById(R.id.lovetxt);
        magTab = findViewById(R.id.magtxt);
        funTab = findViewById(R.id.funtxt);
        popTab = findViewById(R.id.poptxt);
        forLayout = findViewById(R.id.forrel);
        trendLayout = findViewById(R.id.trendrel);
        loveLayout = findViewById(R.id.loverel);
        magLayout = findViewById(R.id.magrel);
        funLayout = findViewById(R.id.funrel);
        popLayout = findViewById(R.id.poprel);

        makeVideoButton = findViewById(R.id.makevideo);
        // Stays hidden until a video first reports STATE_READY in onPlayerStateChanged().
        makeVideoButton.setVisibility(View.INVISIBLE);

        // Must run after the recyclers are found because it sets their adapters; the empty string
        // argument is not read.
        loadCategories("");

        // Copies the bundled blank.mp3 asset to files/MusicBlank/blank.mp3 and overwrites any
        // earlier copy; any exception silently ends the copy.
        AssetManager am = getApplicationContext().getAssets();
        try {
            InputStream is = am.open("blank.mp3");
            File blankDir = new File(getFilesDir() + "/MusicBlank");

            if (!blankDir.exists()) {
                blankDir.mkdirs();
            }
            String blankFilePath = getFilesDir() + "/MusicBlank" + "/blank.mp3";
            OutputStream fos = new FileOutputStream(blankFilePath);
            byte[] buffer = new byte[1024];
            // read returns -1 at end of stream, which ends the loop, and each pass writes only the
            // bytes actually read into the 1 KB buffer.
            int read = is.read(buffer);

            while (read != -1) {
                fos.write(buffer, 0, read);
                read = is.read(buffer);
            }
            fos.close();
            is.close();
        } catch (Exception e) {
        }

        // Each tab gets its own listener object that holds this activity.
        forTab.setOnClickListener(new ForYouClickListener(this));

        trendTab.setOnClickListener(new TrendingClickListener(this));

        loveTab.setOnClickListener(new LoveClickListener(this));

        magTab.setOnClickListener(new MagazineClickListener(this));

        funTab.setOnClickListener(new FunClickListener(this));

        popTab.setOnClickListener(new PopClickListener(this));

        makeVideoButton.setOnClickListener(new GalleryClickListener(this));

        // Starts with the first tab shown and highlighted.
        selectTab("fortxt");

        layoutManager = new CenterZoomLayoutManager(getApplicationContext());
        videoRecycler.setLayoutManager(layoutManager);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        videoRecycler.setHasFixedSize(false);
        // The snap helper makes each fling settle on a single page, which the
        // offset-divided-by-width page index below depends on.
        new PagerSnapHelper().attachToRecyclerView(videoRecycler);
        // Jumps to startPosition without animation; the page there is bound by the scroll listener
        // below, which treats the first position it reports as new because currentPosition starts
        // at -1.
        videoRecycler.scrollToPosition(startPosition);


        videoRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView.getWidth() == 0) { // Division by zero
                    return;
                }
                // The page index is the number of whole widths scrolled, truncated: with a width
                // of 1080 px and an offset of 2700, position is 2, the page whose left edge has
                // passed the screen's left edge.
                int position = recyclerView.computeHorizontalScrollOffset() / recyclerView.getWidth();
                if (position != currentPosition) {
                    // Sets autoPlay to true before the new player is built, so that player starts
                    // as soon as it is ready.
                    startPlayback();
                    currentPosition = position;

                    // release the previous player
                    if (player != null) {
                        player.removeListener(MainActivity.this);
                        player.release();
                    }

                    // Publishes the page index in SharedState.counter for code outside this
                    // activity.
                    SharedState.counter = currentPosition;

                    videoLoadingView.setVisibility(View.VISIBLE);

                    isFirstLoad = false;

                    // ArrayList.get throws if position is past the end of the list, so the pager
                    // must never hold more pages than categories has entries.
                    currentModel = categories.get(currentPosition);
                    imageText.setText("Picture needed: " + currentModel.no_of_pics);

                    // Rebinds every category item and scrolls the category strip to the same
                    // index, so the strip stays aligned with the current page.
                    recyclerAdapter.notifyDataSetChanged();
                    categoryRecycler.scrollToPosition(currentPosition);

                    DefaultTrackSelector trackSelector = new DefaultTrackSelector(getApplicationContext());
                    DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(getApplicationContext());
                    DefaultLoadControl loadControl = new DefaultLoadControl();
                    // Each page gets a fresh player with the default renderers, track selector and
                    // load control.
                    SimpleExoPlayer firstPlayer = new SimpleExoPlayer.Builder(getApplicationContext(), renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
                    DefaultDataSourceFactory directDataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), getResources().getString(R.string.app_name)));
                    MediaSource directSource = new ProgressiveMediaSource.Factory(
                            directDataSourceFactory,
                            new DefaultExtractorsFactory()
                    ).createMediaSource(MediaItem.fromUri(Uri.parse(currentModel.video)));

                    // Preparing with resetPosition and resetState set starts from the beginning
                    // with cleared state; REPEAT_MODE_ALL makes the clip loop.
                    firstPlayer.prepare(directSource, true, true);
                    firstPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
                    // The listener is added before binding, so buffering from this prepare already
                    // reaches onPlayerStateChanged.
                    firstPlayer.addListener(MainActivity.this);

                    // The view at this position may not be laid out yet. When it is null, nothing
                    // is bound, the new player is released and the page is left unbound.
                    View view = layoutManager.findViewByPosition(position);
                    if (view != null) {
                        playerView = view.findViewById(R.id.playerview);
                        thumbImage = view.findViewById(R.id.thumb);
                        shareImage = view.findViewById(R.id.share);
                        likesLayout = view.findViewById(R.id.likes);
                        viewsLayout = view.findViewById(R.id.views);
                        viewsText = view.findViewById(R.id.viewstext);
                        likesText = view.findViewById(R.id.likestext);
                        swipeLottie = view.findViewById(R.id.lottie_swipe);

                        // Runs HideSwipeHintTask after 10 seconds; a new delayed task is posted on
                        // every page change.
                        new Handler().postDelayed(new HideSwipeHintTask(MainActivity.this), 10000);

                        viewsText.setText(currentModel.views);
                        likesText.setText(currentModel.likes);
                        shareImage.setOnClickListener(new ShareClickListener(MainActivity.this));

                        playerView.setPlayer(firstPlayer);
                        // autoPlay is already true at this point because startPlayback ran earlier
                        // in this callback.
                        firstPlayer.setPlayWhenReady(autoPlay);

                        // The player is stored in the static field only once it is bound, so the
                        // pause, stop, back and destroy handlers act on the player of the visible
                        // page.
                        player = firstPlayer;

                        // The cache directory is created on first use; mkdirs simply returns false
                        // when the directory already exists.
                        if (videoCache == null) {
                            File cacheDir = new File(getApplicationContext().getCacheDir(), "Tikly");
                            cacheDir.mkdirs();
                            MainActivity.videoCache = new SimpleCache(cacheDir, new NoOpCacheEvictor());
                        }
                        Context context = getApplicationContext();
                        Uri uri = Uri.parse(MainActivity.this.currentModel.video);
                        DataSource.Factory dataSourceFactory;
                        // With a cache, reads go through CacheDataSourceFactory over HTTP, so a
                        // clip that was already fetched can be read from disk; without a cache,
                        // DefaultDataSourceFactory reads directly.
                        if (videoCache != null) {
                            dataSourceFactory = new CacheDataSourceFactory(videoCache, new DefaultHttpDataSourceFactory(Util.getUserAgent(context, "Tikly")));
                        } else {
                            dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "Tikly"));
                        }
                        MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(uri));
                        // Preparing the same player again swaps the direct source for this cached
                        // one and again resets position and state.
                        player.prepare(videoSource, true, true);

                        // The touch listener gets this page's player, so gestures act on the clip
                        // currently shown.
                        GestureTouchListener touchListener = new GestureTouchListener(MainActivity.this, firstPlayer);
                        playerView.setOnTouchListener(touchListener);
                    } else {
                        // No page to bind: this player goes, and the next scroll callback binds
                        // the page once it is laid out.
                        firstPlayer.release();
                        currentPosition = -1;
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });

        // Debounces taps: for example, taps at 1000 ms and 1500 ms elapsed produce only one back
        // action.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 800) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            }
        });

        animLottie = findViewById(R.id.animlottie);
    }




    /**
     * Rebuilds both adapters over the shared categories list on every call, discarding the earlier
     * ones; stable ids let the video adapter's item views be matched across data changes.
     */
    public void loadCategories(String category) {
        dataLoadingView.setVisibility(View.VISIBLE);
        categoryRecycler.setVisibility(View.GONE);
        videoAdapter = new ThumbnailAdapter(instance, categories);
        videoAdapter.setHasStableIds(true);
        videoRecycler.setAdapter(videoAdapter);
        recyclerAdapter = new CategoryAdapter(instance, categories, new MainActivityCallback(MainActivity.this));
        categoryRecycler.setAdapter(recyclerAdapter);
        dataLoadingView.setVisibility(View.GONE);
        categoryRecycler.setVisibility(View.VISIBLE);

        // After the first page change, this makes the next scroll callback treat the current page
        // as new and bind a player to the new adapter's views.
        if (!isFirstLoad) {
            currentPosition = -1;
        }
    }

    /**
     * Shows only the layout that matches the tab id, colors that tab white and the others grayy;
     * an unknown id changes nothing, and a null id throws at equals.
     */
    public void selectTab(String tab) {
        if (tab.equals("fortxt")) {
            forLayout.setVisibility(View.VISIBLE);
            trendLayout.setVisibility(View.GONE);
            loveLayout.setVisibility(View.GONE);
            magLayout.setVisibility(View.GONE);
            funLayout.setVisibility(View.GONE);
            popLayout.setVisibility(View.GONE);

            forTab.setTextColor(ContextCompat.getColor(this, R.color.white));
            trendTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            loveTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            magTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            funTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            popTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
        }

        if (tab.equals("trendtxt")) {
            forLayout.setVisibility(View.GONE);
            trendLayout.setVisibility(View.VISIBLE);
            loveLayout.setVisibility(View.GONE);
            magLayout.setVisibility(View.GONE);
            funLayout.setVisibility(View.GONE);
            popLayout.setVisibility(View.GONE);

            forTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            trendTab.setTextColor(ContextCompat.getColor(this, R.color.white));
            loveTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            magTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            funTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            popTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
        }

        if (tab.equals("lovetxt")) {
            forLayout.setVisibility(View.GONE);
            trendLayout.setVisibility(View.GONE);
            loveLayout.setVisibility(View.VISIBLE);
            magLayout.setVisibility(View.GONE);
            funLayout.setVisibility(View.GONE);
            popLayout.setVisibility(View.GONE);

            forTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            trendTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            loveTab.setTextColor(ContextCompat.getColor(this, R.color.white));
            magTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            funTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            popTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
        }

        if (tab.equals("magtxt")) {
            forLayout.setVisibility(View.GONE);
            trendLayout.setVisibility(View.GONE);
            loveLayout.setVisibility(View.GONE);
            magLayout.setVisibility(View.VISIBLE);
            funLayout.setVisibility(View.GONE);
            popLayout.setVisibility(View.GONE);

            forTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            trendTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            loveTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            magTab.setTextColor(ContextCompat.getColor(this, R.color.white));
            funTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            popTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
        }

        if (tab.equals("funtxt")) {
            forLayout.setVisibility(View.GONE);
            trendLayout.setVisibility(View.GONE);
            loveLayout.setVisibility(View.GONE);
            magLayout.setVisibility(View.GONE);
            funLayout.setVisibility(View.VISIBLE);
            popLayout.setVisibility(View.GONE);

            forTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            trendTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            loveTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            magTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            funTab.setTextColor(ContextCompat.getColor(this, R.color.white));
            popTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
        }

        if (tab.equals("poptxt")) {
            forLayout.setVisibility(View.GONE);
            trendLayout.setVisibility(View.GONE);
            loveLayout.setVisibility(View.GONE);
            magLayout.setVisibility(View.GONE);
            funLayout.setVisibility(View.GONE);
            popLayout.setVisibility(View.VISIBLE);

            forTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            trendTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            loveTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            magTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            funTab.setTextColor(ContextCompat.getColor(this, R.color.grayy));
            popTab.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * Sets the flag for players built later and resumes the current player if there is one.
     */
    public void startPlayback() {
        autoPlay = true;
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * onStop, onPause and back all call setPlayWhenReady(false) on the current player and leave it in place for
     * reuse.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onBackPressed() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        super.onBackPressed();
    }

    /**
     * Cancelling the timer stops later ticks from looking up views on a destroyed activity. The
     * static player reference is kept after release().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        // stop the ad timer when activity is destroyed
        if (adTimer != null) {
            adTimer.cancel();
        }
    }

    /**
     * Errors get no handling here, so the UI keeps whatever the last state change set.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == Player.STATE_BUFFERING) {
            videoLoadingView.setVisibility(View.VISIBLE);
        } else if (playbackState == Player.STATE_READY) {
            videoLoadingView.setVisibility(View.GONE);
            makeVideoButton.setVisibility(View.VISIBLE);
            // thumbImage stays null until a page has been bound, so the page views are touched
            // only after a successful binding.
            if (thumbImage != null) {
                thumbImage.setVisibility(View.GONE);
                shareImage.setVisibility(View.VISIBLE);
                likesLayout.setVisibility(View.VISIBLE);
                viewsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /**
     * The remaining listener callbacks take no action.
     */
    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onPositionDiscontinuity(int i) {
    }
}
