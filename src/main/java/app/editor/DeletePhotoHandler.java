/*
 * Handles a delete request for the photo at a given index in EditPhotosActivity.selectedImages. It
 * shows a confirmation dialog whose yes button passes that index to RemovePhotoClickListener. When
 * the list is too short, it shows a notice dialog with only an OK button instead.
 */
package app.editor;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import callbacks.DeleteCallback;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.activities.EditPhotosActivity;

public final class DeletePhotoHandler implements DeleteCallback {
    public final EditPhotosActivity activity;

    public DeletePhotoHandler(EditPhotosActivity editPhotosActivity) {
        this.activity = editPhotosActivity;
    }

    @Override
    public final void onAction(int i) {
        // More than 3 means the list still holds at least 3 photos after one is removed. With 4
        // photos the confirmation appears, and with 3 the refusal appears.
        if (this.activity.selectedImages.size() > 3) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.activity);
            builder.setTitle(this.activity.getString(R.string.app_name));
            builder.setMessage(this.activity.getString(R.string.are_you_sure_remove_photo));
            builder.setPositiveButton(this.activity.getString(R.string.yes_remove), new RemovePhotoClickListener(this, i));
            builder.setNegativeButton(R.string.no, new DismissClickListener());
            builder.show();
            return;
        }
        MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(this.activity);
        builder2.setTitle(this.activity.getString(R.string.app_name));
        builder2.setMessage(this.activity.getString(R.string.cant_delete_min_3_photos_needed));
        builder2.setPositiveButton(this.activity.getString(R.string.ok), new DismissClickListener());
        builder2.show();
    }
}
