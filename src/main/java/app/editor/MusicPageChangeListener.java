/*
 * Reacts to page changes in the music screen's pager by looking at the fragment behind the
 * selected page. Page 0 maps to the first fragment in the activity's fragment manager, and any
 * other page maps to the second.
 */
package app.editor;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import zalneren.photovideomaker.videoeditor.activities.MusicActivity;
import zalneren.photovideomaker.videoeditor.models.DefaultSongModel;
import ui.fragments.DefaultMusicFragment;
import ui.fragments.DeviceSongsFragment;

public final class MusicPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final MusicActivity activity;

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        // Both fragments must be present before either is indexed, so a callback that sees fewer
        // than two fragments returns without touching the list.
        if (this.activity.getSupportFragmentManager().getFragments() != null && this.activity.getSupportFragmentManager().getFragments().size() >= 2) {
            if (i == 0) {
                // Each cast runs only after an instanceof check, and a null song list is skipped,
                // so a different fragment order or a list that is not yet loaded is ignored.
                if (this.activity.getSupportFragmentManager().getFragments().get(0) instanceof DefaultMusicFragment) {
                    ArrayList<DefaultSongModel> modelBuildUp = ((DefaultMusicFragment) this.activity.getSupportFragmentManager().getFragments().get(0)).activity.songModels;
                    if (modelBuildUp != null) {
                        modelBuildUp.size();
                        return;
                    }
                    return;
                }
            } else if (this.activity.getSupportFragmentManager().getFragments().get(1) instanceof DeviceSongsFragment) {
                ArrayList songs = ((DeviceSongsFragment) this.activity.getSupportFragmentManager().getFragments().get(1)).songs;
                if (songs != null) {
                    songs.size();
                }
            }
        }
    }

    public MusicPageChangeListener(MusicActivity musicActivity) {
        this.activity = musicActivity;
    }

}
