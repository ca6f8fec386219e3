/*
 * Routes process lifecycle events to AppOpenManager's annotated methods: ON_START goes to
 * onResume, ON_STOP to onStop and ON_PAUSE to onPause. Every other event is dropped, and a call
 * flagged onAny returns before any dispatch.
 */
package zalneren.photovideomaker.videoeditor.NewAds.admob;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event onLifecycleEvent, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;

        // None of the manager's methods listens to every event, so onAny calls do nothing.
        if (onAny) return;

        if (onLifecycleEvent == Lifecycle.Event.ON_START) {
            // When a MethodCallsLogger is given, a method runs only if it approves the call by
            // name.
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                // Although it is named onResume, this runs on process start and is where the
                // manager decides to show an ad.
                appOpenManager.onResume();
            }
            return;
        }

        if (onLifecycleEvent == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                appOpenManager.onStop();
            }
            return;
        }

        if (onLifecycleEvent == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                appOpenManager.onPause();
            }
        }
    }

}
