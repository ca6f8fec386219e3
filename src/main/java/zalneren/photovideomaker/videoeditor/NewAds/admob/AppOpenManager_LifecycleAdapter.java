package zalneren.photovideomaker.videoeditor.NewAds.admob;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import logging.LifecycleCallArgs;

/**
 * Forwards process lifecycle events to AppOpenManager; ON_START goes to its onResume.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void a(Lifecycle.Event onLifecycleEvent, boolean onAny, LifecycleCallArgs logger) {
        boolean hasLogger = logger != null;

        // AppOpenManager has no ON_ANY handler, so those calls are ignored.
        if (onAny) return;

        if (onLifecycleEvent == Lifecycle.Event.ON_START) {
            // When a LifecycleCallArgs is given, a method runs only if it approves the call by
            // name.
            if (!hasLogger || logger.approveCall("onResume")) {
                appOpenManager.onResume();
            }
            return;
        }

        if (onLifecycleEvent == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop")) {
                appOpenManager.onStop();
            }
            return;
        }

        if (onLifecycleEvent == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause")) {
                appOpenManager.onPause();
            }
        }
    }

}
