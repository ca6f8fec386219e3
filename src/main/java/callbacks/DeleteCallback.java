package callbacks;

/**
 * Asked to remove the photo at a list position.
 */
public interface DeleteCallback {
    void onAction(int position);
}
