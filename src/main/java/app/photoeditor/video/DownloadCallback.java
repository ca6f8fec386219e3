/*
 * Receives export progress and completion from MovieExporter and moves both onto the UI thread of
 * the activity held by the MovieMaker. Progress travels through ProgressRunnable to
 * holder.setProgress. Completion ends in StartActivityTask opening the player with the file path
 * once the interstitial step is done.
 */
package app.photoeditor.video;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;

import java.io.File;

import ads.AdManager;
import config.AppConfig;
import export.MovieExporter;
import video.MovieMaker;
import zalneren.photovideomaker.videoeditor.activities.VideoPlayer;

public final class DownloadCallback implements MovieExporter.Callback {
    public final MovieMaker holder;
    public final File file;
    public final MovieExporter task;

    public DownloadCallback(MovieMaker holder, File file, long length, MovieExporter task) {
        this.holder = holder;
        this.file = file;
        this.task = task;
    }

    /**
     * Each update is posted as its own ProgressRunnable, so current and total are captured at call
     * time.
     */
    @Override
    public final void onProgress(int current, int total) {
        ((Activity) holder.host).runOnUiThread(new ProgressRunnable(this, current, total));
    }

    /** Closes the progress, then has the new video scanned and opened in the player (after an ad, if one is loaded). */
    @Override
    public final void onFinish(final boolean success) {
        // holder.host must be an Activity; otherwise the cast throws ClassCastException.
        final Activity activity = (Activity) holder.host;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                holder.exportDialog.dismiss();
                if (!success) {
                    android.widget.Toast.makeText(activity, zalneren.photovideomaker.videoeditor.R.string.failed, android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }
                // The file is scanned with a null completion callback, so the player is opened
                // without waiting for the scan to finish.
                MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, new String[]{"video/*"}, null);
                Intent intent = new Intent(activity, VideoPlayer.class).putExtra(Intent.EXTRA_TEXT, file.getPath());
                AdManager.getInstance().showInterstitial(activity, AppConfig.interstitialAd, new StartActivityTask(DownloadCallback.this, intent));
            }
        });
    }
}
