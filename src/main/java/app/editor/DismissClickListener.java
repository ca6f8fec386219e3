/*
 * Dialog button handler that only dismisses the dialog; DeletePhotoHandler uses it for its no and
 * OK buttons.
 */
package app.editor;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
