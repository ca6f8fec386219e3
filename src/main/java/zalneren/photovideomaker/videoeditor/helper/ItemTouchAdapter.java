package zalneren.photovideomaker.videoeditor.helper;

/**
 * Adapter side of SimpleItemTouchHelperCallback: receives drag moves and swipe dismissals.
 */
public interface ItemTouchAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
