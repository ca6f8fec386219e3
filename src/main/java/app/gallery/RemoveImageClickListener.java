/*
 * Removes one picked image from the gallery's selection strip. It drops that image's thumbnail
 * view from the layout, removes its path from selectedPaths, and then refreshes the count that is
 * shown.
 */
package app.gallery;

import android.view.View;

import zalneren.photovideomaker.videoeditor.Gallery.GalleryActivity;

public final class RemoveImageClickListener implements View.OnClickListener {
    public final GalleryActivity activity;
    public final View view;
    public final String path;

    public RemoveImageClickListener(GalleryActivity galleryActivity, View view, String str) {
        this.activity = galleryActivity;
        this.view = view;
        this.path = str;
    }

    @Override
    public final void onClick(View view) {
        this.activity.selectedItemsLayout.removeView(this.view);
        // List.remove(Object) drops only the first equal path, so if a path was picked twice its
        // other copy stays selected.
        this.activity.selectedPaths.remove(this.path);
        this.activity.updateImageCount();
    }
}
