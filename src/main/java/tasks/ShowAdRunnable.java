/*
 * Picks the app-open ad that AppOpenManager holds for one slot and shows it over the manager's
 * current activity. The loading dialog is closed afterwards, whether or not an ad was shown.
 */
package tasks;

import com.google.android.gms.ads.appopen.AppOpenAd;

import dialogs.AdLoadingDialog;

import adhelper.AppOpenFullScreenCallback;

import zalneren.photovideomaker.videoeditor.NewAds.admob.AppOpenManager;

/** Shows the ad of the given slot (2 = the second one) and closes the loading dialog. */
public class ShowAdRunnable implements Runnable {
    public final AppOpenManager manager;
    public final AdLoadingDialog dialog;
    public final int slot;

    public ShowAdRunnable(AppOpenManager manager, AdLoadingDialog dialog, int slot) {
        this.manager = manager;
        this.dialog = dialog;
        this.slot = slot;
    }

    @Override
    public void run() {
        // Slot 2 reads secondAppOpenAd and every other slot value reads appOpenAd. Nothing is
        // shown unless there is both an ad and a current activity.
        AppOpenAd ad = slot == 2 ? manager.secondAppOpenAd : manager.appOpenAd;
        if (ad != null && manager.currentActivity != null) {
            if (slot == 2) {
                // Only slot 2's field is cleared, so that ad cannot be picked up from it again.
                manager.secondAppOpenAd = null;
            }
            ad.setFullScreenContentCallback(new AppOpenFullScreenCallback(manager));
            ad.show(manager.currentActivity);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
