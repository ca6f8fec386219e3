/*
 * Holds the EditPhotosActivity whose selectedImages and photosAdapter MovePhotoTask reaches
 * through its owner field.
 */
package app.editor;

import callbacks.ImageEditListener;
import zalneren.photovideomaker.videoeditor.activities.EditPhotosActivity;

public final class PhotoSelectedListener implements ImageEditListener {
    public final EditPhotosActivity activity;

    public PhotoSelectedListener(EditPhotosActivity editPhotosActivity) {
        this.activity = editPhotosActivity;
    }
}
