/*
 * Resets the editor when the track ends. The player is rewound to 0, the stored position is
 * cleared, the progress loop stops, and the play button returns with the play icon, so the next
 * tap restarts playback.
 */
package app.creation;

import android.media.MediaPlayer;
import android.view.View;

import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;
import zalneren.photovideomaker.videoeditor.R;

public final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MainEditActivity activity;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        activity.player.seekTo(0);
        // musicDuration is also the seek bar's max set on prepare, so the bar is left showing
        // full.
        activity.seekBar.setProgress(MainEditActivity.musicDuration);
        activity.currentPosition = 0.0D;
        activity.handler.removeCallbacks(activity.progressRunnable);
        activity.playPauseButton.setImageResource(R.drawable.play);
        activity.playPauseButton.setVisibility(View.VISIBLE);
    }

    public MusicCompletionListener(final MainEditActivity activity) {
        this.activity = activity;
    }
}
