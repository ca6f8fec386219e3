/*
 * Stops any preview, returns the tapped song's path and name to the activity that opened this
 * screen, and closes the screen.
 */
package ui.fragments;

import android.app.Activity;
import android.content.Intent;

import listener.ItemSelectListener;

import song.SongInfo;

public final class SongPickListener implements ItemSelectListener {

    public final DeviceSongsFragment fragment;

    public SongPickListener(DeviceSongsFragment deviceSongsFragment) {
        this.fragment = deviceSongsFragment;
    }

    @Override
    public final void onItemSelected(final int i) {
        // The player is null once the fragment's view has been destroyed.
        if (fragment.mediaPlayer != null)
            fragment.mediaPlayer.stop();
        SongInfo model = (SongInfo) fragment.songs.get(i);
        Intent data = new Intent();
        // The value is the file path string from the media store, not a Uri object.
        data.putExtra("SONG_URI", model.path);
        data.putExtra("NAME", model.name);
        fragment.getActivity().setResult(Activity.RESULT_OK, data);
        fragment.getActivity().finish();
    }

}
