/*
 * Closes the dialog whose button was clicked, whichever button it was, and does nothing else.
 */
package zalneren.photovideomaker.videoeditor.Others;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
