/*
 * Closes a library item dialog without deleting anything, under the same 800 ms debounce as the
 * delete button.
 */
package app.creation;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

public final class LibraryDismissClickListener implements View.OnClickListener {
    public final LibraryItemListener adapterListener;
    public final Dialog dialog;

    public LibraryDismissClickListener(LibraryItemListener libraryItemListener, Dialog dialog) {
        this.adapterListener = libraryItemListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Uses fragment.lastClickTime, so a tap within 800 ms of another library click is ignored
        // and the dialog stays open.
        if (SystemClock.elapsedRealtime() - this.adapterListener.fragment.lastClickTime >= 800) {
            LibraryFragment owner = this.adapterListener.fragment;
            owner.lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        }
    }
}
