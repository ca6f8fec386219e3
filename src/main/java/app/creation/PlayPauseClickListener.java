/*
 * Toggles playback, using the play button's visibility as the state. A visible button means
 * paused, so a tap resumes the player from its current position, resumes the title animation and
 * hides the button. A hidden button means playing, so a tap pauses the player and animation and
 * shows the button. SaveClickListener and MusicCompletionListener also show the button when
 * playback stops, which keeps this state in step.
 */
package app.creation;

import android.view.View;

import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final MainEditActivity activity;

    @Override
    public final void onClick(View view) {
        if (activity.playPauseButton.getVisibility() == View.VISIBLE) {
            // Progress updates restart after 1 ms, replacing any loop still running. The player is
            // null-checked on both resume and pause.
            activity.handler.removeCallbacks(activity.progressRunnable);
            activity.handler.postDelayed(activity.progressRunnable, 1L);
            if (activity.player != null) {
                activity.player.seekTo(activity.player.getCurrentPosition());
                activity.player.start();
            }
            activity.lottieView.resumeAnimation();
            activity.playPauseButton.setVisibility(View.GONE);
        } else {
            if (activity.player != null) {
                activity.player.pause();
            }
            activity.playPauseButton.setVisibility(View.VISIBLE);
            activity.lottieView.pauseAnimation();
        }
    }

    public PlayPauseClickListener(final MainEditActivity activity) {
        this.activity = activity;
    }
}
