package app.gallery;

import java.util.List;

/**
 * Delivers the images a picker's loader found, on the main thread.
 */
public interface ItemsCallback {
    void onItemsReady(List<GalleryImage> list);
}
