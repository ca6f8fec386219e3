/*
 * Robolectric tests of the language picker. One test taps row 2, saves, and checks that the code
 * is stored, applied to the default locale, and kept: a later splash run reapplies it and a fresh
 * picker preselects it. The other test turns ads off and checks that the languages list holds no 0
 * entry.
 */
package zalneren.photovideomaker.videoeditor.Select_Language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.language.LanguagePreferences;
import config.AppConfig;
import zalneren.photovideomaker.videoeditor.NewAds.admob.AppOpenManager;
import zalneren.photovideomaker.videoeditor.NewAds.Splesh.SplashActivityTest;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.activities.Start_Activity;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectActivityTest {

    @Test
    public void tappedLanguageIsSavedAppliedAndRememberedOnNextStart() throws Exception {
        LanguageSelectActivity activity = Robolectric.buildActivity(LanguageSelectActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_langauge);
        // Forces a layout at 480 x 2000 so the row at position 2 has a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick(); // Spanish
        activity.findViewById(R.id.save).performClick();

        LanguagePreferences prefs = new LanguagePreferences(activity);
        assertEquals("es", prefs.getLanguage(AppConfig.LANGUAGE_KEY));
        assertEquals("es", Locale.getDefault().getLanguage());
        assertEquals(Start_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // next start: the splash sees the choice and every screen applies the saved language
        Locale.setDefault(Locale.ENGLISH);
        assertEquals(Start_Activity.class.getName(), SplashActivityTest.runSplash().getComponent().getClassName());
        assertEquals("es", Locale.getDefault().getLanguage());
        LanguageSelectActivity again = Robolectric.buildActivity(LanguageSelectActivity.class).setup().get();
        // The fresh picker starts on index 2, the same row that was tapped.
        assertEquals(2, again.selectedIndex);
        // Runs whatever the started activities queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void removedAdsLeaveNoAdSlotInTheList() {
        // These ad switches are static and shared across tests, so the finally block restores them
        // and also re-enables AppOpenManager.
        AppConfig.adsRemoved = true;
        AppConfig.nativeAdId = "native-unit";
        try {
            LanguageSelectActivity activity = Robolectric.buildActivity(LanguageSelectActivity.class).setup().get();
            assertFalse(activity.languages.contains(0));
        } finally {
            AppConfig.adsRemoved = false;
            AppConfig.nativeAdId = "";
            AppOpenManager.getInstance().enabled = true;
        }
    }
}
