package update;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

import zalneren.photovideomaker.videoeditor.activities.Start_Activity;

/**
 * Answer of the home screen's in-app update check: starts the flexible update flow when the store
 * offers one, or shows the install snackbar when an update has already been downloaded.
 */
public final class UpdateInfoSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final Start_Activity activity;

    public UpdateInfoSuccessListener(Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity,
                        Start_Activity.UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showInstallSnackbar();
        }
    }
}
