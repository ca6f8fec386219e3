/*
 * Closes the music screen on tap by finishing its activity, which returns the user to the screen
 * below it.
 */
package app.editor;

import android.view.View;

import zalneren.photovideomaker.videoeditor.activities.MusicActivity;

public final class MusicBackClickListener implements View.OnClickListener {

    public final MusicActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public MusicBackClickListener(MusicActivity musicActivity) {
        this.activity = musicActivity;
    }

}
