/*
 * Completion callback of the first FFmpeg run on the save screen. On success it shows 100% and
 * builds a timestamped .mp4 path in a folder under public Downloads. It then starts a second run
 * that combines the video at the activity's outputPath with the audio at SharedState.tempPath.
 * That run's completion goes to ExportDoneHandler and its progress to SaveResultListener.
 */
package app.editor;

import android.os.Environment;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import app.creation.SharedState;

import java.io.File;
import java.util.Date;
import java.util.Objects;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.activities.SaveActivity;

public final class SaveStartHandler implements ExecuteCallback {
    public final SaveActivity activity;

    public SaveStartHandler(SaveActivity saveActivity) {
        this.activity = saveActivity;
    }

    @Override
    public final void apply(long executionId, int i) {
        if (i == 0) {
            SaveActivity saveActivity = this.activity;
            saveActivity.progressText.setText("100%");
            saveActivity.seekBar.setProgress(100);
            String str = "";
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), str + saveActivity.getResources().getString(R.string.folder_name));
            File file2 = null;
            // The folder is created only when it is missing. This branch and the one below build
            // the same name: SharedState.outputPath, then a stamp of 12-hour hour, minute, second,
            // day, month and year joined by underscores, then ".mp4".
            if (!file.exists()) {
                file.mkdirs();
                String charSequence = DateFormat.format("hh_mm_ss_dd_MM_yyyy", new Date()).toString();
                StringBuilder builder = new StringBuilder(str);
                builder.append(SharedState.outputPath);
                builder.append(charSequence);
                builder.append(".mp4");
                file2 = new File(file, builder.toString());
            }
            if (file2 != null) {
                str = String.valueOf(file2);
            } else {
                String charSequence2 = DateFormat.format("hh_mm_ss_dd_MM_yyyy", new Date()).toString();
                StringBuilder builder2 = new StringBuilder(str);
                builder2.append(SharedState.outputPath);
                builder2.append(charSequence2);
                builder2.append(".mp4");
                str = String.valueOf(new File(file, builder2.toString()));
            }
            Objects.toString(saveActivity.getFilesDir());
            // -map 0:v takes the video from the first input and -map 1:a takes the audio from the
            // second. -c:v copy keeps the video stream without re-encoding, and -shortest ends the
            // output with the shorter input.
            FFmpeg.executeAsync("-i " + saveActivity.outputPath + " -i " + SharedState.tempPath + " -map 0:v -map 1:a -c:v copy " + "-shortest " + str, new ExportDoneHandler(saveActivity, str));
            Config.enableStatisticsCallback(new SaveResultListener(saveActivity));
        } else if (i != 255) {
            Toast.makeText(this.activity, String.format("Async command execution failed with returnCode=%d.", new Object[]{Integer.valueOf(i)}), Toast.LENGTH_LONG).show();
            this.activity.finish();
        }
    }
}
