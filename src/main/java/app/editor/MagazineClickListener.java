/*
 * Switches the main screen to the Magazine category when its tab is tapped.
 */
package app.editor;

import android.os.SystemClock;
import android.view.View;

import zalneren.photovideomaker.videoeditor.activities.MainActivity;

public final class MagazineClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        if (SystemClock.elapsedRealtime() - this.activity.lastClickTime >= 800) {
            // lastClickTime is updated only on accepted taps, so a fast run of taps is measured
            // from the first accepted one, not from the latest tap.
            this.activity.lastClickTime = SystemClock.elapsedRealtime();
            MainActivity.makeVideoButton.setVisibility(View.INVISIBLE);
            this.activity.selectTab("magtxt");
            this.activity.loadCategories("Magazine");
        }
    }

    public MagazineClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

}
