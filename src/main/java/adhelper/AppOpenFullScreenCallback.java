/*
 * Keeps AppOpenManager's static showing flags in step with the ad on screen. Once the ad ends,
 * whether it was dismissed or failed to show, it empties the manager's ad slot, closes its loading
 * dialog and may tell the splash.
 */
package adhelper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import zalneren.photovideomaker.videoeditor.NewAds.admob.AppOpenManager;

/** Events of a shown app-open ad: on dismissal or failure the slot is emptied and the splash told. */
public class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenFullScreenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isAdShowing = true;
        AppOpenManager.isFullScreenActive = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        finish();
    }

    private void finish() {
        manager.appOpenAd = null;
        AppOpenManager.isAdShowing = false;
        AppOpenManager.isFullScreenActive = false;
        manager.dismissLoadingDialog();
        // The splash is told only when a show was requested, and isShowRequested is cleared
        // afterwards, so a second end event does not tell it again.
        if (manager.contentCallback != null && manager.isShowRequested) {
            manager.contentCallback.onAdDismissedFullScreenContent();
        }
        manager.isShowRequested = false;
    }
}
