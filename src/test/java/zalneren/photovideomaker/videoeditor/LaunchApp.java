/*
 * Starts the real app under Robolectric on a fixed 360 x 640 dp xhdpi screen with native graphics,
 * follows at most one screen change made by the first activity, and prints the visible view tree.
 * The launcher class comes from the package manager, so the run follows whatever the manifest
 * declares. The dump walks views depth first, indenting two more spaces for each level.
 */
package zalneren.photovideomaker.videoeditor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Runs the app": Robolectric creates the Application named in AndroidManifest.xml, then the
 * activity of the MAIN/LAUNCHER intent filter is started (the content-server stand-in runs and the
 * app is pointed at it), the main looper runs, and the screen
 * of the activity in front is printed (texts and ids of visible views); on x86 a PNG is written.
 * Not a *Test class, so `mvn test` skips it; run it with RunApp (exec:java).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // The value ContentServerSetup.start returns is only printed.
        System.out.println("Content server stand-in: " + ContentServerSetup.start());
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Null here means the manifest has no MAIN/LAUNCHER activity, which the assertion reports.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);
        String name = launch.getComponent().getClassName();
        System.out.println("Launcher activity: " + name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // setup runs create, start, postCreate, resume and visible in turn.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The real sleep gives other threads time to finish, and the second idle then runs what
        // they posted to the main thread.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        // Only one hop is followed: if the second screen starts another, the dump still shows the
        // second.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            System.out.println("Splash opened: " + next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextCls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(nextCls, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
        // A screenshot is written only on amd64 or x86_64, to the path in the "screenshot"
        // property or target/screenshots/launch.png.
        if (System.getProperty("os.arch", "").matches("amd64|x86_64")) {
            File png = Screenshots.save(activity.getWindow().getDecorView(),
                    new File(System.getProperty("screenshot", "target/screenshots/launch.png")));
            System.out.println("Screenshot: " + png.getAbsolutePath());
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() == View.NO_ID ? "" : safeName(view);
        // A TextView with empty text still prints as a pair of quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views with neither an id name nor text are not printed, but their children still are.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    /**
     * An id missing from the resources makes getResourceEntryName throw a
     * Resources.NotFoundException, a RuntimeException, and the view then prints with no id.
     */
    private static String safeName(View view) {
        try {
            return "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
