/*
 * Playback screen for one saved video, whose URI string arrives in the intent's EXTRA_TEXT, with a
 * seek bar, elapsed and total time labels, share buttons and a home button. onCreate resets the
 * shared creation state, finishes any open SaveActivity, builds an ExoPlayer over a progressive
 * media source and wires taps on the player view to play and pause. progressTimer ticks every 10
 * ms and copies the player's duration and position into the seek bar and labels; onStop and
 * onBackPressed cancel it, onRestart starts it again and onDestroy cancels it and releases the
 * player. Each share button turns off AppOpenManager and runs a media scan whose listener carries
 * on with the share, and onResume turns AppOpenManager back on.
 */
package zalneren.photovideomaker.videoeditor.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;

import app.creation.SharedState;

import config.AppConfig;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;

import editor.MoreShareScanListener;
import editor.WhatsappShareScanListener;
import editor.FacebookShareScanListener;
import editor.InstagramShareScanListener;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.util.Util;

import zalneren.photovideomaker.videoeditor.NewAds.admob.AppOpenManager;
import zalneren.photovideomaker.videoeditor.NewAds.ads.nativeAds.NativeAdView;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.Select_Language.BaseLanguageActivity;

import adcallback.AdCallback;

import ads.AdManager;

import adresult.AdDismissResult;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;

@SuppressLint("WrongConstant")


public class VideoPlayer extends BaseLanguageActivity implements Player.EventListener {

    // Keeps the seek bar and the time labels in step with playback
    public CountDownTimer progressTimer = new CountDownTimer(1000000L, 10L) {


        // Empty, so once the full 1,000,000 ms span (about 16.7 minutes) has run out the seek bar
        // and labels stop updating until onRestart starts the timer again.
        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // The seek bar works directly in milliseconds: a 90 s video gives a maximum of 90000,
            // and the position is cast from long to int the same way.
            VideoPlayer.this.seekBar.setMax((int) VideoPlayer.this.player.getDuration());
            VideoPlayer.this.seekBar.setProgress((int) VideoPlayer.this.player.getCurrentPosition());
            // runOnUiThread runs the label update at once when already on the main thread and
            // otherwise posts it there.
            VideoPlayer.this.runOnUiThread(new Runnable() {
                public void run() {
                    // Total length on the right and current position on the left, both as minutes
                    // and seconds through formatTime.
                    VideoPlayer.this.rightPointerText.setText("" + VideoPlayer.formatTime(VideoPlayer.this.player.getDuration()));
                    VideoPlayer.this.leftPointerText.setText("" + VideoPlayer.formatTime(VideoPlayer.this.player.getCurrentPosition()));
                }
            });

        }
    };
    public TextView pathText;
    public ImageView backImage;
    public SimpleExoPlayer player;
    public PlayerView playerView;
    public LinearLayout whatsappShareLayout, facebookShareLayout, instagramShareLayout, moreShareLayout;
    /**
     * Last value reported by the seek bar, read when the user lifts their finger to decide where
     * to seek, in milliseconds.
     */
    public int seekProgress;
    public SeekBar seekBar;
    public TextView leftPointerText;
    public TextView rightPointerText;
    public String videoPath;

    @Override
    public final void onBackPressed() {

        // The timer is cancelled before the player is paused so no tick reads the player after the
        // screen starts closing.
        progressTimer.cancel();
        player.setPlayWhenReady(false);
        super.onBackPressed();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoplayer);

        pathText = findViewById(R.id.path);

        RelativeLayout relative_ads_view11 = (RelativeLayout) findViewById(R.id.relative_ads_views1);

        // The native ad loads only when ads are enabled and a native unit id is set; in both other
        // cases its container is hidden so no empty space is left.
        if (AppConfig.isAdEnabled(this)) {

            if (!AppConfig.nativeAdUnitId.equals("")) {
                NativeAdView show_native = findViewById(R.id.destinyNativeAds1);
                show_native.loadAd(this, AppConfig.nativeAdUnitId, new EmptyAdCallback());


            } else {
                relative_ads_view11.setVisibility(View.GONE);
            }
        } else {
            relative_ads_view11.setVisibility(View.GONE);
        }
        // Finishes the still-open SaveActivity, if any, so that going back from this screen does
        // not return to it.
        if (SaveActivity.instance != null) {
            SaveActivity.instance.finish();
        }
        // Clears the shared creation flags and swaps in fresh empty path and bitmap lists, so the
        // next creation starts with no leftover images.
        SharedState.isRunning = false;
        SharedState.isLoading = false;
        SharedState.isInitialized = false;
        SharedState.imagePaths = new ArrayList<>();
        SharedState.bitmaps = new ArrayList<>();

        moreShareLayout = findViewById(R.id.more_share);
        whatsappShareLayout = (LinearLayout) findViewById(R.id.whtsapp_share);
        facebookShareLayout = (LinearLayout) findViewById(R.id.fb_share);
        instagramShareLayout = (LinearLayout) findViewById(R.id.inst_share);
        backImage = (ImageView) findViewById(R.id.imageback);
        // Home button: with ads enabled, a set interstitial unit id and an ad already loaded, the
        // ad is shown and navigation waits for onAdClosed. If the ad is not loaded, one load is
        // requested and navigation happens at once. With no unit id it navigates at once. With ads
        // disabled it starts Start_Activity without finishing this screen, so it stays in the back
        // stack.
        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppConfig.isAdEnabled(VideoPlayer.this))
                {
                    if (!AppConfig.interstitialAdUnitId.equals(""))
                    {
                        if (AppConfig.interstitialAd.isLoaded())
                        {
                            AdManager.getInstance().showAd(VideoPlayer.this, AppConfig.interstitialAd, new AdCallback() {
                                @Override
                                public void onAdFailed() {

                                }

                                @Override
                                public void onAdDismissed(AdDismissResult result) {
                                    // Dismissal is only passed on here; moving to the start screen
                                    // happens in onAdClosed.
                                    result.proceed();
                                }

                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(VideoPlayer.this, Start_Activity.class);
                                    startActivity(intent);
                                    finish();
                                }

                            });


                        } else {
                            // interstitialRequested keeps repeated taps from starting a new load
                            // each time while one is already pending.
                            if (!AppConfig.interstitialRequested) {

                                AppConfig.interstitialAd = AdManager.getInstance().loadAd(VideoPlayer.this, AppConfig.interstitialAdUnitId);
                                AppConfig.interstitialRequested = true;
                            }
                            Intent intent = new Intent(VideoPlayer.this, Start_Activity.class);
                            startActivity(intent);
                            finish();

                        }
                    }
                    else
                    {
                            Intent intent = new Intent(VideoPlayer.this, Start_Activity.class);
                            startActivity(intent);
                            finish();
                    }
                }
                else
                {

                    Intent intent = new Intent(VideoPlayer.this, Start_Activity.class);
                    startActivity(intent);

                }
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        seekBar = (SeekBar) findViewById(R.id.sbVideo);
        playerView = findViewById(R.id.playerview);

        leftPointerText = (TextView)findViewById(R.id.left_pointer);
        rightPointerText = (TextView)findViewById(R.id.right_pointer);

        // EXTRA_TEXT must be present: the path is parsed and later has replace called on it, which
        // fails on null.
        videoPath = getIntent().getStringExtra(Intent.EXTRA_TEXT);

        Context applicationContext = getApplicationContext();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(applicationContext);
        DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(applicationContext);
        DefaultLoadControl loadControl = new DefaultLoadControl();
        // The player is built on the application context with explicit track selection, renderers
        // and buffering control.
        player = new SimpleExoPlayer.Builder(applicationContext, defaultRenderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();

        // The data source factory is given a user agent built from the app name and opens the
        // parsed URI, such as a file URI.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), Util.getUserAgent(getApplicationContext(), getResources().getString(R.string.app_name)));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        Uri uri = Uri.parse(videoPath);
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(MediaItem.fromUri(uri));

        // Both flags reset position and state, so playback starts from the beginning;
        // playWhenReady is left at false, so the video waits for a tap before playing.
        player.prepare(mediaSource, true, true);
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        player.addListener(this);
        playerView.setPlayer(this.player);
        // All touches on the player view are consumed and fed to the gesture detector. A single
        // tap toggles play and pause. In a double tap the first tap-up fires onSingleTapUp and the
        // second press fires onDoubleTap, so paused→playing stays playing and playing→paused
        // resumes: a double tap always ends playing.
        playerView.setOnTouchListener(new View.OnTouchListener() {
            public GestureDetector gestureDetector = new GestureDetector(VideoPlayer.this.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {

                public boolean onDoubleTap(MotionEvent e) {
                    if (!player.getPlayWhenReady()) {
                        player.setPlayWhenReady(true);
                    }
                    return super.onDoubleTap(e);
                }

                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // Flings are consumed so they do nothing to playback.
                    super.onFling(e1, e2, velocityX, velocityY);
                    return true;
                }

                public boolean onSingleTapUp(MotionEvent e) {
                    super.onSingleTapUp(e);
                    if (!player.getPlayWhenReady()) {
                        player.setPlayWhenReady(true);
                    } else {
                        player.setPlayWhenReady(false);
                    }
                    return true;
                }

                public void onLongPress(MotionEvent e) {
                    super.onLongPress(e);
                }
            });

            public boolean onTouch(View v, MotionEvent event) {
                this.gestureDetector.onTouchEvent(event);
                return true;
            }
        });
        // Started only after the player exists, because the first tick reads its duration and
        // position.
        progressTimer.start();
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Records every change, both user drags and the timer's own setProgress calls.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                VideoPlayer.this.seekProgress = progress;
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // On release the recorded value is used as a millisecond position in the current
            // window, e.g. 45000 seeks to 00:45. The labels are refreshed right away instead of
            // waiting for the next tick.
            public void onStopTrackingTouch(SeekBar seekBar) {
                VideoPlayer.this.seekBar.setProgress(VideoPlayer.this.seekProgress);
                SimpleExoPlayer exoPlayer = VideoPlayer.this.player;
                long position = VideoPlayer.this.seekProgress;

                exoPlayer.seekTo(exoPlayer.getCurrentWindowIndex(), position);
                VideoPlayer.this.runOnUiThread(new Runnable() {
                    public void run() {
                        VideoPlayer.this.rightPointerText.setText("" + VideoPlayer.formatTime(VideoPlayer.this.player.getDuration()));
                        VideoPlayer.this.leftPointerText.setText("" + VideoPlayer.formatTime(VideoPlayer.this.player.getCurrentPosition()));
                    }
                });
            }
        });

        String modifiedString = videoPath.replace("file://", "");
        pathText.setText(modifiedString);
        // Marquee scrolling needs single-line mode and the selected state, so long paths scroll
        // instead of being cut off.
        pathText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        pathText.setSingleLine(true);
        pathText.setSelected(true);
        // Each share button sets AppOpenManager disabled before the share flow and scans the plain
        // file path so it is registered with the media store. The listener given to the scan
        // receives the result and carries on with the share; onResume enables AppOpenManager
        // again.
        moreShareLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppOpenManager.getInstance().enabled = false;
                String videoPath1 = videoPath.replace("file://", "");
                MediaScannerConnection.scanFile(VideoPlayer.this.getApplicationContext(), new String[]{videoPath1}, null, new MoreShareScanListener(VideoPlayer.this));
            }
        });
        // Same flow as the other share buttons, with the WhatsApp listener receiving the scan
        // result.
        whatsappShareLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                AppOpenManager.getInstance().enabled = false;
                String videoPath1 = videoPath.replace("file://", "");
                String[] strArr = {videoPath1};
                VideoPlayer videoPlayer = VideoPlayer.this;
                MediaScannerConnection.scanFile(videoPlayer, strArr, null, new WhatsappShareScanListener(videoPlayer));
            }
        });

        // Same flow, with the Facebook listener receiving the scan result.
        facebookShareLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppOpenManager.getInstance().enabled = false;
                String videoPath1 = videoPath.replace("file://", "");
                String[] strArr = {videoPath1};
                VideoPlayer videoPlayer = VideoPlayer.this;
                MediaScannerConnection.scanFile(videoPlayer, strArr, null, new FacebookShareScanListener(videoPlayer));

            }
        });
        // Same flow, with the Instagram listener receiving the scan result.
        instagramShareLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppOpenManager.getInstance().enabled = false;
                String videoPath1 = videoPath.replace("file://", "");
                String[] strArr = {videoPath1};
                VideoPlayer videoPlayer = VideoPlayer.this;
                MediaScannerConnection.scanFile(videoPlayer, strArr, null, new InstagramShareScanListener(videoPlayer));

            }
        });

    }


    /**
     * The timer is stopped and the player released when the screen goes.
     */
    @Override
    public final void onDestroy() {
        progressTimer.cancel();
        // The player is released after the timer is cancelled, so no late tick reads a released
        // player.
        player.release();
        super.onDestroy();
    }

    /**
     * The timer stops while the screen is hidden and starts again when it comes back.
     */
    @Override
    public final void onStop() {
        progressTimer.cancel();
        super.onStop();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // start() begins a fresh 1,000,000 ms countdown, so the updates run again after the screen
        // comes back.
        progressTimer.start();
    }

    /**
     * The timer keeps ticking while paused.
     */
    @Override
    public final void onPause() {
        super.onPause();
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            // Playback is paused but not released, and onResume does not resume it, so the user
            // taps again to continue.
            currentPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set enabled again here because each share button disables it before leaving the screen.
        AppOpenManager.getInstance().enabled = true;
    }

    /**
     * Total minutes, then the seconds left over after whole minutes, each padded to two digits:
     * 90500 ms gives 1 and 90-60=30, so "01:30". Minutes are not wrapped into hours, so 3725000 ms
     * gives "62:05".
     */
    @SuppressLint("NewApi")
    public static String formatTime(long millis) {
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
               TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
    }

    /**
     * These Player.EventListener methods are required by the interface and left empty; this screen reacts to no
     * player events.
     */
    @Override
    public void onRepeatModeChanged(int value) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean value) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onLoadingChanged(boolean value) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {

    }


}
