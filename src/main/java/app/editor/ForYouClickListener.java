/*
 * Switches the main screen to the For You category when its tab is tapped.
 */
package app.editor;

import android.os.SystemClock;
import android.view.View;

import zalneren.photovideomaker.videoeditor.activities.MainActivity;

public final class ForYouClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // lastClickTime lives on the activity, so this 800 ms guard also blocks a tap here that
        // comes within 800 ms of another tab's accepted tap.
        if (SystemClock.elapsedRealtime() - this.activity.lastClickTime >= 800) {
            this.activity.lastClickTime = SystemClock.elapsedRealtime();
            MainActivity.makeVideoButton.setVisibility(View.INVISIBLE);
            this.activity.selectTab("fortxt");
            this.activity.loadCategories("For You");
        }
    }

    public ForYouClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

}
