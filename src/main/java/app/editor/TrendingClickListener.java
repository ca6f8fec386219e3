/*
 * Switches the main screen to the Trending category when its tab is tapped.
 */
package app.editor;

import android.os.SystemClock;
import android.view.View;

import zalneren.photovideomaker.videoeditor.activities.MainActivity;

public final class TrendingClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // Example: Pop is tapped at 2000 ms and Trending at 2500 ms, which gives 500, below 800,
        // so the shared lastClickTime blocks this tap.
        if (SystemClock.elapsedRealtime() - this.activity.lastClickTime >= 800) {
            this.activity.lastClickTime = SystemClock.elapsedRealtime();
            MainActivity.makeVideoButton.setVisibility(View.INVISIBLE);
            this.activity.selectTab("trendtxt");
            this.activity.loadCategories("Trending");
        }
    }

    public TrendingClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

}
