/*
 * Click handler for a strip thumbnail that changes no data: it calls the adapter's
 * ItemRemovedListener when one is set, then rebinds every row.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import android.view.View;

public final class HorizontalItemClickListener implements View.OnClickListener {
    public final HorizontalAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        HorizontalAdapter.ItemRemovedListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemRemoved();
        }
        this.adapter.notifyDataSetChanged();
    }

    public HorizontalItemClickListener(HorizontalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
