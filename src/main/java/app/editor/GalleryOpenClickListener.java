package app.editor;

import android.content.Intent;
import android.view.View;

import zalneren.photovideomaker.videoeditor.NewGallery.GalleryActivity;
import zalneren.photovideomaker.videoeditor.activities.EditPhotosActivity;

public final class GalleryOpenClickListener implements View.OnClickListener {
    public final EditPhotosActivity activity;

    public GalleryOpenClickListener(EditPhotosActivity editPhotosActivity) {
        this.activity = editPhotosActivity;
    }

    @Override
    public final void onClick(View view) {
        // This screen is not finished; the gallery, opened with the integer extra "key" set to 1,
        // returns its pick here as result 1213.
        Intent intent = new Intent(this.activity, GalleryActivity.class);
        intent.putExtra("key", 1);
        this.activity.startActivityForResult(intent, 1213);
    }
}
