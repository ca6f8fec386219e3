package splash;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ads.AdManager;
import zalneren.photovideomaker.videoeditor.NewAds.Splesh.SplashActivity;

/**
 * End of the splash's remote-config fetch, successful or not: registers the splash for the ads
 * SDK's initialisation and starts it; AdsInitListener then moves the splash on.
 */
public final class SplashOnCompleteListener implements OnCompleteListener<Boolean> {
    public final SplashActivity activity;

    public SplashOnCompleteListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        SplashActivity.initConsent(activity);
        AdManager adManager = AdManager.getInstance();
        if (!adManager.initialized) {
            adManager.init(activity);
        }
    }
}
