/*
 * Starts playback as soon as a player prepared asynchronously reports that it is ready.
 */
package ui.fragments;

import android.media.MediaPlayer;

public final class PlaybackStartListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
