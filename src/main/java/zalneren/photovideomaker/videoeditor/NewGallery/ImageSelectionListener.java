/*
 * GalleryGridAdapter callback that carries the gallery activity; click listeners cast to it to
 * reach that activity.
 */
package zalneren.photovideomaker.videoeditor.NewGallery;

public final class ImageSelectionListener implements GalleryGridAdapter.Callback {

    public final GalleryActivity activity;

    public ImageSelectionListener(GalleryActivity activity) {
        this.activity = activity;
    }


}
