package app.photoeditor.video;

import com.google.android.material.tabs.TabLayout;

import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final Photo_to_video_main_Activity activity;

    public TabSelectionListener(Photo_to_video_main_Activity activity) {
        this.activity = activity;
    }

    /**
     * Reselecting and selecting both call onTabChosen, so either one triggers the same tab
     * handling; unselecting does nothing.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        activity.onTabChosen(tab);
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        activity.onTabChosen(tab);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) { }
}
