/*
 * Marker ItemCallback that only carries a GalleryActivity.ImageLoadTask, which ImageClickListener
 * casts back to reach the activity.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

public final class GalleryCropListener implements GalleryImageAdapter.ItemCallback {
    public final GalleryActivity.ImageLoadTask target;

    public GalleryCropListener(GalleryActivity.ImageLoadTask target) {
        this.target = target;
    }
}
