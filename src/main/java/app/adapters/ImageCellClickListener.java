package app.adapters;

import android.view.View;

/**
 * Tap on the whole cell. It passes the bound position to the adapter's deleteCallback.
 */
public final class ImageCellClickListener implements View.OnClickListener {
    public final ImageAdapter owner;
    public final int position;

    public ImageCellClickListener(ImageAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.owner.deleteCallback.onAction(this.position);
    }
}
