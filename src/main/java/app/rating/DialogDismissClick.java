/*
 * Click handler that dismisses the RateDialog it was built with; RateDialog attaches it to its
 * close icon.
 */
package app.rating;

import android.view.View;

public final class DialogDismissClick implements View.OnClickListener {
    public final RateDialog dialog;

    public DialogDismissClick(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
