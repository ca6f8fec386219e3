/*
 * Marker FolderClickListener holding the GalleryActivity that FolderItemClickListener drives after
 * casting to this type.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

public final class GalleryClickHandler implements FolderAdapter.FolderClickListener {
    public final GalleryActivity activity;

    public GalleryClickHandler(GalleryActivity activity) {
        this.activity = activity;
    }
}
