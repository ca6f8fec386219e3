/*
 * Confirm button of the delete dialog: it removes the photo at the index captured when the dialog
 * was built, then refreshes the list.
 */
package app.editor;

import android.content.DialogInterface;

public final class RemovePhotoClickListener implements DialogInterface.OnClickListener {
    public final DeletePhotoHandler activity;
    public final int index;

    public RemovePhotoClickListener(DeletePhotoHandler deletePhotoHandler, int i) {
        this.activity = deletePhotoHandler;
        this.index = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.activity.selectedImages.remove(this.index);
        // A full refresh rebinds every row, since every item after the removed one moves up one
        // position.
        this.activity.activity.photosAdapter.notifyDataSetChanged();
    }
}
