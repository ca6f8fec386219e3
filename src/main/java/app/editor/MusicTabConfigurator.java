/*
 * Labels each music tab with the pager adapter's title at the same position.
 */
package app.editor;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import zalneren.photovideomaker.videoeditor.activities.MusicActivity;

public final class MusicTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final MusicActivity activity;

    public MusicTabConfigurator(MusicActivity musicActivity) {
        this.activity = musicActivity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // titles needs an entry for every page, or this throws IndexOutOfBoundsException.
        tab.setText((CharSequence) this.activity.pagerAdapter.titles.get(i));
    }

}
