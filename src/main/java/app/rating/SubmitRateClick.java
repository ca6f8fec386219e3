/*
 * Acts on the rating sheet's Submit button according to rateAllowed. With five stars it asks
 * Play's ReviewManager for a review flow and passes the result to ReviewRequestListener. It then
 * records RateAllow as true in the RatingApps preferences and dismisses the sheet. Otherwise it
 * resets RateAllow_count to 0, shows FeedbackDialog and dismisses the sheet.
 */
package app.rating;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import callbacks.ReviewRequestListener;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public final class SubmitRateClick implements View.OnClickListener {
    public final RateDialog dialog;

    public SubmitRateClick(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.dialog.activity;
        if (this.dialog.rateAllowed) {
            // Falls back to the activity only when getApplicationContext returns null.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                applicationContext = context;
            }
            ReviewManager reviewManager = ReviewManagerFactory.create(applicationContext);
            // Kept on the sheet, which ReviewRequestListener receives together with the code 4.
            this.dialog.reviewManager = reviewManager;
            reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewRequestListener(this.dialog, 4));
            SharedPreferences.Editor edit = this.dialog.getContext().getSharedPreferences("RatingApps", Context.MODE_PRIVATE).edit();
            edit.putBoolean("RateAllow", true);
            edit.apply();
            edit.commit();
            this.dialog.dismiss();
            return;
        }
        SharedPreferences.Editor edit2 = this.dialog.getContext().getSharedPreferences("RatingApps", Context.MODE_PRIVATE).edit();
        edit2.putInt("RateAllow_count", 0);
        edit2.apply();
        edit2.commit();
        // The sheet's context is read before dismiss(), while the fragment is still attached and
        // getContext has a value.
        final FeedbackDialog feedbackDialog = new FeedbackDialog(this.dialog.getContext());
        feedbackDialog.show();
        this.dialog.dismiss();
    }
}
