package app.gallery;

import java.util.List;

/**
 * Delivers loaded items as a raw List; the element type is up to callers.
 */
public interface ItemsCallback {
    void onItemsLoaded(List list);
}
