package app.editor;

import android.view.View;

import zalneren.photovideomaker.videoeditor.activities.Start_Activity;

public final class StartClickListener implements View.OnClickListener {

    public final Start_Activity activity;

    @Override
    public final void onClick(View view) {
        // appUpdateManager may be absent, and the tap then does nothing.
        if (this.activity.appUpdateManager != null)
            this.activity.appUpdateManager.completeUpdate();
    }

    public StartClickListener(Start_Activity start_Activity) {
        this.activity = start_Activity;
    }

}
