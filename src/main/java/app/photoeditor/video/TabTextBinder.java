/*
 * Labels each tab that TabLayoutMediator creates from the activity's pager adapter: the titles
 * entry at the tab's position sets the text, and the durations entry at the same position sets the
 * icon resource.
 */
package app.photoeditor.video;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

public final class TabTextBinder implements TabLayoutMediator.TabConfigurationStrategy {
    public final Photo_to_video_main_Activity activity;

    public TabTextBinder(Photo_to_video_main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText((CharSequence) activity.pagerAdapter.titles.get(position));
        // durations entries must be Integer resource ids, and both lists need an entry for every
        // position.
        tab.setIcon((Integer) activity.pagerAdapter.durations.get(position));
    }
}
