/*
 * Hides the swipe hint animation on the main screen when run; GONE also frees the space it took in
 * the layout.
 */
package app.editor;

import android.view.View;

import zalneren.photovideomaker.videoeditor.activities.MainActivity;

public final class HideSwipeHintTask implements Runnable {

    public final MainActivity activity;

    @Override
    public final void run() {
        this.activity.swipeLottie.setVisibility(View.GONE);
    }

    public HideSwipeHintTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

}
