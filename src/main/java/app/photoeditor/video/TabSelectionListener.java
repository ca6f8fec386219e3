package app.photoeditor.video;

import com.google.android.material.tabs.TabLayout;

import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

public final class TabSelectionListener implements TabLayout.d_2 {
    public final Photo_to_video_main_Activity activity;

    public TabSelectionListener(Photo_to_video_main_Activity activity) {
        this.activity = activity;
    }

    /**
     * Callbacks a and b both call onTabChosen, so either one triggers the same tab handling; c
     * does nothing.
     */
    @Override
    public final void a(TabLayout.Tab tab) {
        activity.onTabChosen(tab);
    }

    @Override
    public final void b(TabLayout.Tab tab) {
        activity.onTabChosen(tab);
    }

    @Override
    public final void c() { }
}
