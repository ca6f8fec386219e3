/*
 * Records the tapped position as the adapter's selectedPosition and then reports it to the
 * ItemSelectListener; it does not notify the adapter, so the outline changes on the next rebind.
 */
package app.adapters;

import android.view.View;

public final class FrameClickListener implements View.OnClickListener {
    public final FrameAdapter owner;
    public final int position;

    public FrameClickListener(FrameAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.owner.selectedPosition = this.position;
        this.owner.listener.onItemSelected(this.owner.selectedPosition);
    }
}
