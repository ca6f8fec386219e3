/*
 * Stand-in for com.nabinbhandari.android:permissions (not served by any registry): the callback
 * that Permissions.check reports to. Own code, written from this app's callers.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {
    /** All requested permissions are granted. */
    public abstract void onGranted();

    /** Some permissions were refused; deniedPermissions lists them. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
