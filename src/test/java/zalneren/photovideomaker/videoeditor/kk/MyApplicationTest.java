package zalneren.photovideomaker.videoeditor.kk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zalneren.photovideomaker.videoeditor.NewAds.admob.AppOpenManager;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startRegistersTheAppOpenManager() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        AppOpenManager manager = AppOpenManager.getInstance();
        assertSame(app, manager.application);

        // On a device the manifest's initializer attaches the process lifecycle before the app
        // starts; Robolectric does not run providers by itself. The process coming to the
        // foreground then reaches onResume, which uses up skipNextResume.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        manager.skipNextResume = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame("activity callbacks are registered", activity, manager.currentActivity);
        assertFalse("process lifecycle is observed", manager.skipNextResume);
    }
}
