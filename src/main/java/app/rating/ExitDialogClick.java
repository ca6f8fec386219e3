/*
 * Swaps the rating sheet for an exit confirmation. The click dismisses the sheet and shows a
 * cancelable exit_dialog in the UserDialog1 style. Yes finishes the host activity and the
 * activities below it with the same affinity, and No closes only the confirmation.
 */
package app.rating;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import zalneren.photovideomaker.videoeditor.R;

public final class ExitDialogClick implements View.OnClickListener {
    public final RateDialog ratingDialog;

    public ExitDialogClick(RateDialog ratingDialog) {
        this.ratingDialog = ratingDialog;
    }

    @Override
    public final void onClick(View view) {
        ratingDialog.dismiss();
        // Built on the sheet's activity field rather than the fragment's context; that field is
        // set by RateDialog's constructor or by onCreateView.
        final Dialog exitDialog = new Dialog(ratingDialog.activity, R.style.UserDialog1);
        // The no-title feature must be requested before setContentView.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.exit_dialog);
        exitDialog.setCancelable(true);
        exitDialog.show();
        // The layout must contain views with ids yes and no, both of them TextViews.
        TextView yesButton = (TextView) exitDialog.findViewById(R.id.yes);
        TextView noButton = (TextView) exitDialog.findViewById(R.id.no);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ratingDialog.activity.finishAffinity();
                exitDialog.dismiss();
            }
        }
        );

        noButton.setOnClickListener(new DialogDismissListener(exitDialog));
    }
}
