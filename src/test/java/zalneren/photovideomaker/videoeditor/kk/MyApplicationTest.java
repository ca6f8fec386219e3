package zalneren.photovideomaker.videoeditor.kk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import zalneren.photovideomaker.videoeditor.NewAds.admob.AppOpenManager;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startRegistersTheAppOpenManager() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        AppOpenManager manager = AppOpenManager.getInstance();
        assertSame(app, manager.application);

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = first.get();
        assertSame("activity callbacks are registered", activity, manager.currentActivity);
        // back from a second screen: the first resumes, then the second is destroyed
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        first.pause().resume();
        second.pause().stop().destroy();
        assertSame(activity, manager.currentActivity);

        // Robolectric runs no manifest providers, so the process lifecycle is driven by hand here:
        // the process coming to the foreground reaches onResume, which uses up skipNextResume.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        manager.skipNextResume = true;
        manager.enabled = true; // a language screen left open by an earlier test turns it off
        try {
            process.handleLifecycleEvent(Lifecycle.Event.ON_START);
            assertFalse("process lifecycle is observed", manager.skipNextResume);
        } finally {
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }
}
