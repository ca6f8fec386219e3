/*
 * Opens the tapped video in VideoPlayer with the file's absolute path as EXTRA_TEXT, after a
 * debounce shared with the delete button through adapter.lastClickTime. When the network is up, an
 * ad unit id is set and the shared interstitial is loaded, the ad is shown first and
 * VideoPlayCallback starts the player once it closes; in every other case the player starts at
 * once.
 */
package app.adapters;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import java.io.File;

import ads.AdManager;
import config.AppConfig;
import zalneren.photovideomaker.videoeditor.activities.VideoPlayer;

public final class VideoClickListener implements View.OnClickListener {
    public final int position;
    public final VideoFileAdapter adapter;

    public VideoClickListener(VideoFileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Taps within 800 ms of the previous one are ignored
        if (SystemClock.elapsedRealtime() - adapter.lastClickTime < 800) {
            return;
        }
        // Stamped before any branch, so a tap that only shows an ad still restarts the 800 ms
        // window.
        adapter.lastClickTime = SystemClock.elapsedRealtime();

        if (AppConfig.isNetworkAvailable(adapter.activity)) {
            if (!AppConfig.adUnitId.equals("")) {
                if (AppConfig.interstitialAd.isLoaded()) {
                    AdManager.getInstance().showAd(adapter.activity, AppConfig.interstitialAd, new VideoPlayCallback(this));
                    return;
                }

                // Starts one interstitial load for a later tap; this block runs only while
                // adLoaded is false, and the player still opens right away on this tap.
                if (!AppConfig.adLoaded) {
                    AppConfig.interstitialAd = AdManager.getInstance().loadAd(adapter.activity, AppConfig.adUnitId);
                    AppConfig.adLoaded = true;
                }
                Intent intent = new Intent(adapter.activity, VideoPlayer.class);
                // The element at position must be a File; the cast throws for any other element
                // type.
                intent.putExtra(Intent.EXTRA_TEXT, ((File) adapter.files.get(position)).getAbsolutePath());
                adapter.activity.startActivity(intent);
                return;
            }
            Intent intent1 = new Intent(adapter.activity, VideoPlayer.class);
            intent1.putExtra(Intent.EXTRA_TEXT, ((File) adapter.files.get(position)).getAbsolutePath());
            adapter.activity.startActivity(intent1);
            return;
        }
        Intent intent2 = new Intent(adapter.activity, VideoPlayer.class);
        intent2.putExtra(Intent.EXTRA_TEXT, ((File) adapter.files.get(position)).getAbsolutePath());
        adapter.activity.startActivity(intent2);
    }
}
