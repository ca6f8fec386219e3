/*
 * Handles a tap on an editor thumbnail. It stores the position in SharedState.currentPosition,
 * pauses the activity's player and animation, and, outside the 800 ms debounce kept in the
 * activity's lastClickTime, opens a dialog with crop and replace actions. Crop receives the
 * position and the dialog; replace receives only the adapter and the dialog. The adapter is
 * refreshed after every tap.
 */
package app.creation;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import java.util.Objects;

import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;
import zalneren.photovideomaker.videoeditor.R;

public final class ImageOptionClickListener implements View.OnClickListener {
    public final EditItemAdapter adapter;
    public final int position;

    public ImageOptionClickListener(EditItemAdapter editItemAdapter, int i) {
        this.adapter = editItemAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Throws NullPointerException at tap time if the listener was built with a null adapter.
        Objects.requireNonNull(this.adapter);
        EditItemAdapter.EditItemListener itemListener = this.adapter.listener;
        if (itemListener != null) {
            int position = this.position;
            // The dialog's actions reach the editor through this adapter.
            EditItemAdapter listener = this.adapter;
            // Set before the debounce check, so even a rejected tap changes the shared current
            // position.
            SharedState.currentPosition = position;
            // Playback and animation pause even when the debounce then rejects the tap.
            listener.activity.player.pause();
            listener.activity.lottieView.pauseAnimation();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            MainEditActivity mainEditActivity = listener.activity;
            // Example: a tap 500 ms after the last accepted one is ignored, and a tap 800 ms or
            // more after it opens the dialog.
            if (elapsedRealtime - mainEditActivity.lastClickTime >= 800L) {
                mainEditActivity.lastClickTime = SystemClock.elapsedRealtime();
                Dialog dialog = new Dialog(listener.activity, R.style.UserDialog1);
                // The no-title feature must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(LayoutInflater.from(listener.activity).inflate(R.layout.editimage_dialog, null));
                dialog.setCancelable(true);
                dialog.show();
                View cropView = (RelativeLayout) dialog.findViewById(R.id.crop);
                View replaceView = (RelativeLayout) dialog.findViewById(R.id.replace);
                cropView.setOnClickListener(new CropImageClickListener(listener, position, dialog));
                replaceView.setOnClickListener(new ReplaceImageClickListener(listener, dialog));
            }
        }
        // Runs whether or not the dialog opened, and rebinds every row.
        this.adapter.notifyDataSetChanged();
    }
}
