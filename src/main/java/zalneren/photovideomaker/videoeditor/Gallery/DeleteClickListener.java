package zalneren.photovideomaker.videoeditor.Gallery;

import android.view.View;

/**
 * Passes the row's bind-time position to pickerListener.onAction. Removal is left to that
 * callback, and rows must be rebound afterwards so positions stay valid.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final SelectedImageAdapter adapter;
    public final int position;

    public DeleteClickListener(SelectedImageAdapter selectedImageAdapter, int i) {
        adapter = selectedImageAdapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        adapter.pickerListener.onAction(position);
    }
}
