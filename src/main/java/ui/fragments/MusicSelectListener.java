/*
 * Returns the tapped song model to the activity that opened the music screen, then closes the
 * screen.
 */
package ui.fragments;

import android.app.Activity;
import android.content.Intent;

import listener.ItemSelectListener;

public final class MusicSelectListener implements ItemSelectListener {

    public final DefaultMusicFragment fragment;

    public MusicSelectListener(DefaultMusicFragment defaultMusicFragment) {
        this.fragment = defaultMusicFragment;
    }

    @Override
    public final void onItemSelected(final int i) {
        Intent data = new Intent();
        // The caller reads the model back under the "MODEL" key.
        data.putExtra("MODEL", fragment.activity.songModels.get(i));
        // The result must be set before finish so that it reaches the caller.
        fragment.getActivity().setResult(Activity.RESULT_OK, data);
        fragment.getActivity().finish();
    }

}
