package callbacks;

/**
 * Holds the photo-list screen for ImageAdapter; the adapter hands moves to it.
 */
public interface ImageEditListener {
}
