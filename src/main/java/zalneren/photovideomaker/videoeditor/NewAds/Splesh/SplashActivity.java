/*
 * Launch screen that records the screen size and then takes one of two paths. When online, it
 * applies config settings and starts a remote config fetch whose completion goes to
 * SplashOnCompleteListener; when offline, it moves on at once. Each resume schedules a splash ad
 * one second later and hands it adListener. The offline branch and adListener's onAdFinished both
 * call navigateNext, which opens the start screen if a language was saved before, or the language
 * picker otherwise. The pendingTarget field keeps navigation to a single start.
 */
package zalneren.photovideomaker.videoeditor.NewAds.Splesh;

import config.ConfigClient;
import config.ConfigFetchTask;
import config.ConfigServiceType;
import config.ConfigSettings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.google.android.gms.tasks.Tasks;

import app.creation.SharedState;

import config.AppConfig;

import app.language.LanguagePreferences;

import java.util.Objects;

import provider.ConfigProvider;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.Select_Language.BaseLanguageActivity;
import zalneren.photovideomaker.videoeditor.Select_Language.LanguageSelectActivity;
import zalneren.photovideomaker.videoeditor.activities.Start_Activity;

import adcallback.AdCallback;

import splash.NavigateRunnable;
import splash.AdsInitListener;
import splash.SplashOnCompleteListener;

import ads.AdLoader2;
import adhelper.DelayedShowAdTask;

import ads.AdManager;
import admanager.SplashAdClosedListener;

public class SplashActivity extends BaseLanguageActivity {
    public static final int INITIAL_STATE = 0;

    public ConfigClient configClient;
    public RelativeLayout bottomLayout;
    /**
     * Null until navigateNext picks a destination. It then holds that activity's class name and
     * blocks any later navigation.
     */
    public String pendingTarget;
    /**
     * Passed into the delayed show task in onResume. Only onAdFinished acts, moving on to the next
     * screen; every other callback is empty.
     */
    public AdCallback adListener = new AdCallback() {

        @Override
        public final void onAdFinished() {
            navigateNext(SplashActivity.this);
        }

        @Override
        public final void onAdImpression() {
        }

        @Override
        public final void onAdLoaded() {
        }

        @Override
        public final void onAdShowed() {
        }

        @Override
        public final void onAdClicked() {
        }

        @Override
        public final void onAdFailedToLoad() {
        }
    };


    // Registers the init callback and runs it at once if the manager is already initialized.
    public static void initConsent(SplashActivity activity) {
        AdManager adManager = AdManager.getInstance();
        AdsInitListener callback = new AdsInitListener(activity);
        adManager.initListener = callback;
        if (adManager.initialized) {
            callback.onInitialized();
        }
    }

    @Override

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Kept in static fields of SharedState, so the values outlive this activity.
        SharedState.screenWidth = displayMetrics.widthPixels;
        SharedState.screenHeight = displayMetrics.heightPixels;
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_rl);
        if (AppConfig.isOnline(this)) {
            this.configClient = ConfigProvider.getInstance().get(ConfigServiceType.class).getClient();
            ConfigSettings.ConfigSettingsBuilder configSettingsBuilder = new ConfigSettings.ConfigSettingsBuilder();
            configSettingsBuilder.minFetchInterval = 0L;
            ConfigSettings configSettings = new ConfigSettings(configSettingsBuilder);
            this.configClient.prepare();
            ConfigClient configClient2 = this.configClient;
            // The settings, with a zero minimum fetch interval, are applied by ConfigFetchTask on
            // the client's executor. The returned task is not awaited before fetch is called.
            Tasks.call(configClient2.executor, new ConfigFetchTask(configClient2, configSettings));
            this.configClient.fetch().addOnCompleteListener(this, new SplashOnCompleteListener(this));
            // This branch does not navigate itself; moving on is left to the callbacks.
            return;
        }
        // Offline, no config is fetched and the next screen is opened right away, posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                navigateNext(SplashActivity.this);
            }
        });
    }

    public static void navigateNext(SplashActivity splashActivity) {
        // The offline path, the init callback and the ad callback all end here: only the first
        // call navigates.
        if (splashActivity.pendingTarget != null) {
            return;
        }
        LanguagePreferences languagePreferences = splashActivity.languageHelper;
        Objects.requireNonNull(languagePreferences);
        boolean languageSelected = false;
        try {
            // The flag is read from a private preferences file named "var_" plus the package name.
            // Any exception while reading it leaves the flag false, which means no language was
            // chosen.
            languageSelected = languagePreferences.context.getSharedPreferences("var_" + languagePreferences.context.getPackageName(), MODE_PRIVATE).getBoolean(AppConfig.LANGUAGE_SELECTED_KEY, false);
        } catch (Exception unused) {
        }
        if (languageSelected) {
            AppConfig.isFirstLaunch = false;
            splashActivity.pendingTarget = Start_Activity.class.getName();
            splashActivity.startActivity(new Intent(splashActivity, Start_Activity.class));
        } else {
            splashActivity.languageHelper.saveLanguage(AppConfig.LANGUAGE_KEY, "en");
            AppConfig.isFirstLaunch = true;
            splashActivity.pendingTarget = LanguageSelectActivity.class.getName();
            splashActivity.startActivity(new Intent(splashActivity, LanguageSelectActivity.class));
        }
        // Posted 250 ms after the next activity has been started.
        new Handler().postDelayed(new NavigateRunnable(splashActivity), 250L);
    }


    @Override
    public final void onResume() {
        super.onResume();
        AdManager.getInstance();
        AdCallback callback = adListener;
        AdLoader2 adLoader = AdLoader2.getInstance();
        SplashAdClosedListener listenerWrapper = new SplashAdClosedListener(callback);
        // Each resume schedules a new show attempt one second later through AdLoader2, carrying
        // adListener wrapped in SplashAdClosedListener.
        new Handler(getMainLooper()).postDelayed(new DelayedShowAdTask(adLoader, this, listenerWrapper), 1000);

    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
