/*
 * Dialog button handler that only closes the dialog it is attached to, whichever button was
 * pressed.
 */
package zalneren.photovideomaker.videoeditor.other;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
