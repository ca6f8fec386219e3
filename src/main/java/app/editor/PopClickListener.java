/*
 * Switches the main screen to the Pop category when its tab is tapped.
 */
package app.editor;

import android.os.SystemClock;
import android.view.View;

import zalneren.photovideomaker.videoeditor.activities.MainActivity;

public final class PopClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        if (SystemClock.elapsedRealtime() - this.activity.lastClickTime >= 800) {
            this.activity.lastClickTime = SystemClock.elapsedRealtime();
            MainActivity.makeVideoButton.setVisibility(View.INVISIBLE);
            // The 800 ms window is measured with SystemClock.elapsedRealtime rather than wall
            // time, so changing the device clock does not shift it.
            this.activity.selectTab("poptxt");
            this.activity.loadCategories("Pop");
        }
    }

    public PopClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

}
