/*
 * Completion callback for the final FFmpeg export, holding the save activity and the path of the
 * written video. On success it registers the file with the media scanner and finishes the gallery,
 * edit and main screens whose static instances are set. It then opens VideoPlayer with the path as
 * the text extra. When ads are allowed and one is loaded, it first shows an interstitial, and
 * PlayerOpenTask performs the same player launch once that ad finishes.
 */
package app.editor;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import ads.AdManager;
import config.AppConfig;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import zalneren.photovideomaker.videoeditor.Gallery.GalleryNewActivity;
import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;
import zalneren.photovideomaker.videoeditor.activities.MainActivity;
import zalneren.photovideomaker.videoeditor.activities.SaveActivity;
import zalneren.photovideomaker.videoeditor.activities.VideoPlayer;

public final class ExportDoneHandler implements ExecuteCallback {
    public final SaveActivity activity;
    public final String outputPath;

    public ExportDoneHandler(SaveActivity saveActivity, String str) {
        this.activity = saveActivity;
        this.outputPath = str;
    }

    @Override
    public final void apply(long executionId, int i) {
        // Return code 0 means success. 255 is ignored, and any other code is shown in a toast
        // and closes the save screen.
        if (i == 0) {
            MediaScannerConnection.scanFile(this.activity, new String[]{this.outputPath}, new String[]{"video/*"}, null);
            // Each static instance is checked for null because that screen may not exist; a
            // finished screen is not returned to from the player.
            Activity galleryNewActivity = GalleryNewActivity.instance;
            if (galleryNewActivity != null) {
                galleryNewActivity.finish();
            }
            Activity mainEditActivity = MainEditActivity.instance;
            if (mainEditActivity != null) {
                mainEditActivity.finish();
            }
            Activity mainActivity = MainActivity.activeInstance;
            if (mainActivity != null) {
                mainActivity.finish();
            }
            if (AppConfig.canShowAds(this.activity.getApplicationContext())) {
                // An empty interstitialId skips the ad path. When no ad is loaded yet, a load is
                // requested only while interstitialRequested is false, the flag is then set, and
                // the player opens at once without waiting for the load.
                if (!AppConfig.interstitialId.equals("")) {
                    if (AppConfig.interstitialAd.isLoaded()) {
                        // The player launch moves into PlayerOpenTask, so the save screen stays
                        // open until that ad callback runs.
                        AdManager.getInstance().showInterstitial(this.activity.getApplicationContext(), AppConfig.interstitialAd, new PlayerOpenTask(this));
                    } else {
                        if (!AppConfig.interstitialRequested) {
                            AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(this.activity.getApplicationContext(), AppConfig.interstitialId);
                            AppConfig.interstitialRequested = true;
                        }
                        Intent intent = new Intent(this.activity.getApplicationContext(), VideoPlayer.class);
                        intent.putExtra("android.intent.extra.TEXT", this.outputPath);
                        this.activity.startActivity(intent);
                        this.activity.finish();
                    }
                } else {
                    Intent intent2 = new Intent(this.activity.getApplicationContext(), VideoPlayer.class);
                    intent2.putExtra("android.intent.extra.TEXT", this.outputPath);
                    this.activity.startActivity(intent2);
                    this.activity.finish();
                }
            } else {
                Intent intent3 = new Intent(this.activity.getApplicationContext(), VideoPlayer.class);
                intent3.putExtra("android.intent.extra.TEXT", this.outputPath);
                this.activity.startActivity(intent3);
                this.activity.finish();
            }
        } else if (i != 255) {
            Toast.makeText(this.activity, String.format("Async command execution failed with returnCode=%d.", new Object[]{Integer.valueOf(i)}), Toast.LENGTH_LONG).show();
            this.activity.finish();
        }
    }
}
