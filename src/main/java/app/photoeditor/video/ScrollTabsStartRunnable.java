/*
 * Smoothly scrolls the activity's tab strip back to x 0, its leftmost position.
 */
package app.photoeditor.video;

import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

public final class ScrollTabsStartRunnable implements Runnable {
    public final Photo_to_video_main_Activity activity;

    public ScrollTabsStartRunnable(Photo_to_video_main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.tabLayout.smoothScrollTo(0, 0);
    }
}
