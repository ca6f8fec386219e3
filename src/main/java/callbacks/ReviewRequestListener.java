package callbacks;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import app.rating.RateDialog;

/**
 * Completion of the rating sheet's in-app review request: with a ReviewInfo, launches the review
 * flow over the home screen. A failed request (no Play Store) ends quietly.
 */
public final class ReviewRequestListener implements OnCompleteListener<ReviewInfo> {
    public final RateDialog dialog;
    public final int kind;

    public ReviewRequestListener(RateDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            dialog.reviewManager.launchReviewFlow(dialog.activity, task.getResult());
        }
    }
}
