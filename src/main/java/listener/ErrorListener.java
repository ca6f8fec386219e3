package listener;

/** Handed to the movie maker by the editor; it declares no callbacks. */
public interface ErrorListener {
}
