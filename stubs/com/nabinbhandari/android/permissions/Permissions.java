/*
 * Stand-in for com.nabinbhandari.android:permissions (not served by any registry). Own code, written
 * from this app's callers: checks the permissions through the platform and, when some are missing,
 * asks for them through the platform's runtime-permission request (a headless fragment of the
 * calling FragmentActivity), then calls onGranted or onDenied. It shows no rationale or settings
 * dialog; the Options titles and the rationale text are kept but not shown.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Map;

public final class Permissions {
    private static final String TAG = "com.nabinbhandari.android.permissions.request";

    private Permissions() {
    }

    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
        } else if (context instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = missing.toArray(new String[0]);
            fragment.handler = handler;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(fragment, TAG).commitAllowingStateLoss();
        } else {
            handler.onDenied(context, missing);
        }
    }

    public static final class Options {
        public String rationaleDialogTitle;
        public String settingsDialogTitle;

        public Options setRationaleDialogTitle(String title) {
            this.rationaleDialogTitle = title;
            return this;
        }

        public Options setSettingsDialogTitle(String title) {
            this.settingsDialogTitle = title;
            return this;
        }
    }

    /** Asks for the missing permissions once and reports the answer to the handler. */
    public static final class RequestFragment extends Fragment {
        String[] permissions;
        PermissionHandler handler;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (handler == null) {
                // re-created after process death: the caller's handler is gone
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(permissions);
        }

        private void onResult(Map<String, Boolean> results) {
            ArrayList<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (!Boolean.TRUE.equals(results.get(permission))) {
                    denied.add(permission);
                }
            }
            Context context = requireContext();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                handler.onGranted();
            } else {
                handler.onDenied(context, denied);
            }
        }
    }
}
