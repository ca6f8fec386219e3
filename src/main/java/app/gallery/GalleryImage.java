package app.gallery;

/**
 * One image row of the media store, as the template pickers list it.
 */
public class GalleryImage {
    public long id;
    public String title;
    public String path;
    public String bucketId;
    public String bucketName;
    public String mimeType;
    public long dateAdded;
    public long dateModified;
    public long size;
    public int width;
    public int height;
    public int selectedIndex;
    public int selectedCount;
    /** Set by NewGallery.GalleryActivity for each row it loads. */
    public String extra;
}
