package zalneren.photovideomaker.videoeditor.helper;

/**
 * A row that shows when SimpleItemTouchHelperCallback picks it up and lets it go.
 */
public interface ItemTouchViewHolder {
    void onItemSelected();

    void onItemClear();
}
