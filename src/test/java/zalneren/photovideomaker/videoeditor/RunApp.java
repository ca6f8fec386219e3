package zalneren.photovideomaker.videoeditor;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Plain main(): starts the app under Robolectric by running LaunchApp through JUnitCore. */
public final class RunApp {
    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println(result.wasSuccessful()
                ? "App ran OK (" + result.getRunTime() + " ms)" : "App launch FAILED");
        // Robolectric keeps a non-daemon "SDK 35 Main Thread"; exec:java would wait for it forever
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
