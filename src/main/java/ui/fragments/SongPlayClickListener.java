/*
 * Toggles a preview of the tapped song. When no song is playing or a different song is tapped, the
 * player is reset and starts preparing the new path. Tapping the song that is playing stops it.
 * Any failure clears the state and shows a message.
 */
package ui.fragments;

import android.widget.Toast;

import listener.ItemSelectListener;

import song.SongInfo;

import zalneren.photovideomaker.videoeditor.R;

public final class SongPlayClickListener implements ItemSelectListener {

    public final DeviceSongsFragment fragment;

    public SongPlayClickListener(DeviceSongsFragment deviceSongsFragment) {
        this.fragment = deviceSongsFragment;
    }

    @Override
    public final void onItemSelected(final int i) {
        try {
            SongInfo model = (SongInfo) fragment.songs.get(i);
            // Example: with selectedPath "/a.mp3", tapping "/b.mp3" starts b; tapping "/b.mp3"
            // again goes to the else branch and stops it.
            if (fragment.selectedPath.equalsIgnoreCase("") || !fragment.selectedPath.equals(model.path)) {
                // The reset must come first, because setDataSource works only on a player in the
                // idle state.
                fragment.resetSelection();
                fragment.mediaPlayer.setDataSource(model.path);
                // Playback begins in PlaybackStartListener once preparation finishes.
                fragment.mediaPlayer.prepareAsync();
                fragment.selectedPath = model.path;
                fragment.selectedFlags.set(i, true);

                fragment.adapter.notifyDataSetChanged();
            } else {
                fragment.selectedPath = "";
                fragment.resetSelection();
                fragment.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // An unplayable path lands here. The selection is cleared so that no row stays marked
            // as playing.
            e.printStackTrace();
            fragment.selectedPath = "";
            fragment.resetSelection();
            fragment.adapter.notifyDataSetChanged();
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.not_able_to_play_this_song), Toast.LENGTH_SHORT).show();
        }
    }
}
