/*
 * Closes the photo editing screen without setting a result or starting the next screen, so unlike
 * DonePhotosClickListener it does not pass the selected list on.
 */
package app.editor;

import android.view.View;

import zalneren.photovideomaker.videoeditor.activities.EditPhotosActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final EditPhotosActivity activity;

    public FinishClickListener(EditPhotosActivity editPhotosActivity) {
        this.activity = editPhotosActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
