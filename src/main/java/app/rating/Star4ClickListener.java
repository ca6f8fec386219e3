/*
 * Handles a tap on the fourth star. It lights stars 1 to 4 and leaves only star 5 unselected. Four
 * stars still count as below the limit: rateAllowed is cleared, so Submit shows FeedbackDialog
 * instead of starting the review flow.
 */
package app.rating;

import android.view.View;

import zalneren.photovideomaker.videoeditor.R;

public final class Star4ClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    public Star4ClickListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.submitButton.setText(R.string.rate_now);
        this.dialog.submitButton.setTextColor(this.dialog.getContext().getResources().getColor(R.color.white));
        this.dialog.submitButton.setBackgroundResource(R.drawable.btn_play);
        this.dialog.rateAllowed = false;
        this.dialog.star1.setImageResource(R.drawable.select1);
        this.dialog.star2.setImageResource(R.drawable.select2);
        this.dialog.star3.setImageResource(R.drawable.select3);
        this.dialog.star4.setImageResource(R.drawable.select4);
        this.dialog.star5.setImageResource(R.drawable.rate5);
    }
}
