/*
 * Starts playback as soon as a player finishes preparing asynchronously.
 */
package zalneren.photovideomaker.videoeditor.fragments;

import android.media.MediaPlayer;

public final  class PreparedListener implements  android.media.MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer player) {
        player.start();
    }
}
