// Stand-in for the TopOn (AnyThink) ad SDK (not served); it serves no ads.
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    private static boolean networkLogDebug;
    private static int personalizedAdStatus;
    private static String appId;
    private static ATDetectionResultCallback detectionListener;

    private ATSDK() {
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    /** The integration check finds no ad network, so a registered listener hears onError. */
    public static void integrationChecking(Context context) {
        if (detectionListener != null) {
            detectionListener.onError("TopOn stand-in: no ad network integrated");
        }
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        if (callback != null) {
            callback.deviceInfo("{}");
        }
    }

    public static void setPersonalizedAdStatus(int status) {
        personalizedAdStatus = status;
    }

    public static void init(Context context, String topOnAppId, String topOnAppKey) {
        appId = topOnAppId;
    }

    public static void setDetectionListener(ATDetectionResultCallback listener) {
        detectionListener = listener;
    }
}
