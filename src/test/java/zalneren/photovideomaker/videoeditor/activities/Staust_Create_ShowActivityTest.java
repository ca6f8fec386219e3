/*
 * Robolectric checks of Staust_Create_ShowActivity, where each case sets the static
 * AppConfig.startIndex before buildActivity because the style under test is chosen from it. The
 * first test walks six style indexes. For each one it waits for the Lottie composition to load,
 * then checks the image folder and the first image key. It also clicks make-video once and expects
 * HomeActivity to start. The second test fixes the screen size and checks that the animation fills
 * the space between the back image and make-video while the bottom banner area is gone.
 */
package zalneren.photovideomaker.videoeditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import config.AppConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import zalneren.photovideomaker.videoeditor.ContentServerSetup;
import zalneren.photovideomaker.videoeditor.R;

@RunWith(RobolectricTestRunner.class)
public class Staust_Create_ShowActivityTest {

    @Test
    public void eachStatusStyleLoadsItsAnimationAndMakeVideoOpensHome() throws Exception {
        // The two arrays are paired by index: style 6 must load love_img, style 1 foryou_img, and
        // so on, so a new style needs its folder at the same position.
        int[] styles = {6, 1, 8, 3, 5, 7};
        String[] folders = {"love_img", "foryou_img", "frind_img", "bday_img", "attitude_img", "god_img"};
        for (int i = 0; i < styles.length; i++) {
            AppConfig.startIndex = styles[i];
            Staust_Create_ShowActivity activity = Robolectric.buildActivity(Staust_Create_ShowActivity.class).setup().get();
            LottieAnimationView view = activity.findViewById(R.id.lott);
            // The composition arrives asynchronously, so the check polls with a limit of 5000; a
            // false result means it never loaded.
            assertTrue(ContentServerSetup.await(() -> view.getComposition() != null, 5000));
            assertEquals(folders[i], view.getImageAssetsFolder());
            assertTrue(view.getComposition().getImages().containsKey("image_0"));
            // A fresh activity is built each round, so the make-video click is checked only once,
            // on style 6.
            if (i == 0) {
                activity.findViewById(R.id.makevideo).performClick();
                assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    /**
     * A fixed 360×640 dp xhdpi screen gives stable layout positions to compare.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void animationFillsTheScreenAboveMakeVideoWithNoBanner() {
        AppConfig.startIndex = 6;
        Staust_Create_ShowActivity activity = Robolectric.buildActivity(Staust_Create_ShowActivity.class).setup().visible().get();
        // Idling the main looper runs posted work, such as hiding the banner area, before any
        // position is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.relative_bottom1).getVisibility());
        View animation = activity.findViewById(R.id.lott);
        View makeVideo = activity.findViewById(R.id.makevideo);
        // The edges must meet exactly: the animation starts at the back image's bottom and ends at
        // make-video's top, and make-video's bottom is its parent's bottom, so no banner space is
        // left.
        assertEquals(activity.findViewById(R.id.imageback).getBottom(), animation.getTop());
        assertEquals(makeVideo.getTop(), animation.getBottom());
        assertTrue(animation.getHeight() > 0);
        assertEquals(((View) makeVideo.getParent()).getHeight(), makeVideo.getBottom());
    }
}
