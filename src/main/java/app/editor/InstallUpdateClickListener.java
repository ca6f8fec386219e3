/*
 * Click handler that tells the start screen's app update manager to complete its pending update.
 * The manager is read from the activity at tap time, so a manager set after construction is still
 * used.
 */
package app.editor;

import android.view.View;

import zalneren.photovideomaker.videoeditor.activities.Start_Activity;

public final class InstallUpdateClickListener implements View.OnClickListener {

    public final Start_Activity activity;

    @Override
    public final void onClick(View view) {
        // appUpdateManager may be absent, and the tap then does nothing.
        if (this.activity.appUpdateManager != null)
            this.activity.appUpdateManager.completeUpdate();
    }

    public InstallUpdateClickListener(Start_Activity start_Activity) {
        this.activity = start_Activity;
    }

}
