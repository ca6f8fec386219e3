package app.rating;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.activities.Start_Activity;

/**
 * Exercises RateDialog on Start_Activity. Four stars lead to a FeedbackDialog and leave the rated
 * flag unset, five stars set "RateAllow" in the "RatingApps" preferences, and closing shows a
 * dialog with a yes button. A second test checks that a dialog shown before recreation comes back
 * through the fragment manager, pointing at the new activity.
 */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    /**
     * The main looper is idled after show so the fragment transaction commits and the dialog's
     * views exist before any click.
     */
    private static RateDialog show(Start_Activity activity) {
        RateDialog dialog = new RateDialog(activity);
        dialog.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Reads false when the key was never written.
     */
    private static boolean rated(Start_Activity activity) {
        return activity.getSharedPreferences("RatingApps", 0).getBoolean("RateAllow", false);
    }

    @Test
    public void fewerThanFiveStarsAskForFeedbackFiveStarsRateAndCloseOffersExit() {
        Start_Activity activity = Robolectric.buildActivity(Start_Activity.class).setup().get();
        RateDialog dialog = show(activity);
        dialog.star4.performClick();
        dialog.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeedbackDialog);
        assertFalse(rated(activity));

        // Preferences persist across the three steps in this one activity, so only the five-star
        // step turns the flag true.
        dialog = show(activity);
        dialog.star5.performClick();
        dialog.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rated(activity));

        dialog = show(activity);
        dialog.closeRateText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing() && exit.findViewById(R.id.yes) != null);
    }

    @Test
    public void sheetShownWhileRotatingComesBackOnTheNewScreen() {
        ActivityController<Start_Activity> controller = Robolectric.buildActivity(Start_Activity.class).setup();
        show(controller.get());
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 of the recreated activity's fragments is taken as the restored dialog.
        RateDialog dialog = (RateDialog) controller.get().getSupportFragmentManager().getFragments().get(0);
        // assertSame checks that the dialog's activity field was rebound to the recreated instance
        // rather than left on the old one.
        assertSame(controller.get(), dialog.activity);
    }
}
