/*
 * Runs the home screen: a native ad slot, buttons that open the editor screens, a navigation
 * drawer, a Play in-app update check and an offline banner. Most buttons pass one gate: storage
 * permissions first, then, when online with a non-empty interstitial id, a loaded interstitial is
 * shown and navigation waits for its dismissal, otherwise loading is started and the screen opens
 * at once. Several buttons write AppConfig.startIndex before launching, and onResume sets it back
 * to 0. The update listener is registered in onCreate and removed in onStop or after INSTALLED;
 * the network receiver lives from onCreate to onDestroy.
 */
package zalneren.photovideomaker.videoeditor.activities;

import ads.AdLoader2;

import adresult.AdDismissResult;

import ads.AdManager;
import ads.NativeAdListener;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import adcallback.AdCallback;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import config.AppConfig;

import java.util.ArrayList;

import app.editor.LibraryPermissionHandler;
import app.editor.InstallUpdateClickListener;

import app.rating.RateDialog;

import zalneren.photovideomaker.videoeditor.NewAds.admob.AppOpenManager;
import zalneren.photovideomaker.videoeditor.NewGallery.GalleryActivity;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.Select_Language.BaseLanguageActivity;
import zalneren.photovideomaker.videoeditor.Select_Language.LanguageSelectActivity;

import update.UpdateInfoSuccessListener;

import app.creation.SharedState;

public class Start_Activity extends BaseLanguageActivity {

    public static final int UPDATE_REQUEST_CODE = 0;

    /**
     * Bound to createVideoBtn in onCreate; a click opens GalleryActivity with an Image_Count extra
     * of 15 after the permission and ad gate.
     */
    public RelativeLayout createVideoButton;

    /**
     * Library entry; unlike the other buttons it asks for storage permissions through
     * LibraryPermissionHandler instead of requestStoragePermissions, then opens
     * Main_Creation_Activity behind the ad gate.
     */
    public RelativeLayout libraryButton;

    /**
     * Assigned on each back press that gets past the drawer check, from the RatingApps preferences
     * file; nothing reads it between presses.
     */
    public SharedPreferences sharedPreferences;

    /**
     * Created only when the screen starts offline; it stays null otherwise, which is what
     * onDestroy checks before unregistering.
     */
    public NetworkChangeReceiver networkChangeReceiver;

    /**
     * Offline banner: made visible in onCreate when there is no connection and hidden again by
     * NetworkChangeReceiver once a network is available; nothing here shows it again after that.
     */
    public RelativeLayout noInternetLayout;

    /**
     * Null unless the screen was online in onCreate; onStop and the install listener both test for
     * null before unregistering.
     */
    public AppUpdateManager appUpdateManager;

    /**
     * Receives install progress from appUpdateManager; only DOWNLOADED and INSTALLED lead to any
     * action.
     */
    public InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public final void onStateUpdate(InstallState state) {
            // DOWNLOADED: the update is on the device and waits for the user to confirm the
            // install.
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                Start_Activity.this.showInstallSnackbar();
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                // The update has finished installing, so the listener has nothing more to report
                // and is detached; reading the field into a local keeps the null check and the
                // call on one value.
                AppUpdateManager manager = Start_Activity.this.appUpdateManager;
                if (manager != null) {
                    manager.unregisterListener(Start_Activity.this.installStateUpdatedListener);
                }
            }
        }
    };

    /**
     * The six status images differ only in the startIndex they write before opening
     * Staust_Create_ShowActivity: st_1 writes 6, st_2 writes 1, st_3 writes 8, st_4 writes 3, st_5
     * writes 5 and st_6 writes 7.
     */
    public ImageView statusButton1;

    public ImageView statusButton2;

    public ImageView statusButton3;

    public ImageView statusButton4;

    public ImageView statusButton5;

    public ImageView statusButton6;

    /**
     * Read by onBackPressed, by the grant callback in requestStoragePermissions and by every
     * drawer item, each of which closes the drawer when it is open before acting.
     */
    public DrawerLayout drawerLayout;

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_start);
        // This container holds the native ad and its shimmer placeholder. It stays hidden unless
        // the device is online and the native ad id is non-empty.
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relative_ads_views);
        // Both conditions must hold to keep the ad slot: a connection at creation and a configured
        // native id; either failing hides the whole container, shimmer included, and nothing in
        // this screen shows it again.
        if (AppConfig.isConnected(this)) {
            if (!AppConfig.nativeAdId.equals("")) {
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_container_native);
                AdManager instance = AdManager.getInstance();
                // The listener receives the AdManager singleton, this activity, the frame for the
                // ad view and the shimmer placeholder; it is the only object here given the frame
                // and shimmer, so any change to them after loading goes through it.
                AdLoader2.getInstance().loadNative(this, AppConfig.nativeAdId, new NativeAdListener(instance, this, frameLayout, shimmerFrameLayout));
            } else {
                relativeLayout.setVisibility(View.GONE);
            }
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
        // Assigned before the listeners below are attached; the drawer items, the nav button and
        // onBackPressed all read this field when they run.
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ((LinearLayout) findViewById(R.id.showall)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both storage permissions must pass hasPermission; if either fails, the click
                // only starts the permission request and does not navigate, so the user has to tap
                // again after granting.
                if (!Start_Activity.this.hasPermission("android.permission.READ_EXTERNAL_STORAGE") || !Start_Activity.this.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    Start_Activity.this.requestStoragePermissions();
                } else if (AppConfig.isConnected(Start_Activity.this)) {
                    // An empty adUnitId turns ads off for this tap: HomeActivity opens directly
                    // without loading or showing an interstitial, and offline taps do the same.
                    if (!AppConfig.adUnitId.equals("")) {
                        // A ready interstitial is shown, and navigation waits for its dismissal.
                        // onAdFailed only reads the code; a failed show is followed by
                        // onAdDismissed, so the screen still opens.
                        if (AppConfig.interstitialAd.isLoaded()) {
                            AdManager.getInstance().showInterstitial(Start_Activity.this, AppConfig.interstitialAd, new AdCallback() {
                                @Override
                                public void onAdShown() {
                                }

                                @Override
                                public void onAdDismissed() {
                                    // Written inside the callback, after the ad closes, so the
                                    // value is set just before HomeActivity starts; onResume
                                    // resets it to 0 when this screen returns.
                                    AppConfig.startIndex = 0;
                                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, HomeActivity.class));
                                }

                                @Override
                                public void onAdFailed(AdDismissResult result) {
                                    result.getCode();
                                }
                            });
                            return;
                        }
                        // No ad was ready, so the tap navigates immediately; loading starts only
                        // while adLoaded is false, and since this screen only ever sets the flag
                        // to true, it asks for a new interstitial at most once while the flag
                        // stays set.
                        if (!AppConfig.adLoaded) {
                            // The returned object replaces AppConfig.interstitialAd, so the next
                            // tap checks isLoaded on this new instance.
                            AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(Start_Activity.this, AppConfig.adUnitId);
                            AppConfig.adLoaded = true;
                        }
                        AppConfig.startIndex = 0;
                        Start_Activity.this.startActivity(new Intent(Start_Activity.this, HomeActivity.class));
                        return;
                    }
                    AppConfig.startIndex = 0;
                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, HomeActivity.class));
                } else {
                    AppConfig.startIndex = 0;
                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, HomeActivity.class));
                }
            }
        });
        this.createVideoButton = (RelativeLayout) findViewById(R.id.createVideoBtn);
        this.statusButton1 = (ImageView) findViewById(R.id.st_1);
        this.statusButton2 = (ImageView) findViewById(R.id.st_2);
        this.statusButton3 = (ImageView) findViewById(R.id.st_3);
        this.statusButton4 = (ImageView) findViewById(R.id.st_4);
        this.statusButton5 = (ImageView) findViewById(R.id.st_5);
        this.statusButton6 = (ImageView) findViewById(R.id.st_6);
        // Same permission and ad gate as the showall entry; only the target activity and the
        // startIndex value differ.
        this.statusButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Start_Activity.this.hasPermission("android.permission.READ_EXTERNAL_STORAGE") || !Start_Activity.this.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    Start_Activity.this.requestStoragePermissions();
                } else if (AppConfig.isConnected(Start_Activity.this)) {
                    if (!AppConfig.adUnitId.equals("")) {
                        if (AppConfig.interstitialAd.isLoaded()) {
                            AdManager.getInstance().showInterstitial(Start_Activity.this, AppConfig.interstitialAd, new AdCallback() {
                                @Override
                                public void onAdShown() {
                                }

                                @Override
                                public void onAdDismissed() {
                                    // Example: once the user dismisses the ad, startIndex becomes
                                    // 6 and Staust_Create_ShowActivity starts; had no ad been
                                    // loaded, the fallback branch sets the same 6 without waiting.
                                    AppConfig.startIndex = 6;
                                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, Staust_Create_ShowActivity.class));
                                }

                                @Override
                                public void onAdFailed(AdDismissResult result) {
                                    result.getCode();
                                }
                            });
                            return;
                        }
                        if (!AppConfig.adLoaded) {
                            AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(Start_Activity.this, AppConfig.adUnitId);
                            AppConfig.adLoaded = true;
                        }
                        AppConfig.startIndex = 6;
                        Start_Activity.this.startActivity(new Intent(Start_Activity.this, Staust_Create_ShowActivity.class));
                        return;
                    }
                    AppConfig.startIndex = 6;
                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, Staust_Create_ShowActivity.class));
                } else {
                    AppConfig.startIndex = 6;
                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, Staust_Create_ShowActivity.class));
                }
            }
        });
        // Writes startIndex 1 on every path that navigates.
        this.statusButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Start_Activity.this.hasPermission("android.permission.READ_EXTERNAL_STORAGE") || !Start_Activity.this.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    Start_Activity.this.requestStoragePermissions();
                } else if (AppConfig.isConnected(Start_Activity.this)) {
                    if (!AppConfig.adUnitId.equals("")) {
                        if (AppConfig.interstitialAd.isLoaded()) {
                            AdManager.getInstance().showInterstitial(Start_Activity.this, AppConfig.interstitialAd, new AdCallback() {
                                @Override
                                public void onAdShown() {
                                }

                                @Override
                                public void onAdDismissed() {
                                    AppConfig.startIndex = 1;
                                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, Staust_Create_ShowActivity.class));
                                }

                                @Override
                                public void onAdFailed(AdDismissResult result) {
                                    result.getCode();
                                }
                            });
                            return;
                        }
                        if (!AppConfig.adLoaded) {
                            AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(Start_Activity.this, AppConfig.adUnitId);
                            AppConfig.adLoaded = true;
                        }
                        AppConfig.startIndex = 1;
                        Start_Activity.this.startActivity(new Intent(Start_Activity.this, Staust_Create_ShowActivity.class));
                        return;
                    }
                    AppConfig.startIndex = 1;
                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, Staust_Create_ShowActivity.class));
                } else {
                    AppConfig.startIndex = 1;
                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, Staust_Create_ShowActivity.class));
                }
            }
        });
        // Writes startIndex 8 on every path that navigates.
        this.statusButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Start_Activity.this.hasPermission("android.permission.READ_EXTERNAL_STORAGE") || !Start_Activity.this.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    Start_Activity.this.requestStoragePermissions();
                } else if (AppConfig.isConnected(Start_Activity.this)) {
                    if (!AppConfig.adUnitId.equals("")) {
                        if (AppConfig.interstitialAd.isLoaded()) {
                            AdManager.getInstance().showInterstitial(Start_Activity.this, AppConfig.interstitialAd, new AdCallback() {
                                @Override
                                public void onAdShown() {
                                }

                                @Override
                                public void onAdDismissed() {
                                    AppConfig.startIndex = 8;
                                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, Staust_Create_ShowActivity.class));
                                }

                                @Override
                                public void onAdFailed(AdDismissResult result) {
                                    result.getCode();
                                }
                            });
                            return;
                        }
                        if (!AppConfig.adLoaded) {
                            AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(Start_Activity.this, AppConfig.adUnitId);
                            AppConfig.adLoaded = true;
                        }
                        AppConfig.startIndex = 8;
                        Start_Activity.this.startActivity(new Intent(Start_Activity.this, Staust_Create_ShowActivity.class));
                        return;
                    }
                    AppConfig.startIndex = 8;
                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, Staust_Create_ShowActivity.class));
                } else {
                    AppConfig.startIndex = 8;
                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, Staust_Create_ShowActivity.class));
                }
            }
        });
        // Writes startIndex 3 on every path that navigates.
        this.statusButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Start_Activity.this.hasPermission("android.permission.READ_EXTERNAL_STORAGE") || !Start_Activity.this.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    Start_Activity.this.requestStoragePermissions();
                } else if (AppConfig.isConnected(Start_Activity.this)) {
                    if (!AppConfig.adUnitId.equals("")) {
                        if (AppConfig.interstitialAd.isLoaded()) {
                            AdManager.getInstance().showInterstitial(Start_Activity.this, AppConfig.interstitialAd, new AdCallback() {
                                @Override
                                public void onAdShown() {
                                }

                                @Override
                                public void onAdDismissed() {
                                    AppConfig.startIndex = 3;
                                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, Staust_Create_ShowActivity.class));
                                }

                                @Override
                                public void onAdFailed(AdDismissResult result) {
                                    result.getCode();
                                }
                            });
                            return;
                        }
                        if (!AppConfig.adLoaded) {
                            AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(Start_Activity.this, AppConfig.adUnitId);
                            AppConfig.adLoaded = true;
                        }
                        AppConfig.startIndex = 3;
                        Start_Activity.this.startActivity(new Intent(Start_Activity.this, Staust_Create_ShowActivity.class));
                        return;
                    }
                    AppConfig.startIndex = 3;
                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, Staust_Create_ShowActivity.class));
                } else {
                    AppConfig.startIndex = 3;
                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, Staust_Create_ShowActivity.class));
                }
            }
        });
        // This button alone skips the connection and interstitial checks: once permissions are
        // held it writes startIndex 5 and opens the screen at once, so it never shows an ad or
        // starts one loading.
        this.statusButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Start_Activity.this.hasPermission("android.permission.READ_EXTERNAL_STORAGE") || !Start_Activity.this.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    Start_Activity.this.requestStoragePermissions();
                    return;
                }
                AppConfig.startIndex = 5;
                Start_Activity.this.startActivity(new Intent(Start_Activity.this, Staust_Create_ShowActivity.class));
            }
        });
        // Writes startIndex 7 through the same gate as the other status buttons.
        this.statusButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Start_Activity.this.hasPermission("android.permission.READ_EXTERNAL_STORAGE") || !Start_Activity.this.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    Start_Activity.this.requestStoragePermissions();
                } else if (AppConfig.isConnected(Start_Activity.this)) {
                    if (!AppConfig.adUnitId.equals("")) {
                        if (AppConfig.interstitialAd.isLoaded()) {
                            AdManager.getInstance().showInterstitial(Start_Activity.this, AppConfig.interstitialAd, new AdCallback() {
                                @Override
                                public void onAdShown() {
                                }

                                @Override
                                public void onAdDismissed() {
                                    AppConfig.startIndex = 7;
                                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, Staust_Create_ShowActivity.class));
                                }

                                @Override
                                public void onAdFailed(AdDismissResult result) {
                                    result.getCode();
                                }
                            });
                            return;
                        }
                        if (!AppConfig.adLoaded) {
                            AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(Start_Activity.this, AppConfig.adUnitId);
                            AppConfig.adLoaded = true;
                        }
                        AppConfig.startIndex = 7;
                        Start_Activity.this.startActivity(new Intent(Start_Activity.this, Staust_Create_ShowActivity.class));
                        return;
                    }
                    AppConfig.startIndex = 7;
                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, Staust_Create_ShowActivity.class));
                } else {
                    AppConfig.startIndex = 7;
                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, Staust_Create_ShowActivity.class));
                }
            }
        });
        this.libraryButton = (RelativeLayout) findViewById(R.id.libraryBtn);
        ((RelativeLayout) findViewById(R.id.video_status)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Start_Activity.this.hasPermission("android.permission.READ_EXTERNAL_STORAGE") || !Start_Activity.this.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    Start_Activity.this.requestStoragePermissions();
                } else if (AppConfig.isConnected(Start_Activity.this)) {
                    if (!AppConfig.adUnitId.equals("")) {
                        if (AppConfig.interstitialAd.isLoaded()) {
                            AdManager.getInstance().showInterstitial(Start_Activity.this, AppConfig.interstitialAd, new AdCallback() {
                                @Override
                                public void onAdShown() {
                                }

                                @Override
                                public void onAdDismissed() {
                                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, HomeActivity.class));
                                }

                                @Override
                                public void onAdFailed(AdDismissResult result) {
                                    result.getCode();
                                }
                            });
                            return;
                        }
                        if (!AppConfig.adLoaded) {
                            AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(Start_Activity.this, AppConfig.adUnitId);
                            AppConfig.adLoaded = true;
                        }
                        Start_Activity.this.startActivity(new Intent(Start_Activity.this, HomeActivity.class));
                        return;
                    }
                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, HomeActivity.class));
                } else {
                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, HomeActivity.class));
                }
            }
        });
        // Every path that opens GalleryActivity attaches Image_Count = 15 to the intent, including
        // the one run after the interstitial closes.
        this.createVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Start_Activity.this.hasPermission("android.permission.READ_EXTERNAL_STORAGE") || !Start_Activity.this.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    Start_Activity.this.requestStoragePermissions();
                } else if (AppConfig.isConnected(Start_Activity.this)) {
                    if (!AppConfig.adUnitId.equals("")) {
                        if (AppConfig.interstitialAd.isLoaded()) {
                            AdManager.getInstance().showInterstitial(Start_Activity.this, AppConfig.interstitialAd, new AdCallback() {
                                @Override
                                public void onAdShown() {
                                }

                                @Override
                                public void onAdDismissed() {
                                    Intent intent = new Intent(Start_Activity.this, GalleryActivity.class);
                                    intent.putExtra("Image_Count", 15);
                                    Start_Activity.this.startActivity(intent);
                                }

                                @Override
                                public void onAdFailed(AdDismissResult result) {
                                    result.getCode();
                                }
                            });
                            return;
                        }
                        if (!AppConfig.adLoaded) {
                            AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(Start_Activity.this, AppConfig.adUnitId);
                            AppConfig.adLoaded = true;
                        }
                        Intent intent = new Intent(Start_Activity.this, GalleryActivity.class);
                        intent.putExtra("Image_Count", 15);
                        Start_Activity.this.startActivity(intent);
                        return;
                    }
                    Intent intent2 = new Intent(Start_Activity.this, GalleryActivity.class);
                    intent2.putExtra("Image_Count", 15);
                    Start_Activity.this.startActivity(intent2);
                } else {
                    Intent intent3 = new Intent(Start_Activity.this, GalleryActivity.class);
                    intent3.putExtra("Image_Count", 15);
                    Start_Activity.this.startActivity(intent3);
                }
            }
        });
        // The permission branch here hands the result to a LibraryPermissionHandler built with
        // this activity, instead of the drawer-closing handler used by requestStoragePermissions.
        this.libraryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Start_Activity.this.hasPermission("android.permission.READ_EXTERNAL_STORAGE") || !Start_Activity.this.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    Start_Activity activity = Start_Activity.this;
                    String[] strArr = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                    Permissions.Options options = new Permissions.Options();
                    options.setRationaleDialogTitle("Info");
                    options.setSettingsDialogTitle("Warning");
                    Permissions.check(activity, strArr, "Please provide location permission so that you can ...", options, new LibraryPermissionHandler(activity));
                } else if (AppConfig.isConnected(Start_Activity.this)) {
                    if (!AppConfig.adUnitId.equals("")) {
                        if (AppConfig.interstitialAd.isLoaded()) {
                            AdManager.getInstance().showInterstitial(Start_Activity.this, AppConfig.interstitialAd, new AdCallback() {
                                @Override
                                public void onAdShown() {
                                }

                                @Override
                                public void onAdDismissed() {
                                    Intent intent = new Intent(Start_Activity.this, Main_Creation_Activity.class);
                                    Start_Activity.this.startActivity(intent);
                                }

                                @Override
                                public void onAdFailed(AdDismissResult result) {
                                    result.getCode();
                                }
                            });
                            return;
                        }
                        if (!AppConfig.adLoaded) {
                            AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(Start_Activity.this, AppConfig.adUnitId);
                            AppConfig.adLoaded = true;
                        }
                        Intent intent2 = new Intent(Start_Activity.this, Main_Creation_Activity.class);
                        Start_Activity.this.startActivity(intent2);
                        return;
                    }
                    Intent intent3 = new Intent(Start_Activity.this, Main_Creation_Activity.class);
                    Start_Activity.this.startActivity(intent3);
                } else {
                    Intent intent4 = new Intent(Start_Activity.this, Main_Creation_Activity.class);
                    Start_Activity.this.startActivity(intent4);
                }
            }
        });
        this.noInternetLayout = (RelativeLayout) findViewById(R.id.no_int_ll);
        // The banner starts hidden and is shown only when the device is offline at creation.
        this.noInternetLayout.setVisibility(View.GONE);
        if (AppConfig.isConnected(this)) {
            this.noInternetLayout.setVisibility(View.GONE);
            // The update manager and its listener are set up only when online; offline,
            // appUpdateManager stays null and the update check is not repeated when the connection
            // returns.
            this.appUpdateManager = AppUpdateManagerFactory.create(this);
            this.appUpdateManager.registerListener(this.installStateUpdatedListener);
            Task<AppUpdateInfo> appUpdateInfoTask = this.appUpdateManager.getAppUpdateInfo();
            // Only a success listener is attached, on the main thread, and it receives this
            // activity; a failed info request has no visible effect here.
            appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateInfoSuccessListener(this));
        } else {
            this.noInternetLayout.setVisibility(View.VISIBLE);
            // Two broadcasts are watched: Wi-Fi state changes and connectivity changes. Any
            // exception while creating or registering the receiver is swallowed, and the banner
            // then stays visible.
            try {
                this.networkChangeReceiver = new NetworkChangeReceiver(this);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                registerReceiver(this.networkChangeReceiver, intentFilter);
            } catch (Exception unused) {
            }
        }
        findViewById(R.id.navi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gravity.START is the leading edge in both layout directions.
                Start_Activity.this.drawerLayout.openDrawer(Gravity.START);
                // AppOpenManager is turned off while the drawer is open; onResume turns it back
                // on, before super.onResume, whenever this screen resumes.
                AppOpenManager.getInstance().enabled = false;
            }
        });
        // The drawer items live in the NavigationView's first header view, so they are looked up
        // through that view rather than through the activity.
        View headerView = ((NavigationView) findViewById(R.id.nav_view)).getHeaderView(0);
        RelativeLayout relativeLayout2 = (RelativeLayout) headerView.findViewById(R.id.select_lang);
        RelativeLayout relativeLayout3 = (RelativeLayout) headerView.findViewById(R.id.rate);
        RelativeLayout relativeLayout4 = (RelativeLayout) headerView.findViewById(R.id.invite);
        RelativeLayout relativeLayout5 = (RelativeLayout) headerView.findViewById(R.id.privacy);
        ImageView imageView = (ImageView) headerView.findViewById(R.id.tiktik);
        TextView textView = (TextView) headerView.findViewById(R.id.textversion);
        try {
            // Flag 0 asks for basic package info; the version name is shown after the prefix "V
            // :", so a versionName of 2.1 displays as V :2.1. If the lookup fails, the stack trace
            // is printed and the label keeps its layout text.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            textView.setText("V :" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
        }
        // Closes the drawer, then uses the same ad gate as the main buttons but with no permission
        // check before opening LanguageSelectActivity.
        relativeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Start_Activity.this.drawerLayout.isOpen()) {
                    Start_Activity.this.drawerLayout.close();
                }
                if (AppConfig.isConnected(Start_Activity.this)) {
                    if (!AppConfig.adUnitId.equals("")) {
                        if (AppConfig.interstitialAd.isLoaded()) {
                            AdManager.getInstance().showInterstitial(Start_Activity.this, AppConfig.interstitialAd, new AdCallback() {
                                @Override
                                public void onAdShown() {
                                }

                                @Override
                                public void onAdDismissed() {
                                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, LanguageSelectActivity.class));
                                }

                                @Override
                                public void onAdFailed(AdDismissResult result) {
                                    result.getCode();
                                }
                            });
                            return;
                        }
                        if (!AppConfig.adLoaded) {
                            AppConfig.interstitialAd = AdManager.getInstance().loadInterstitial(Start_Activity.this, AppConfig.adUnitId);
                            AppConfig.adLoaded = true;
                        }
                        Start_Activity.this.startActivity(new Intent(Start_Activity.this, LanguageSelectActivity.class));
                        return;
                    }
                    Start_Activity.this.startActivity(new Intent(Start_Activity.this, LanguageSelectActivity.class));
                    return;
                }
                Start_Activity.this.startActivity(new Intent(Start_Activity.this, LanguageSelectActivity.class));
            }
        });
        relativeLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every drawer item closes the drawer first, so it is already closed when the user
                // comes back to this screen.
                if (Start_Activity.this.drawerLayout.isOpen()) {
                    Start_Activity.this.drawerLayout.close();
                }
                try {
                    // This is the store link for this app's own package. When no installed app can
                    // handle it, ActivityNotFoundException is reported as a short toast.
                    Uri parse = Uri.parse("https://play.google.com/store/apps/details?id=" + Start_Activity.this.getPackageName());
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    try {
                        Start_Activity.this.startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(Start_Activity.this, "Unable to Find Market App", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception unused2) {
                }
            }
        });
        // Shares a plain-text message ending in this app's store link through the system chooser
        // titled "choose one"; any exception, such as a failed launch, is swallowed.
        relativeLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Start_Activity.this.drawerLayout.isOpen()) {
                    Start_Activity.this.drawerLayout.close();
                }
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    StringBuilder sb = new StringBuilder();
                    sb.append("Enjoy the Photo Video Maker with Music app here : https://play.google.com/store/apps/details?id=");
                    sb.append(Start_Activity.this.getPackageName());
                    intent.putExtra("android.intent.extra.TEXT", sb.toString());
                    Start_Activity.this.startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception unused) {
                }
            }
        });
        // The policy page opens only when online, from SharedState.privacyPolicyUrl with
        // FLAG_ACTIVITY_NEW_TASK added; offline, a short toast asks the user to check the
        // connection, and a launch failure is swallowed.
        relativeLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Start_Activity.this.drawerLayout.isOpen()) {
                    Start_Activity.this.drawerLayout.close();
                }
                if (AppConfig.isConnected(Start_Activity.this)) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(SharedState.privacyPolicyUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Start_Activity.this.startActivity(intent);
                    } catch (Exception unused) {
                    }
                } else {
                    Toast.makeText(Start_Activity.this, "Please Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Opens the store page for a fixed package other than this app, with the same market-app
        // toast fallback as the rate item.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Start_Activity.this.drawerLayout.isOpen()) {
                    Start_Activity.this.drawerLayout.close();
                }
                try {
                    Uri parse = Uri.parse("https://play.google.com/store/apps/details?id=com.example.otherapp");
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    try {
                        Start_Activity.this.startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(Start_Activity.this, "Unable to Find Market App", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception unused2) {
                }
            }
        });
    }

    // Anything but an explicit denial counts as granted.
    public final boolean hasPermission(String str) {
        return ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_DENIED;
    }

    @Override
    public final void onBackPressed() {
        // An open drawer consumes the back press: it is closed, and neither the rating dialog nor
        // the exit dialog appears.
        if (this.drawerLayout.isOpen()) {
            this.drawerLayout.close();
            return;
        }
        // While RateAllow is false or absent, every back press shows the rating dialog instead of
        // the exit dialog.
        this.sharedPreferences = getSharedPreferences("RatingApps", MODE_PRIVATE);
        if (!this.sharedPreferences.getBoolean("RateAllow", false)) {
            RateDialog rateDialog = new RateDialog(this);
            rateDialog.show(getSupportFragmentManager(), rateDialog.getTag());
            return;
        }
        // UserDialog1 styles the exit dialog, and setCancelable(true) lets the back key close it
        // just as the no button does.
        final Dialog dialog = new Dialog(this, R.style.UserDialog1);
        // FEATURE_NO_TITLE has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.setCancelable(true);
        dialog.show();
        TextView textView = (TextView) dialog.findViewById(R.id.yes);
        TextView textView2 = (TextView) dialog.findViewById(R.id.no);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity finishes this activity and the ones below it in the task that
                // share its affinity; the dialog is dismissed afterwards.
                Start_Activity.this.finishAffinity();
                dialog.dismiss();
            }
        });
        // No only dismisses the dialog and leaves this screen open.
        textView2.setOnClickListener(new DismissDialogClickListener(dialog));
    }

    /**
     * Asks for read and write storage through the Permissions library with titled rationale and
     * settings dialogs. A grant only closes the drawer if it is open and a denial does nothing, so
     * the action that triggered the request is not carried on; the user has to tap again.
     */
    public final void requestStoragePermissions() {
        String[] strArr = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        Permissions.Options options = new Permissions.Options();
        options.setRationaleDialogTitle("Info");
        options.setSettingsDialogTitle("Warning");
        Permissions.check(this, strArr, "Please provide location permission so that you can ...", options, new PermissionHandler() {
            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
            }

            @Override
            public void onGranted() {
                if (Start_Activity.this.drawerLayout.isOpen()) {
                    Start_Activity.this.drawerLayout.close();
                }
            }
        });
    }

    @Override
    public final void onResume() {
        // Resetting here drops any value written before leaving, so each button that navigates
        // writes its own startIndex from a known 0.
        AppConfig.startIndex = 0;
        AppOpenManager.getInstance().enabled = true;
        super.onResume();
    }

    @Override
    public final void onStop() {
        // Removing the listener pairs with its registration in onCreate; registration is not
        // repeated in onStart or onResume, so this instance receives no install states after a
        // stop.
        AppUpdateManager manager = this.appUpdateManager;
        if (manager != null) {
            manager.unregisterListener(this.installStateUpdatedListener);
        }
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // The offline receiver from onCreate goes with this screen.
        if (this.networkChangeReceiver != null) {
            unregisterReceiver(this.networkChangeReceiver);
        }
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Only hands the result to super; no request code, UPDATE_REQUEST_CODE included, is
        // handled in this class.
        super.onActivityResult(i, i2, intent);
    }

    /**
     * Called from installStateUpdatedListener when the update reaches DOWNLOADED; the snackbar is
     * anchored to coordinatorLayout_main, and its Install action goes to an
     * InstallUpdateClickListener built with this activity.
     */
    public final void showInstallSnackbar() {
        // The snackbar stays until the user acts or it is dismissed.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinatorLayout_main), "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", new InstallUpdateClickListener(this));
        snackbar.setActionTextColor(getResources().getColor(R.color.black));
        snackbar.show();
    }

    /**
     * onReceive only ever hides the enclosing activity's offline banner and never makes it
     * visible, so losing the connection later shows no banner.
     */
    public final class NetworkChangeReceiver extends BroadcastReceiver {
        public boolean firstRun = true;
        public AppCompatActivity activity;

        /**
         * Holds the activity so onReceive can get the connectivity service from it and pass it to
         * AppConfig.isConnected.
         */
        public NetworkChangeReceiver(AppCompatActivity appCompatActivity) {
            this.activity = appCompatActivity;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            try {
                if (this.firstRun) {
                    this.firstRun = false;
                }
                ConnectivityManager connectivityManager = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                // On a device without one of these types the lookup yields null, and the check
                // below then ends in the catch.
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // The banner hides only when at least one of the two network types reports
                // available and AppConfig.isConnected agrees; for example, Wi-Fi available but not
                // yet connected leaves it shown until a later broadcast passes both checks.
                if ((wifiInfo.isAvailable() || mobileInfo.isAvailable()) && AppConfig.isConnected(this.activity)) {
                    Start_Activity.this.noInternetLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // The message is read but neither shown nor logged, so a failed check leaves the
                // banner as it was.
                e.getMessage();
            }
        }
    }
}
