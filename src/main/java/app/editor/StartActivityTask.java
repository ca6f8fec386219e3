package app.editor;

import zalneren.photovideomaker.videoeditor.activities.Start_Activity;

public final class StartActivityTask extends c3.a_2 {

    public final Start_Activity activity;

    @Override
    public final void k() {
        // Calls b() on the drawer only when m() returns true; otherwise k() does nothing.
        if (this.activity.drawerLayout.m()) {
            this.activity.drawerLayout.b();
        }
    }

    @Override
    public final void h() {
    }

    public StartActivityTask(Start_Activity start_Activity) {
        this.activity = start_Activity;
    }

}
