package splash;

import ads.AdManager;
import zalneren.photovideomaker.videoeditor.NewAds.Splesh.SplashActivity;

/** Once the ads SDK is initialised, the splash goes on to its next screen. */
public final class AdsInitListener implements AdManager.InitListener {
    public final SplashActivity activity;

    public AdsInitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitialized() {
        SplashActivity.navigateNext(activity);
    }
}
