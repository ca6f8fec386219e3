/*
 * Drives Image_Pdf_Create_Activity with three photo paths and checks that every Convert tap starts
 * Photo_to_video_main_Activity with all three in "IMAGES". The interstitial state lives in static
 * AppConfig fields; the test seeds a new InterstitialAd and a cleared loaded flag, then switches
 * the active network between taps. Offline, the flag stays false. Online, the flag records a
 * request, and because the ad never fills, the third tap must still open the editor straight away.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import config.AppConfig;
import zalneren.photovideomaker.videoeditor.Gallery.Image_Pdf_Create_Activity;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

/** The photo list's Convert button passes the interstitial gate whether or not an ad comes. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialGateTest {

    /**
     * Online makes a connected Wi-Fi network the active one; offline clears the active network.
     */
    private static void setOnline(boolean online) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private static void convertOpensTheEditor(Image_Pdf_Create_Activity activity) {
        // The sandbox clock moves a second before each tap, so successive taps in one test are a
        // second apart.
        SystemClock.sleep(1000);
        activity.findViewById(R.id.convert).performClick();
        // getNextStartedActivity takes the intent off the queue, so each call checks only the
        // activity started by this tap.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Photo_to_video_main_Activity.class.getName(), next.getComponent().getClassName());
        // Three matches the paths passed in KEY_DATA_RESULT.
        assertEquals(3, next.getStringArrayListExtra("IMAGES").size());
    }

    @Test
    public void noAdNeverHoldsTheScreen() {
        AppConfig.interstitialAdId = "interstitial-unit";
        AppConfig.isInterstitialLoaded = false;
        // A newly made ad object starts this test unloaded.
        AppConfig.interstitialAd = new InterstitialAd();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Image_Pdf_Create_Activity.class)
                .putStringArrayListExtra("KEY_DATA_RESULT", new ArrayList<>(Arrays.asList("/p/a.jpg", "/p/b.jpg", "/p/c.jpg")));
        Image_Pdf_Create_Activity activity = Robolectric.buildActivity(Image_Pdf_Create_Activity.class, intent).setup().get();

        // Offline: no ad is asked for.
        setOnline(false);
        convertOpensTheEditor(activity);
        assertFalse(AppConfig.isInterstitialLoaded);

        // Online: one ad is asked for and the editor opens without waiting for it.
        setOnline(true);
        convertOpensTheEditor(activity);
        assertTrue(AppConfig.isInterstitialLoaded);
        // Idling the main looper lets any queued ad callbacks run before isLoaded is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the ad network had no fill", AppConfig.interstitialAd.isLoaded());

        // The unfilled ad does not hold the next tap either.
        convertOpensTheEditor(activity);
    }
}
