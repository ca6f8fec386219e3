/*
 * Opens the crop screen for one image from a dialog shown by the edit adapter. It first sets two
 * shared flags to true and stores an image index on the activity. It then launches CropActivity
 * with the current position and an image path as extras, and closes the dialog if it is still
 * showing.
 */
package app.creation;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.io.File;

import zalneren.photovideomaker.videoeditor.CropImage.CropActivity;

public final class CropImageClickListener implements View.OnClickListener {
    public final EditItemAdapter holder;
    public final int position;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        SharedState.isInitialized = true;
        SharedState.isLoading = true;
        Intent intent = new Intent(holder.activity.getApplicationContext(), CropActivity.class);
        File imagesDir = new File(holder.activity.getFilesDir() + "/" + SharedState.outputPath + "/images");
        if (imagesDir.exists()) {
            int fileCount = imagesDir.list().length;
            // The index is the shared current position plus the files already in the output's
            // images folder. For example, position 2 with 5 files gives 7, and with no folder it
            // is just 2.
            holder.activity.imageIndex = SharedState.currentPosition + fileCount;
        } else {
            holder.activity.imageIndex = SharedState.currentPosition;
        }
        // The "pos" extra comes from shared state, while the path comes from this listener's own
        // list position.
        intent.putExtra("pos", SharedState.currentPosition);
        intent.putExtra("path", SharedState.imagePaths.get(position));
        holder.activity.startActivity(intent);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public CropImageClickListener(final EditItemAdapter holder,int position, Dialog dialog) {
        this.holder = holder;
        this.position = position;
        this.dialog = dialog;
    }
}
