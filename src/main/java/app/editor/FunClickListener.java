/*
 * Switches the main screen to the Fun category when its tab is tapped.
 */
package app.editor;

import android.os.SystemClock;
import android.view.View;

import zalneren.photovideomaker.videoeditor.activities.MainActivity;

public final class FunClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // Example: an accepted tap at 5000 ms and a next tap at 5600 ms give 600, below 800, so
        // the second is ignored and lastClickTime stays 5000.
        if (SystemClock.elapsedRealtime() - this.activity.lastClickTime >= 800) {
            this.activity.lastClickTime = SystemClock.elapsedRealtime();
            MainActivity.makeVideoButton.setVisibility(View.INVISIBLE);
            this.activity.selectTab("funtxt");
            this.activity.loadCategories("Fun");
        }
    }

    public FunClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

}
