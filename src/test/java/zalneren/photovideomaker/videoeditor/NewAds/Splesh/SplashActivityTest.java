/*
 * Tests that SplashActivity makes exactly one navigation. runSplash polls until the activity sets
 * pendingTarget, lets three more seconds of looper time pass, and returns the single intent it
 * started, failing if there was a second one or the splash is not finishing. The first test checks
 * a first run opens the language picker and saves "en"; the second marks a language chosen,
 * removes the network, and expects the home screen.
 */
package zalneren.photovideomaker.videoeditor.NewAds.Splesh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.language.LanguagePreferences;
import config.AppConfig;
import zalneren.photovideomaker.videoeditor.Select_Language.LanguageSelectActivity;
import zalneren.photovideomaker.videoeditor.activities.Start_Activity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Runs the splash until every posted step (config fetch, ad task, close) is done; returns the one screen it opened. */
    public static Intent runSplash() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At most 100 rounds of a 20 ms real sleep plus 100 ms of looper time, about 2 s of real
        // time for work off the main thread; the loop stops as soon as pendingTarget is set.
        for (int i = 0; i < 100 && splash.pendingTarget == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        // Three more seconds run steps posted after the target is chosen, such as the close.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // A second call returning null proves only one screen was started.
        assertNull("the splash navigates once", shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void firstRunOpensLanguagePickerWithEnglishSaved() throws Exception {
        Intent next = runSplash();
        assertEquals(LanguageSelectActivity.class.getName(), next.getComponent().getClassName());
        LanguagePreferences prefs = new LanguagePreferences(RuntimeEnvironment.getApplication());
        assertEquals("en", prefs.getLanguage(AppConfig.LANGUAGE_KEY));
        // AppConfig.isFirstLaunch is static state the splash is expected to set on a first run.
        assertTrue(AppConfig.isFirstLaunch);
    }

    @Test
    public void chosenLanguageGoesStraightHomeAlsoOffline() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device appear offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Marking a language as chosen before the splash runs is what sends it to Start_Activity
        // instead of the picker.
        new LanguagePreferences(RuntimeEnvironment.getApplication()).markLanguageSelected(AppConfig.LANGUAGE_SELECTED_KEY);
        assertEquals(Start_Activity.class.getName(), runSplash().getComponent().getClassName());
    }
}
