/*
 * Callback given to AlbumAdapter for the album list; it only holds the gallery activity.
 */
package zalneren.photovideomaker.videoeditor.NewGallery;

public final class AlbumSelectListener implements AlbumAdapter.Callback {
    public final GalleryActivity activity;

    public AlbumSelectListener(GalleryActivity activity) {
        this.activity = activity;
    }

}
