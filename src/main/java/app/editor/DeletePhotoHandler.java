package app.editor;

import androidx.appcompat.app.AlertController;

import callbacks.DeleteCallback;
import d8.b_2;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.activities.EditPhotosActivity;

public final class DeletePhotoHandler implements DeleteCallback {
    public final EditPhotosActivity activity;

    public DeletePhotoHandler(EditPhotosActivity editPhotosActivity) {
        this.activity = editPhotosActivity;
    }

    @Override
    public final void onConfirm(int i) {
        // More than three photos must be present, so that at least three still remain after a
        // removal.
        if (this.activity.selectedImages.size() > 3) {
            b_2 builder = new b_2(this.activity);
            String string = this.activity.getString(R.string.app_name);
            AlertController.b_2 params = builder.a;
            params.d = string;
            params.f = this.activity.getString(R.string.are_you_sure_remove_photo);
            RemovePhotoClickListener removePhotoClickListener = new RemovePhotoClickListener(this, i);
            builder.e(this.activity.getString(R.string.yes_remove), removePhotoClickListener);
            CancelClickListener cancelClickListener = new CancelClickListener();
            AlertController.b_2 params2 = builder.a;
            params2.g = params2.a.getText(R.string.no);
            builder.a.h = cancelClickListener;
            builder.d();
            return;
        }
        b_2 builder2 = new b_2(this.activity);
        String string2 = this.activity.getString(R.string.app_name);
        AlertController.b_2 params3 = builder2.a;
        params3.d = string2;
        params3.f = this.activity.getString(R.string.cant_delete_min_3_photos_needed);
        DismissClickListener dismissClickListener = new DismissClickListener();
        builder2.f(this.activity.getString(R.string.ok), dismissClickListener);
        builder2.d();
    }
}
