/*
 * Chooses local music as the source. It records "local" on the activity, hides the music panel,
 * sets the shared isRunning flag, and then opens the music list screen so the user can pick a
 * track.
 */
package app.creation;

import android.content.Intent;
import android.view.View;

import zalneren.photovideomaker.videoeditor.AddMusic.MusicListActivity;
import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;

public final class LocalMusicClickListener implements View.OnClickListener {
    public final MainEditActivity activity;

    @Override
    public final void onClick(View view) {
        activity.selectedMusicType = "local";
        activity.musicLayout.setVisibility(View.GONE);
        SharedState.isRunning = true;
        activity.startActivity(new Intent(activity, MusicListActivity.class));
    }

    public LocalMusicClickListener(final MainEditActivity activity) {
        this.activity = activity;
    }
}
