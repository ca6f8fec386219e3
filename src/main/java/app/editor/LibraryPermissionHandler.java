/*
 * Permission callback bound to the start screen. On a grant it only closes the activity's drawer
 * layout; the other overridden method, h, has an empty body.
 */
package app.editor;

import com.nabinbhandari.android.permissions.PermissionHandler;

import zalneren.photovideomaker.videoeditor.activities.Start_Activity;

public final class LibraryPermissionHandler extends PermissionHandler {

    /**
     * Read on each grant to reach the drawer layout.
     */
    public final Start_Activity activity;

    @Override
    public final void onGranted() {
        // Closes the drawer if it is open.
        if (this.activity.drawerLayout.isOpen()) {
            this.activity.drawerLayout.close();
        }
    }

    public final void h() {
    }

    public LibraryPermissionHandler(Start_Activity start_Activity) {
        this.activity = start_Activity;
    }

}
