/*
 * Opens the image replacement screen from a dialog shown by the edit adapter, then closes the
 * dialog if it is still showing. Before launching, it sets SharedState.isInitialized to true and
 * isLoading to false, whereas CropImageClickListener sets both to true.
 */
package app.creation;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import zalneren.photovideomaker.videoeditor.Gallery.ReplaceImageActivity;

public final class ReplaceImageClickListener implements View.OnClickListener {
    public final EditItemAdapter holder;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        SharedState.isInitialized = true;
        SharedState.isLoading = false;
        Intent intent = new Intent(holder.activity.getApplicationContext(), ReplaceImageActivity.class);
        holder.activity.startActivity(intent);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public ReplaceImageClickListener(final EditItemAdapter holder,Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }
}
