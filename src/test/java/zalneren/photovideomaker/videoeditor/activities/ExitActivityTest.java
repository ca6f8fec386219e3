/*
 * Drives the exit screen in one pass: tapping a star changes the star images, a five-star pick
 * relabels the rate button as a store link, that button sends a market VIEW intent for this
 * package, and the yes button finishes the activity.
 */
package zalneren.photovideomaker.videoeditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zalneren.photovideomaker.videoeditor.R;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void starsRateAndYes() {
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Tapping the second star gives it select2 while the third keeps rate3; the checks compare
        // each drawable's source resource id, since the images have no other readable state.
        activity.findViewById(R.id.star_2).performClick();
        ImageView star2 = activity.findViewById(R.id.star_2);
        ImageView star3 = activity.findViewById(R.id.star_3);
        assertEquals(R.drawable.select2, shadowOf(star2.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.rate3, shadowOf(star3.getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.star_5).performClick();
        assertEquals("Go To Play Store", ((TextView) activity.findViewById(R.id.btn_rate)).getText().toString());

        activity.findViewById(R.id.btn_rate).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        activity.findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }
}
