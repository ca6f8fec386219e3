package app.gallery;

/**
 * Marks the screen that owns a SelectedImageAdapter; ItemMoveCallback casts it back to that screen.
 */
public interface ImagePickerCallback {
}
