package app.gallery;

import android.view.View;

import zalneren.photovideomaker.videoeditor.Gallery.GalleryActivity;

public final class BackClickListener implements View.OnClickListener {
    public final GalleryActivity activity;

    public BackClickListener(GalleryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override
    public final void onClick(View view) {
        // Lets a view trigger the same handling as the system back key.
        this.activity.onBackPressed();
    }
}
