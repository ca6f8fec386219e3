/*
 * Main slideshow editor screen: it builds the preset lists (filters, slide durations, default
 * songs, effects, transitions), wires a GL texture view to a MovieMaker and a looping MoviePlayer,
 * and hosts six tool fragments in a swipe-disabled ViewPager2 driven by a TabLayout. Photos arrive
 * from the launching intent or from results of other activities, and songs from a result; each
 * result is pushed into movieMaker and then the duration views are refreshed. Editing state lives
 * in public fields, while the player sits in the static MovieMaker.player, which onCreate must
 * assign before onPause, onResume or a texture tap can use it. Saving starts movieMaker's export,
 * but only once the add view is hidden, which is how the screen marks that photos are loaded.
 */
package zalneren.photovideomaker.videoeditor.other;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hw.photomovie.render.GLTextureMovieRender;
import com.hw.photomovie.render.GLTextureView;

import app.adapters.FragmentTabAdapter;

import app.photoeditor.video.EffectFactory;
import video.MovieMaker;
import app.photoeditor.video.PreparedListener;
import app.photoeditor.video.ScrollTabsEndRunnable;
import app.photoeditor.video.ScrollTabsStartRunnable;
import video.TabChosenCallback;
import app.photoeditor.video.TabSelectionListener;
import app.photoeditor.video.TabTextBinder;

import config.AppConfig;

import util.SlideshowUtils;

import slideshow.SlideShow;
import player.MoviePlayer;

import listener.ErrorListener;
import listener.ProgressListener;

import effect.EffectItem;
import effect.TransitionInfo;

import render.MovieRenderer;

import app.platform.Platform;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.soulwolf.widget.ratiolayout.widget.RatioFrameLayout;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.Gallery.Image_Pdf_Create_Activity;
import zalneren.photovideomaker.videoeditor.NewAds.ads.bannerAds.BannerAdView;
import zalneren.photovideomaker.videoeditor.Select_Language.BaseLanguageActivity;
import zalneren.photovideomaker.videoeditor.models.DefaultSongModel;
import zalneren.photovideomaker.videoeditor.models.TimeModel;
import zalneren.photovideomaker.videoeditor.widget.MovieBottomView;

import zalneren.photovideomaker.videoeditor.fragments.TransitionFragment;
import ui.fragments.EditPhotoFragment;
import ui.fragments.EffectsFragment;
import ui.fragments.FrameFragment;
import zalneren.photovideomaker.videoeditor.fragments.MusicFragment;
import zalneren.photovideomaker.videoeditor.fragments.TimeFragment;

@SuppressLint("WrongConstant")
public class Photo_to_video_main_Activity extends BaseLanguageActivity implements TabChosenCallback, MovieBottomView.Callback {

    static {
        // Runs once when the class loads, before any instance exists, so AppCompat can inflate
        // vector drawables from resources process-wide.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Kept as a field so onActivityResult can refresh it after a song is picked; the same instance
     * is also registered in the pager.
     */
    public MusicFragment musicFragment;
    public FrameFragment frameFragment;
    public TextView currentDurationTv;
    public SeekBar videoProgresss;
    public TabLayout.Tab lastTab;
    public static ImageView play_img;
    public TabLayout tabLayout;
    public View add_view, add_float_view;
    public ViewPager2 viewPager;
    public FragmentTabAdapter pagerAdapter;
    public TextView saveVidTV;

    public ImageView backBtn;
    public TextView totlaDurationTv;
    /**
     * Request codes for startActivityForResult; onActivityResult tells the results apart by these
     * values, so they must stay distinct from each other and from 234.
     */
    public int imagesRequestCode = 1561;
    public int songRequestCode = 1439;
    public int pickRequestCode = 1234;

    /**
     * Current photo paths; each image result clears and refills this list and then passes it to
     * movieMaker.setImagePaths.
     */
    public ArrayList<String> imagesLis = new ArrayList<>();
    /**
     * Holds 46 drawable ids: index 0 is f_none, and index n for n from 1 to 45 is f_n.
     */
    public ArrayList<Integer> filterResIds = new ArrayList<>();
    public List<EffectItem> effectItems;
    public List<TransitionInfo> transitionItems;

    /**
     * Built during field initialisation, before onCreate runs; neither listener overrides any
     * method.
     */
    public MovieMaker movieMaker = new MovieMaker(new ProgressListener() {
    }, new ErrorListener() {
    });

    public GLTextureView textureView;
    public MovieBottomView bottomView;

    public RatioFrameLayout aspectRatioLayout;
    /**
     * Display name and length of the current song; set by onCreate for the default track and by
     * song results in onActivityResult.
     */
    public String songDuration = "";
    public String songName = "";
    /**
     * Index into timeModels of the selected slide duration; it must match the entry whose selected
     * flag is set.
     */
    public int selectedDurationIndex;
    public FrameLayout relativeBottom;

    public ArrayList<DefaultSongModel> defaultSongList = new ArrayList<>();
    public ArrayList<TimeModel> timeModels = new ArrayList<>();

    /**
     * Compares the touch's screen Y (getRawY) with the view's top edge in window coordinates, so a
     * touch exactly on the top edge counts as not below.
     */
    public final boolean isTouchBelowTop(View view, MotionEvent ev) {
        final int[] loc = new int[2];
        view.getLocationInWindow(loc);
        return ev.getRawY() > loc[1];
    }

    /**
     * A visible add view marks that no photos are loaded; in that case a toast is shown and true
     * tells the caller to stop.
     */
    public final boolean warnIfNoPhotos() {
        if (add_view.getVisibility() == View.VISIBLE) {
            Toast.makeText(this, "please select photos", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    /**
     * Choosing the edit-photo tab opens the image editor activity instead of staying on that page;
     * the match is on tab text, so the label must equal R.string.edit_photo.
     */
    public final void onTabChosen(final TabLayout.Tab tab) {
        if (tab.getText().equals(getString(R.string.edit_photo))) {

            Intent intent = new Intent(Photo_to_video_main_Activity.this, Image_Pdf_Create_Activity.class);
            intent.putExtra("IMAGES", imagesLis);
            intent.putStringArrayListExtra("KEY_DATA_RESULT", imagesLis);
            intent.putExtra("IS_FROM_EDIT", true);
            intent.putExtra("key", 1);
            startActivityForResult(intent, imagesRequestCode);

            // After 100 ms the previous tab is reselected; this runs before the 120 ms update
            // below, so lastTab still refers to the tab shown before the edit tab.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (lastTab != null) {
                        lastTab.select();
                    }
                }
            }, 100);
        }

        // Every chosen tab, the edit tab included, becomes lastTab after 120 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lastTab = tab;
            }
        }, 120);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful result with request code 234 skips every branch here and only refreshes the
        // duration views below.
        if (resultCode != RESULT_OK || requestCode != 234) {
            if (resultCode == RESULT_OK && requestCode == pickRequestCode) {
                // The picked IMAGES list replaces the image list, and both add views are hidden.
                if (data != null) {
                    imagesLis.clear();
                    imagesLis.addAll(data.getStringArrayListExtra("IMAGES"));
                    movieMaker.setImagePaths(imagesLis);
                    add_float_view.setVisibility(View.GONE);
                    add_view.setVisibility(View.GONE);
                }
            } else if (resultCode == RESULT_OK && requestCode == imagesRequestCode) {
                // Result from the editor opened in onTabChosen; the list is replaced wholesale,
                // and the add views stay as they are because photos already exist.
                imagesLis.clear();
                imagesLis.addAll(data.getStringArrayListExtra("IMAGES"));
                movieMaker.setImagePaths(imagesLis);

            } else if (resultCode == RESULT_OK && requestCode == songRequestCode) {

                // A MODEL extra means one of the built-in songs: its file name is resolved inside
                // the cache directory, and its name and length are copied from the model rather
                // than measured.
                if (data.hasExtra("MODEL")) {
                    DefaultSongModel model = (DefaultSongModel) data.getSerializableExtra("MODEL");
                    songName = model.getSongName();
                    songDuration = model.getLegnth();
                    movieMaker.setAudio(Uri.fromFile(new java.io.File(getCacheDir(), model.getPath())));
                } else {

                    try {
                        // Otherwise SONG_URI is read as a file path; setAudio runs first, so if a
                        // later step throws, the new audio stays applied while songName or
                        // songDuration may keep their old values.
                        Uri songUri = Uri.fromFile(new File(data.getStringExtra("SONG_URI")));
                        movieMaker.setAudio(songUri);

                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        String duration;
                        try {
                            mediaMetadataRetriever.setDataSource(Photo_to_video_main_Activity.this, songUri);
                            duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        } finally {
                            // Released in finally so the native retriever is freed even when
                            // setDataSource or extractMetadata throws.
                            mediaMetadataRetriever.release();
                        }

                        songName = data.getStringExtra("NAME");
                        StringBuilder aDuration = new StringBuilder();
                        // METADATA_KEY_DURATION is milliseconds: 3725000 gives 3725 s, hence hour
                        // 1, minute 2, second 5, formatted as "01:02:05"; 95000 gives 0 h, 1 min,
                        // 35 s, formatted as "01:35" with the hour part omitted.
                        int seconds = Integer.parseInt(duration) / 1000;
                        int optHour = (seconds / 3600);
                        int optMin = ((seconds / 60) % 60);
                        int optSec = (seconds % 60);
                        // Hours appear only when non-zero; 1 to 9 get a leading zero, while 10 or
                        // more are written as they are.
                        if (optHour > 0 && optHour < 10) {
                            aDuration.append("0").append(optHour).append(":");
                        } else if (optHour > 0) {
                            aDuration.append(optHour).append(":");
                        }

                        // Minutes and seconds are always padded to two digits.
                        if (optMin < 10) {
                            aDuration.append("0").append(optMin).append(":");
                        } else {
                            aDuration.append(optMin).append(":");
                        }

                        if (optSec < 10) {
                            aDuration.append("0").append(optSec);
                        } else {
                            aDuration.append(optSec);
                        }


                        songDuration = aDuration.toString();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // The fragment is refreshed only while attached, so a result that arrives before
                // the music page exists changes only the fields.
                if (musicFragment != null && musicFragment.isAdded()) {
                    musicFragment.refreshUI();
                }

            }
        }

        // Runs for every result, including cancelled ones, so it relies on movieMaker.renderer and
        // its movie being set up.
        updateDurationViews();
    }

    @Override
    public final void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Photo_to_video_main_Activity.this);
        builder.setTitle("Discard Video");
        builder.setMessage("Are you sure you want to discard?");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finish is called before dismiss; the dialog is still closed explicitly as the
                // activity goes away.
                finish();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new CancelClickListener());
        builder.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Resources are handed to the platform holder before super.onCreate, so anything created
        // during creation can already read them.
        Platform.Holder.INSTANCE.resources = getResources();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);

        relativeBottom = findViewById(R.id.relative_bottom1);

        // The banner container is shown and an ad requested only when ads are enabled and the
        // banner id is non-empty; in every other case the container is hidden.
        if (AppConfig.isAdsEnabled(this)) {
            if (!AppConfig.bannerAdId.equals("")) {
                relativeBottom.setVisibility(View.VISIBLE);
                BannerAdView bannerAdView;
                bannerAdView = findViewById(R.id.bannerView);
                bannerAdView.loadAd(Photo_to_video_main_Activity.this, AppConfig.bannerAdId, new BannerAdListener());

            } else {
                relativeBottom.setVisibility(View.GONE);
            }
        } else {
            relativeBottom.setVisibility(View.GONE);
        }
        play_img = findViewById(R.id.play);

        // The filter list's order is its index order, with "none" at position 0.
        filterResIds.add(R.drawable.f_none);
        filterResIds.add(R.drawable.f_1);
        filterResIds.add(R.drawable.f_2);
        filterResIds.add(R.drawable.f_3);
        filterResIds.add(R.drawable.f_4);
        filterResIds.add(R.drawable.f_5);
        filterResIds.add(R.drawable.f_6);
        filterResIds.add(R.drawable.f_7);
        filterResIds.add(R.drawable.f_8);
        filterResIds.add(R.drawable.f_9);
        filterResIds.add(R.drawable.f_10);
        filterResIds.add(R.drawable.f_11);
        filterResIds.add(R.drawable.f_12);
        filterResIds.add(R.drawable.f_13);
        filterResIds.add(R.drawable.f_14);
        filterResIds.add(R.drawable.f_15);
        filterResIds.add(R.drawable.f_16);
        filterResIds.add(R.drawable.f_17);
        filterResIds.add(R.drawable.f_18);
        filterResIds.add(R.drawable.f_19);
        filterResIds.add(R.drawable.f_20);
        filterResIds.add(R.drawable.f_21);
        filterResIds.add(R.drawable.f_22);
        filterResIds.add(R.drawable.f_23);
        filterResIds.add(R.drawable.f_24);
        filterResIds.add(R.drawable.f_25);
        filterResIds.add(R.drawable.f_26);
        filterResIds.add(R.drawable.f_27);
        filterResIds.add(R.drawable.f_28);
        filterResIds.add(R.drawable.f_29);
        filterResIds.add(R.drawable.f_30);
        filterResIds.add(R.drawable.f_31);
        filterResIds.add(R.drawable.f_32);
        filterResIds.add(R.drawable.f_33);
        filterResIds.add(R.drawable.f_34);
        filterResIds.add(R.drawable.f_35);
        filterResIds.add(R.drawable.f_36);
        filterResIds.add(R.drawable.f_37);
        filterResIds.add(R.drawable.f_38);
        filterResIds.add(R.drawable.f_39);
        filterResIds.add(R.drawable.f_40);
        filterResIds.add(R.drawable.f_41);
        filterResIds.add(R.drawable.f_42);
        filterResIds.add(R.drawable.f_43);
        filterResIds.add(R.drawable.f_44);
        filterResIds.add(R.drawable.f_45);

        // Nine slide durations from 1000 to 5000 ms in 500 ms steps; the label and the millisecond
        // value are given separately.
        timeModels.add(new TimeModel("1s", 1000));
        timeModels.add(new TimeModel("1.5s", 1500));
        timeModels.add(new TimeModel("2s", 2000));
        timeModels.add(new TimeModel("2.5s", 2500));
        timeModels.add(new TimeModel("3s", 3000));
        timeModels.add(new TimeModel("3.5s", 3500));
        timeModels.add(new TimeModel("4s", 4000));
        timeModels.add(new TimeModel("4.5s", 4500));
        timeModels.add(new TimeModel("5s", 5000));
        // Index 2 is the 2000 ms entry; it is flagged as selected and also written to
        // EffectFactory.DEFAULT_DURATION, so all three must be changed together.
        selectedDurationIndex = 2;
        timeModels.get(selectedDurationIndex).setSelected(true);
        EffectFactory.DEFAULT_DURATION = timeModels.get(selectedDurationIndex).getValue();

        // songIds needs at least five entries; each file name must match what onActivityResult
        // later looks up in the cache directory, and the lengths are fixed strings rather than
        // measured ones.
        int[] songIds = SlideshowUtils.songIds;
        defaultSongList.add(new DefaultSongModel("Default Music 1", "2:46", "PHOTO_VIDEO_MAKER" + songIds[0] + ".mp3"));
        defaultSongList.add(new DefaultSongModel("Default Music 2", "1:28", "PHOTO_VIDEO_MAKER" + songIds[1] + ".mp3"));
        defaultSongList.add(new DefaultSongModel("Default Music 3", "2:18", "PHOTO_VIDEO_MAKER" + songIds[2] + ".mp3"));
        defaultSongList.add(new DefaultSongModel("Default Music 4", "2:16", "PHOTO_VIDEO_MAKER" + songIds[3] + ".mp3"));
        defaultSongList.add(new DefaultSongModel("Default Music 5", "3:09", "PHOTO_VIDEO_MAKER" + songIds[4] + ".mp3"));

        textureView = (GLTextureView) findViewById(R.id.gl_texture);
        // Tapping the preview toggles the shared player: while playing it pauses and shows the
        // play icon, and in any other state it resumes and hides it.
        textureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoviePlayer player = MovieMaker.player;
                if (player.state == MoviePlayer.STATE_PLAYING) {
                    player.pause();
                    findViewById(R.id.play).setVisibility(View.VISIBLE);
                } else {
                    player.resume();
                    findViewById(R.id.play).setVisibility(View.GONE);
                }
            }
        });
        bottomView = (MovieBottomView) findViewById(R.id.movie_bottom_layout);
        add_view = findViewById(R.id.movie_add);
        add_float_view = findViewById(R.id.movie_add_float);
        aspectRatioLayout = findViewById(R.id.aspectRatioLayout);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        saveVidTV = findViewById(R.id.saveBtn);
        backBtn = findViewById(R.id.backBtn);
        currentDurationTv = findViewById(R.id.currentDurationTv);
        totlaDurationTv = findViewById(R.id.totalDurationTv);
        videoProgresss = findViewById(R.id.videoProgress);
        // Swiping is turned off, so pages change only through tab selection.
        viewPager.setUserInputEnabled(false);

        // onDestroy clears host.
        movieMaker.host = this;
        // The list order sets display order; the third constructor argument is a separate value,
        // not the position (Cameo is fifth with 2). Entry 0 starts selected.
        LinkedList<EffectItem> effects = new LinkedList<>();
        effects.add(new EffectItem(R.drawable.effect_1, "None", 1));
        effects.add(new EffectItem(R.drawable.effect_2, "BlackWhite", 3));
        effects.add(new EffectItem(R.drawable.effect_3, "Watercolour", 4));
        effects.add(new EffectItem(R.drawable.effect_4, "Snow", 5));
        effects.add(new EffectItem(R.drawable.effect_5, "Cameo", 2));
        effects.add(new EffectItem(R.drawable.effect_6, "Lut 1", 6));
        effects.add(new EffectItem(R.drawable.effect_7, "Lut 2", 7));
        effects.add(new EffectItem(R.drawable.effect_8, "Lut 3", 8));
        effects.add(new EffectItem(R.drawable.effect_9, "Lut 4", 9));
        effects.add(new EffectItem(R.drawable.effect_10, "Lut 5", 10));
        effects.get(0).selected = true;
        effectItems = effects;

        // As with the effects, order and the numeric argument are independent, and the first
        // entry, LeftRight, starts selected.
        LinkedList<TransitionInfo> transitions = new LinkedList<>();
        transitions.add(new TransitionInfo("LeftRight", 5));
        transitions.add(new TransitionInfo("UpDown", 6));
        transitions.add(new TransitionInfo("Window", 4));
        transitions.add(new TransitionInfo("Gradient", 7));
        transitions.add(new TransitionInfo("Tranlation", 3));
        transitions.add(new TransitionInfo("Thaw", 1));
        transitions.add(new TransitionInfo("Scale", 2));
        transitions.get(0).selected = true;
        transitionItems = transitions;
        // The renderer must exist before the player is built, because the lines below copy
        // movieMaker.renderer into the player.
        movieMaker.renderer = new GLTextureMovieRender(textureView);

        MoviePlayer player = new MoviePlayer(getApplicationContext());
        MovieMaker.player = player;
        MovieRenderer renderer = movieMaker.renderer;
        player.renderer = renderer;
        // If the player already holds a movie, the renderer and the movie are linked both ways so
        // each refers to the other.
        if (renderer != null) {
            SlideShow movie = player.movie;
            if (movie != null) {
                movie.renderer = renderer;
                renderer.setMovie(movie);
            }
        }
        // movieMaker receives both state changes and the prepared notification, and the player
        // repeats the slideshow from the start.
        player.stateListener = movieMaker;
        player.loop = true;
        player.preparedListener = new PreparedListener(movieMaker);

        bottomView.setCallback(this);
        add_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        add_float_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        saveVidTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Export starts only when photos are loaded; any Throwable thrown while starting
                // it is printed and the screen stays open.
                if (!warnIfNoPhotos()) {
                    try {
                        movieMaker.startExport();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }

            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header back button reuses the discard confirmation rather than closing
                // directly.
                onBackPressed();
            }
        });

        // There are six pages, so a limit of 7 keeps every fragment alive when tabs switch.
        viewPager.setOffscreenPageLimit(7);

        musicFragment = new MusicFragment();
        frameFragment = new FrameFragment();
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), getLifecycle());
        // Tab order follows the order of these calls: transition, frame, effects, time, music,
        // edit photo.
        pagerAdapter.addFragment(new TransitionFragment(), getString(R.string.transition), R.drawable.m_slideshow_select);
        pagerAdapter.addFragment(frameFragment, getString(R.string.frame), R.drawable.m_frame_select);
        pagerAdapter.addFragment(new EffectsFragment(), getString(R.string.effects), R.drawable.m_effect_select);
        pagerAdapter.addFragment(new TimeFragment(), getString(R.string.time), R.drawable.m_duration_select);
        pagerAdapter.addFragment(musicFragment, getString(R.string.music), R.drawable.m_music_select);
        pagerAdapter.addFragment(new EditPhotoFragment(), getString(R.string.edit_photo), R.drawable.m_image_select);

        viewPager.setAdapter(pagerAdapter);
        // The mediator must be attached after setAdapter, since it builds one tab per adapter page
        // with TabTextBinder.
        TabLayoutMediator layoutMediator = new TabLayoutMediator(tabLayout, viewPager, new TabTextBinder(this));
        layoutMediator.attach();


        // Set the Tab selection listener
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
        // Tab 0 is the starting lastTab, so leaving the edit-photo tab returns to the transition
        // page if no other tab was chosen before.
        lastTab = tabLayout.getTabAt(0);
        // The end runnable is queued to run after the tab layout's next layout pass, and the start
        // runnable follows one second later.
        tabLayout.post(new ScrollTabsEndRunnable(this));
        new Handler().postDelayed(new ScrollTabsStartRunnable(this), 1000);
        try {
            // A failed asset copy is only printed and startup continues.
            SlideshowUtils.copyAssets(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Hiding the add views first makes warnIfNoPhotos return false, so the first default song is
        // applied. Its name and "2:46" length match entry 0 of defaultSongList.
        if (getIntent().hasExtra("IMAGES")) {
            // The list is still empty here, so the intent's photos become the full set handed to
            // movieMaker.
            imagesLis.addAll(getIntent().getStringArrayListExtra("IMAGES"));
            movieMaker.setImagePaths(imagesLis);
            add_float_view.setVisibility(View.GONE);
            add_view.setVisibility(View.GONE);
            if (!warnIfNoPhotos()) {
                movieMaker.setAudio(Uri.fromFile(new File(getCacheDir(), "PHOTO_VIDEO_MAKER" + SlideshowUtils.songIds[0] + ".mp3")));
                songName = "Default Music 1";
                songDuration = "2:46";

            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Without this, the longer-lived MovieMaker would keep a reference to the destroyed
        // activity.
        movieMaker.host = null;
    }

    public final void updateDurationViews() {
        // The movie duration is in milliseconds: 12000 shows formatTime(12) as the total and sets
        // the seek bar maximum to 12000.
        totlaDurationTv.setText(SlideshowUtils.formatTime(movieMaker.renderer.movie.duration / 1000));

        videoProgresss.setMax(movieMaker.renderer.movie.duration);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Playback and GL rendering both stop while the screen is hidden, and the play icon is
        // shown to match the paused state.
        MovieMaker.player.pause();
        textureView.onPause();
        findViewById(R.id.play).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Playback resumes on every return to the screen, so the play icon is hidden again.
        MovieMaker.player.resume();
        textureView.onResume();
        findViewById(R.id.play).setVisibility(View.GONE);
    }
}
