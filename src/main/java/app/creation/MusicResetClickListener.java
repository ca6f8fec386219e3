/*
 * Applies the music source chosen in the panel. It hides the play button and the panel, and for
 * "none" or "default" it resets the player, loads the matching file, prepares it, and starts it
 * from 0 with the title animation restarted and the seek bar at 0. "none" plays the Music/blank
 * file written by MusicPreparedListener and clears SharedState.tempPath. "default" plays music.mp3
 * from the output folder and stores that path in tempPath. Any other value, such as "local", only
 * changes visibility here.
 */
package app.creation;

import android.view.View;
import android.widget.Toast;

import java.io.IOException;

import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;

public final class MusicResetClickListener implements View.OnClickListener {
    public final MainEditActivity activity;

    @Override
    public final void onClick(View view) {
        activity.playPauseButton.setVisibility(View.GONE);
        activity.musicLayout.setVisibility(View.GONE);
        // The two checks are separate ifs, but the type holds a single value, so at most one
        // branch runs.
        if (activity.selectedMusicType.equals("none")) {
            activity.musicNameText.setText("None");
            try {
                activity.player.reset();
                String musicFilePath = activity.getFilesDir() + "/Music/blank";
                activity.player.setDataSource(musicFilePath);
                SharedState.tempPath = "";
                activity.player.prepare();
                activity.player.start();
                activity.lottieView.setProgress(0.0F);
                activity.lottieView.playAnimation();
                activity.player.seekTo(0);
                activity.player.start();
                activity.seekBar.setProgress(0);
            } catch (IOException ex) {
                // A load failure shows the exception text, in both branches.
                Toast.makeText(activity, (new StringBuilder()).append("").append(ex.toString()).toString(), Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }
        }
        if (activity.selectedMusicType.equals("default")) {
            activity.musicNameText.setText("Default");
            try {
                activity.player.reset();
                activity.player.setDataSource(SharedState.tempPath = activity.getFilesDir() + "/" + SharedState.outputPath + "/music.mp3");
                activity.player.prepare();
                activity.player.start();
                activity.lottieView.setProgress(0.0F);
                activity.lottieView.playAnimation();
                activity.player.seekTo(0);
                activity.player.start();
                activity.seekBar.setProgress(0);
            } catch (IOException ex) {
                Toast.makeText(activity, (new StringBuilder()).append("").append(ex.toString()).toString(), Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }
        }
    }

    public MusicResetClickListener(final MainEditActivity activity) {
        this.activity = activity;
    }
}
