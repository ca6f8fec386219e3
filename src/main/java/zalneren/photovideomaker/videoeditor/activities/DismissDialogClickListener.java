/*
 * Dismisses the dialog passed at construction each time the view it is attached to is clicked; the
 * exit dialog's no button uses it.
 */
package zalneren.photovideomaker.videoeditor.activities;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }
}
