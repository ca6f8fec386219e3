/*
 * Switches the main screen to the Love category when its tab is tapped.
 */
package app.editor;

import android.os.SystemClock;
import android.view.View;

import zalneren.photovideomaker.videoeditor.activities.MainActivity;

public final class LoveClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        if (SystemClock.elapsedRealtime() - this.activity.lastClickTime >= 800) {
            this.activity.lastClickTime = SystemClock.elapsedRealtime();
            // The shared make-video button is hidden on every accepted tap, and this listener
            // never shows it again.
            MainActivity.makeVideoButton.setVisibility(View.INVISIBLE);
            this.activity.selectTab("lovetxt");
            this.activity.loadCategories("Love");
        }
    }

    public LoveClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

}
