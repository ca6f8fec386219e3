/*
 * Tests the start screen. The create-video button asks for storage permission and opens the
 * gallery only once it is granted, and another menu button sets AppConfig.startIndex and starts
 * its own screen. Drawer links send share and privacy intents. Back shows a rating dialog until
 * the "RateAllow" preference is set, and an exit dialog after that. start() builds the activity
 * and idles the main looper so posted work runs before the checks.
 */
package zalneren.photovideomaker.videoeditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.creation.SharedState;
import app.rating.RateDialog;
import config.AppConfig;
import zalneren.photovideomaker.videoeditor.NewGallery.GalleryActivity;
import zalneren.photovideomaker.videoeditor.R;

@RunWith(RobolectricTestRunner.class)
public class Start_ActivityTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static Start_Activity start() {
        Start_Activity activity = Robolectric.buildActivity(Start_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void deniedStoragePermissionOpensNothing() {
        Start_Activity activity = start();
        activity.findViewById(R.id.createVideoBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without a grant the tap requests permission, which Robolectric records both as a
        // permission request and as a started activity with the system's permission action.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("storage permission is asked for", request);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        // That permission intent was already taken from the queue, so null afterwards means that
        // denying both permissions started nothing new.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        // Granting before the activity is built lets the create button open the gallery directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Start_Activity activity = start();
        activity.findViewById(R.id.createVideoBtn).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(15, gallery.getIntExtra("Image_Count", 0));

        activity.findViewById(R.id.st_1).performClick();
        assertEquals(Staust_Create_ShowActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // startIndex is static and is read by the home screen, which is why HomeActivityTest
        // resets it in setUp.
        assertEquals(6, AppConfig.startIndex);

        View drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);
        drawer.findViewById(R.id.invite).performClick();
        // The started intent carries an ACTION_SEND intent in EXTRA_INTENT, the way a chooser
        // wraps its target.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        drawer.findViewById(R.id.privacy).performClick();
        assertEquals(SharedState.privacyPolicyUrl, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksForRatingUntilRatedThenOffersExit() {
        Start_Activity activity = start();
        // With no rating stored, back shows a RateDialog, the only fragment present; dismissing it
        // and idling clears it before the next step.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        RateDialog rate = (RateDialog) activity.getSupportFragmentManager().getFragments().get(0);
        rate.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // commit writes the preference synchronously, so the next back press already sees
        // RateAllow and shows the exit dialog, whose yes button finishes the activity.
        activity.getSharedPreferences("RatingApps", 0).edit().putBoolean("RateAllow", true).commit();
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.yes).performClick();
        assertTrue(activity.isFinishing());
    }
}
