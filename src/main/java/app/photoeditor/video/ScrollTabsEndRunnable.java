/*
 * Smoothly scrolls the activity's tab strip toward its right end, passing the strip's own width as
 * the target x.
 */
package app.photoeditor.video;

import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

public final class ScrollTabsEndRunnable implements Runnable {
    public final Photo_to_video_main_Activity activity;

    public ScrollTabsEndRunnable(Photo_to_video_main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.tabLayout.smoothScrollTo(activity.tabLayout.getWidth(), 0);
    }
}
