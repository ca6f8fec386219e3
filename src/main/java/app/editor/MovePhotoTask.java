/*
 * Moves one entry of the editing screen's selectedImages from fromIndex to toIndex and tells the
 * photo adapter about the move.
 */
package app.editor;

import java.util.Collections;

public final class MovePhotoTask implements Runnable {
    public final int fromIndex;
    public final PhotoSelectedListener owner;
    public final int toIndex;

    public MovePhotoTask(PhotoSelectedListener photoSelectedListener, int i, int i2) {
        this.owner = photoSelectedListener;
        this.fromIndex = i;
        this.toIndex = i2;
    }

    @Override
    public final void run() {
        int i = this.fromIndex;
        int i2 = this.toIndex;
        // Adjacent swaps shift the entry one slot at a time and keep the items in between in
        // order. Moving from 1 to 4 swaps (1,2), (2,3) and (3,4), which leaves the old items 2 to
        // 4 at positions 1 to 3. Equal indices swap nothing.
        if (i < i2) {
            while (i < i2) {
                int i3 = i + 1;
                Collections.swap(this.owner.activity.selectedImages, i, i3);
                i = i3;
            }
        } else {
            while (i > i2) {
                Collections.swap(this.owner.activity.selectedImages, i, i - 1);
                i--;
            }
        }
        this.owner.activity.photosAdapter.notifyItemMoved(this.fromIndex, i2);
        // The moved rows are bound again (in place, with a payload) so that their taps report
        // their new index.
        this.owner.activity.photosAdapter.notifyItemRangeChanged(Math.min(this.fromIndex, i2), Math.abs(this.fromIndex - i2) + 1, "moved");
    }
}
