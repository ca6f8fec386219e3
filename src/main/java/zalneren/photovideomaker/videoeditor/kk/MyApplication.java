/*
 * Starts the app's storage and ad SDKs when the process is created. If the device is offline at
 * that moment, it registers a broadcast receiver that fetches the ad configuration once
 * connectivity returns. The receiver records Wi-Fi or mobile connectivity in the application's
 * fields and calls requestConfig, which sends a ConfigRequest through one lazily built Volley
 * queue.
 */
package zalneren.photovideomaker.videoeditor.kk;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.anythink.core.api.ATDetectionResultCallback;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.DeviceInfoCallback;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import androidx.annotation.NonNull;

import storage.AppStorage;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import ads.AdLoader2;

import zalneren.photovideomaker.videoeditor.NewAds.admob.AppOpenManager;

import adconfig.ConfigErrorListener;
import adconfig.ConfigListener;
import adconfig.ConfigRequest;

public class MyApplication extends Application {

    public static MyApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Storage setup failures are caught so that the SDK initialisation below still runs.
        try {
            AppStorage.enabled = true;
            AppStorage.init();
        } catch (Exception e) {
            e.getMessage();
        }
        AudienceNetworkAds.initialize(this);
        ATSDK.setNetworkLogDebug(true);
        ATSDK.integrationChecking(getApplicationContext());
        ATSDK.testModeDeviceInfo(this, new DeviceInfoCallback() {
            @Override
            public final void deviceInfo(String info) {
            }
        });
        ATSDK.setPersonalizedAdStatus(1);
        ATSDK.init(this, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY");
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        ATSDK.integrationChecking(getApplicationContext());
        ATSDK.setDetectionListener(new ATDetectionResultCallback() {
            @Override
            public final void onError(String info) {
            }

            @Override
            public final void onSucess(String info) {
            }
        });

        // instance is assigned only after the SDK calls, so any code that reads it before this
        // line sees null; the receiver and requestConfig below depend on it.
        instance = this;
        AppOpenManager.getInstance().init(this);
        AudienceNetworkAds.initialize(this);
        // The receiver is registered only when there is no network at startup, and that receiver
        // is the only path in this class that calls requestConfig.
        if (!AdLoader2.isNetworkAvailable(instance)) {
            registerNetworkReceiver(instance);
        }
    }

    public NetworkChangeReceiver networkReceiver;

    /**
     * Both flags are only ever set to true here, so once either is set, every later broadcast goes
     * to onNetworkAvailable, which checks live connectivity again.
     */
    public boolean wifiConnected = false;
    public boolean mobileConnected = false;

    private void registerNetworkReceiver(Context context) {
        try {
            networkReceiver = new NetworkChangeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // A registration failure is swallowed, which leaves networkReceiver created but
            // receiving no broadcasts.
            context.registerReceiver(networkReceiver, filter);
        } catch (Exception ignored) {
        }
    }

    /**
     * Inner class so that it can write the application's flags and call requestConfig directly.
     */
    public final class NetworkChangeReceiver extends BroadcastReceiver {
        public boolean firstEvent = true;

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (firstEvent) {
                firstEvent = false;
                onFirstReceive(context);
            }
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no active network, and the flags
            // then keep their earlier values.
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();

            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    wifiConnected = true;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    mobileConnected = true;
                }
            }
            if (wifiConnected || mobileConnected) {
                onNetworkAvailable(context);
            } else {
                onNetworkUnavailable(context);
            }

        }

        private void onFirstReceive(Context context) {

        }

        private void onNetworkUnavailable(Context context) {

        }

        private void onNetworkAvailable(Context context) {
            // Config is requested only when a live check confirms connectivity and
            // AdLoader2.configLoaded is still false.
            if (AdLoader2.isNetworkAvailable(context)) {
                if (!AdLoader2.configLoaded) {
                    requestConfig(instance);
                }
            }
        }
    }

    // One queue serves every config request, so its dispatchers don't pile up.
    public RequestQueue configQueue;

    private void requestConfig(MyApplication context) {
        if (configQueue == null) {
            // Built on first use, with a disk cache in a "volley" folder under the app cache
            // directory and HurlStack, which uses HttpURLConnection.
            configQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        }
        String apiKey = "";
        try {
            apiKey = adconfig.KeyProvider.getKey();
        } catch (Exception e) {
            e.printStackTrace();
            // If the key provider throws, the request still goes ahead with a fixed fallback key
            // instead of being skipped.
            apiKey = "YOUR_API_KEY";
        }
        // The same context is given to both the request and its success listener.
        ConfigRequest configRequest = new ConfigRequest(context, apiKey, new ConfigListener(context), new ConfigErrorListener());
        // The task is queued before the runner starts; start() stops the queue's earlier
        // dispatchers first.
        configQueue.add(configRequest);
        configQueue.start();
    }
}
