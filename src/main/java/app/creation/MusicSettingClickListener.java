/*
 * Opens a dialog on MainEditActivity where the user picks the music source: none, default or
 * local. The dialog starts by highlighting the activity's current selectedMusicType. Each row tap
 * stores the choice in selectedMusicType and repaints the three rows. The got-it button applies
 * the choice: none plays a blank track, default plays the template's music.mp3, and local opens
 * MusicListActivity, possibly after an interstitial ad. The opening click and the got-it button
 * share activity.lastUpdateTime as an 800 ms debounce.
 */
package app.creation;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import ads.AdManager;
import adcallback.AdCallback;
import config.AppConfig;
import adresult.AdDismissResult;
import zalneren.photovideomaker.videoeditor.AddMusic.MusicListActivity;
import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;
import zalneren.photovideomaker.videoeditor.R;

public final class MusicSettingClickListener implements View.OnClickListener {
    /**
     * The editing screen whose player, views, selectedMusicType and lastUpdateTime this listener
     * reads and changes.
     */
    public final MainEditActivity activity;

    @Override
    public final void onClick(View view) {
        // Ignores a tap less than 800 ms after the last one recorded in lastUpdateTime.
        if (SystemClock.elapsedRealtime() - this.activity.lastUpdateTime >= 800) {
            this.activity.lastUpdateTime = SystemClock.elapsedRealtime();
            Dialog dialog = new Dialog(this.activity, R.style.UserDialog1);
            // The no-title feature has to be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_musicsetting);
            // The dialog cannot be cancelled, so the back key does not close it and only the
            // got-it button dismisses it.
            dialog.setCancelable(false);
            dialog.show();
            // The none row uses the none* views, the default row uses the local* views, and the
            // local row uses the music* views.
            RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.none_lindialog);
            RelativeLayout relativeLayout3 = (RelativeLayout) dialog.findViewById(R.id.default_lindialog);
            RelativeLayout relativeLayout5 = (RelativeLayout) dialog.findViewById(R.id.local_lindialog);
            ImageView imageView = (ImageView) dialog.findViewById(R.id.localimageicon);
            ImageView imageView3 = (ImageView) dialog.findViewById(R.id.musicimageicon);
            ImageView imageView5 = (ImageView) dialog.findViewById(R.id.noneimageicon);
            ImageView imageView7 = (ImageView) dialog.findViewById(R.id.localimage);
            ImageView imageView9 = (ImageView) dialog.findViewById(R.id.musicimage);
            ImageView imageView11 = (ImageView) dialog.findViewById(R.id.noneimage);
            TextView textView = (TextView) dialog.findViewById(R.id.localtexticon);
            TextView textView3 = (TextView) dialog.findViewById(R.id.musictexticon);
            TextView textView5 = (TextView) dialog.findViewById(R.id.nonetexticon);
            TextView textView9 = (TextView) dialog.findViewById(R.id.gotittxt);
            // Highlights the current choice in black (#000000) and greys out the other two
            // (#8F8F8F). If selectedMusicType is any other string, every view keeps its layout
            // default. If it is null, equals throws NullPointerException.
            if (this.activity.selectedMusicType.equals("none")) {
                imageView5.setImageResource(R.drawable.select);
                imageView3.setImageResource(R.drawable.no_select);
                imageView.setImageResource(R.drawable.no_select);
                textView5.setTextColor(Color.parseColor("#000000"));
                textView3.setTextColor(Color.parseColor("#8F8F8F"));
                textView.setTextColor(Color.parseColor("#8F8F8F"));
                imageView11.setColorFilter(Color.parseColor("#000000"));
                imageView9.setColorFilter(Color.parseColor("#8F8F8F"));
                imageView7.setColorFilter(Color.parseColor("#8F8F8F"));
            } else if (this.activity.selectedMusicType.equals("default")) {
                imageView.setImageResource(R.drawable.select);
                imageView3.setImageResource(R.drawable.no_select);
                imageView5.setImageResource(R.drawable.no_select);
                textView5.setTextColor(Color.parseColor("#8F8F8F"));
                textView3.setTextColor(Color.parseColor("#8F8F8F"));
                textView.setTextColor(Color.parseColor("#000000"));
                imageView11.setColorFilter(Color.parseColor("#8F8F8F"));
                imageView9.setColorFilter(Color.parseColor("#8F8F8F"));
                imageView7.setColorFilter(Color.parseColor("#000000"));
            } else if (this.activity.selectedMusicType.equals("local")) {
                imageView3.setImageResource(R.drawable.select);
                imageView.setImageResource(R.drawable.no_select);
                imageView5.setImageResource(R.drawable.no_select);
                textView5.setTextColor(Color.parseColor("#8F8F8F"));
                textView3.setTextColor(Color.parseColor("#000000"));
                textView.setTextColor(Color.parseColor("#8F8F8F"));
                imageView11.setColorFilter(Color.parseColor("#8F8F8F"));
                imageView9.setColorFilter(Color.parseColor("#000000"));
                imageView7.setColorFilter(Color.parseColor("#8F8F8F"));
            }
            // Row taps only record the choice and repaint. No audio changes until the got-it
            // button is pressed.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    activity.selectedMusicType = "none";
                    imageView5.setImageResource(R.drawable.select);
                    imageView3.setImageResource(R.drawable.no_select);
                    imageView.setImageResource(R.drawable.no_select);
                    textView5.setTextColor(Color.parseColor("#000000"));
                    textView3.setTextColor(Color.parseColor("#8F8F8F"));
                    textView.setTextColor(Color.parseColor("#8F8F8F"));
                    imageView11.setColorFilter(Color.parseColor("#000000"));
                    imageView9.setColorFilter(Color.parseColor("#8F8F8F"));
                    imageView7.setColorFilter(Color.parseColor("#8F8F8F"));
                }
            });
            relativeLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    activity.selectedMusicType = "default";
                    imageView.setImageResource(R.drawable.select);
                    imageView3.setImageResource(R.drawable.no_select);
                    imageView5.setImageResource(R.drawable.no_select);
                    textView5.setTextColor(Color.parseColor("#8F8F8F"));
                    textView3.setTextColor(Color.parseColor("#8F8F8F"));
                    textView.setTextColor(Color.parseColor("#000000"));
                    imageView11.setColorFilter(Color.parseColor("#8F8F8F"));
                    imageView9.setColorFilter(Color.parseColor("#8F8F8F"));
                    imageView7.setColorFilter(Color.parseColor("#000000"));
                }
            });
            relativeLayout5.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    activity.selectedMusicType = "local";
                    imageView3.setImageResource(R.drawable.select);
                    imageView.setImageResource(R.drawable.no_select);
                    imageView5.setImageResource(R.drawable.no_select);
                    textView5.setTextColor(Color.parseColor("#8F8F8F"));
                    textView3.setTextColor(Color.parseColor("#000000"));
                    textView.setTextColor(Color.parseColor("#8F8F8F"));
                    imageView11.setColorFilter(Color.parseColor("#8F8F8F"));
                    imageView9.setColorFilter(Color.parseColor("#000000"));
                    imageView7.setColorFilter(Color.parseColor("#8F8F8F"));
                }
            });
            textView9.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Shares lastUpdateTime with the opening click, so a got-it tap within 800 ms
                    // of opening the dialog is ignored and the dialog stays open.
                    if (SystemClock.elapsedRealtime() - activity.lastUpdateTime >= 800) {
                        activity.lastUpdateTime = SystemClock.elapsedRealtime();
                        // Both views are hidden whichever source is chosen.
                        activity.playPauseButton.setVisibility(View.GONE);
                        activity.musicLayout.setVisibility(View.GONE);
                        // Each branch sets the label shown for the chosen source before touching
                        // the player.
                        if (activity.selectedMusicType.equals("none")) {
                            activity.musicNameText.setText("None");
                            try {
                                // reset returns the MediaPlayer to its idle state, which
                                // setDataSource requires.
                                activity.player.reset();
                                String str = activity.getFilesDir() + "/Music/blank";
                                activity.player.setDataSource(str);
                                SharedState.tempPath = "";
                                // prepare is synchronous, so an unreadable blank file fails here
                                // and lands in the catch below.
                                activity.player.prepare();
                                activity.player.start();
                                activity.lottieView.setProgress(0.0f);
                                activity.lottieView.playAnimation();
                                // Seeking back to 0 after the animation restarts makes audio,
                                // animation and seek bar all begin from the start together.
                                activity.player.seekTo(0);
                                activity.player.start();
                                activity.seekBar.setProgress(0);
                            } catch (IOException e) {
                                // Only the none branch shows the failure to the user.
                                Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        } else if (activity.selectedMusicType.equals("default")) {
                            activity.musicNameText.setText("Default");
                            try {
                                // Same sequence as the none branch, except the source is music.mp3
                                // in the folder named by SharedState.outputPath.
                                activity.player.reset();
                                // Plays music.mp3 from the current template folder; the render muxes it again.
                                activity.player.setDataSource(SharedState.tempPath = activity.getFilesDir() + "/" + SharedState.outputPath + "/music.mp3");
                                activity.player.prepare();
                                activity.player.start();
                                activity.lottieView.setProgress(0.0f);
                                activity.lottieView.playAnimation();
                                activity.player.seekTo(0);
                                activity.player.start();
                                activity.seekBar.setProgress(0);
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        } else if (activity.selectedMusicType.equals("local")) {
                            // isRunning is set before leaving for MusicListActivity, whichever of
                            // the launch paths below is taken.
                            SharedState.isRunning = true;
                            // Every branch opens MusicListActivity. The ad is shown first only
                            // when the device is online, an ad id is set and the interstitial is
                            // loaded.
                            if (AppConfig.isOnline(activity)) {
                                if (!AppConfig.interstitialAdId.equals("")) {
                                    if (AppConfig.interstitialAd.isLoaded()) {
                                        AdManager.getInstance().showInterstitial(activity, AppConfig.interstitialAd, new AdCallback() {
                                            @Override
                                            public final void onAdClosed() {
                                                // Opens the music list only after the ad closes. The
                                                // dialog itself was already dismissed when
                                                // showInterstitial returned.
                                                Intent intent = new Intent(activity, MusicListActivity.class);
                                                activity.startActivity(intent);
                                            }

                                            @Override
                                            public final void onAdResult(AdDismissResult adDismissResult) {
                                                adDismissResult.handle();
                                            }

                                            @Override
                                            public final void onAdShown() {
                                            }
                                        });
                                    } else {
                                        // Requests an interstitial at most once while
                                        // interstitialRequested stays true. The music list opens
                                        // right away without waiting for it.
                                        if (!AppConfig.interstitialRequested) {
                                            AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(activity, AppConfig.interstitialAdId);
                                            AppConfig.interstitialRequested = true;
                                        }
                                        Intent intent = new Intent(activity, MusicListActivity.class);
                                        activity.startActivity(intent);
                                    }
                                } else {
                                    Intent intent2 = new Intent(activity, MusicListActivity.class);
                                    activity.startActivity(intent2);
                                }
                            } else {
                                Intent intent22 = new Intent(activity, MusicListActivity.class);
                                activity.startActivity(intent22);
                            }
                        }
                        // Runs for every choice, including after a caught playback failure. If
                        // selectedMusicType matched none of the three values, it only hides the
                        // two views and closes the dialog.
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Takes the editing activity whose state the dialog reads and changes.
     */
    public MusicSettingClickListener(MainEditActivity mainEditActivity) {
        this.activity = mainEditActivity;
    }
}
