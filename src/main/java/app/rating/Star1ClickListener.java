/*
 * Handles a tap on the first star. It lights star 1, resets stars 2 to 5 to their unselected
 * images and clears rateAllowed, so Submit opens feedback instead of the review flow. The Submit
 * text, color and background are set to the same values by every star listener.
 */
package app.rating;

import android.view.View;

import zalneren.photovideomaker.videoeditor.R;

public final class Star1ClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    public Star1ClickListener(RateDialog rateDialog) {
        dialog = rateDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.rateAllowed = false;
        dialog.submitButton.setText(R.string.rate_now);
        dialog.submitButton.setTextColor(dialog.getContext().getResources().getColor(R.color.white));
        dialog.submitButton.setBackgroundResource(R.drawable.btn_play);

        dialog.star1.setImageResource(R.drawable.select1);
        dialog.star2.setImageResource(R.drawable.rate2);
        dialog.star3.setImageResource(R.drawable.rate3);
        dialog.star4.setImageResource(R.drawable.rate4);
        dialog.star5.setImageResource(R.drawable.rate5);
    }
}
