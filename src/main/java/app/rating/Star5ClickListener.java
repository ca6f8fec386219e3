/*
 * Handles a tap on the fifth star. It lights all five stars and sets rateAllowed, the only star
 * listener that sets it to true. Submit will then request the in-app review and record RateAllow
 * in preferences.
 */
package app.rating;

import android.view.View;

import zalneren.photovideomaker.videoeditor.R;

public final class Star5ClickListener implements View.OnClickListener {
    public final RateDialog dialog;

    public Star5ClickListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.rateAllowed = true;
        this.dialog.submitButton.setText(R.string.rate_now);
        this.dialog.submitButton.setTextColor(this.dialog.getContext().getResources().getColor(R.color.white));
        this.dialog.submitButton.setBackgroundResource(R.drawable.btn_play);
        this.dialog.star1.setImageResource(R.drawable.select1);
        this.dialog.star2.setImageResource(R.drawable.select2);
        this.dialog.star3.setImageResource(R.drawable.select3);
        this.dialog.star4.setImageResource(R.drawable.select4);
        this.dialog.star5.setImageResource(R.drawable.select5);
    }
}
