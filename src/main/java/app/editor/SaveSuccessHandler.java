/*
 * Completion callback for an FFmpeg run whose result is the file at SaveActivity.outputPath. On
 * success it registers the file with the media scanner and finishes the gallery, edit and main
 * screens whose static instances are set. It then opens VideoPlayer on that path and closes the
 * save screen. Unlike ExportDoneHandler, it never shows an interstitial.
 */
package app.editor;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import zalneren.photovideomaker.videoeditor.Gallery.GalleryNewActivity;
import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;
import zalneren.photovideomaker.videoeditor.activities.MainActivity;
import zalneren.photovideomaker.videoeditor.activities.SaveActivity;
import zalneren.photovideomaker.videoeditor.activities.VideoPlayer;

public final class SaveSuccessHandler implements ExecuteCallback {
    public final SaveActivity activity;

    public SaveSuccessHandler(SaveActivity saveActivity) {
        this.activity = saveActivity;
    }

    @Override
    public final void apply(long executionId, int i) {
        // Return code 0 means success. 255 is ignored, and any other code is shown in a toast
        // and closes the save screen.
        if (i == 0) {
            // The scan and the player both use the activity's outputPath, so that field must
            // already point at the finished video when this callback runs.
            MediaScannerConnection.scanFile(this.activity, new String[]{this.activity.outputPath}, new String[]{"video/*"}, null);
            // Each static instance may be null when that screen is not alive, so each is checked
            // before it is finished.
            Activity galleryNewActivity = GalleryNewActivity.instance;
            if (galleryNewActivity != null) {
                galleryNewActivity.finish();
            }
            Activity mainEditActivity = MainEditActivity.instance;
            if (mainEditActivity != null) {
                mainEditActivity.finish();
            }
            Activity mainActivity = MainActivity.activeInstance;
            if (mainActivity != null) {
                mainActivity.finish();
            }
            Intent intent = new Intent(this.activity.getApplicationContext(), VideoPlayer.class);
            intent.putExtra("android.intent.extra.TEXT", this.activity.outputPath);
            this.activity.startActivity(intent);
            this.activity.finish();
        } else if (i != 255) {
            Toast.makeText(this.activity, String.format("Async command execution failed with returnCode=%d.", new Object[]{Integer.valueOf(i)}), Toast.LENGTH_LONG).show();
            this.activity.finish();
        }
    }
}
