package listener;

/**
 * Told which list position was tapped.
 */
public interface ItemSelectListener {
    void onItemSelected(int position);
}
