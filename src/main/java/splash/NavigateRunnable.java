package splash;

import zalneren.photovideomaker.videoeditor.NewAds.Splesh.SplashActivity;

/** Closes the splash shortly after it has started the next screen. */
public final class NavigateRunnable implements Runnable {
    public final SplashActivity activity;

    public NavigateRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
