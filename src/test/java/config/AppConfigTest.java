package config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Checks AppConfig's network helpers against the active network set on the ConnectivityManager
 * shadow. A connected mobile network makes isOnline and canShowAds true. A network in the
 * disconnected state makes isConnected false. No active network at all makes isNetworkAvailable
 * and isAdEnabled false.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void onlineCheckFollowsTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(AppConfig.isOnline(context));
        assertTrue(AppConfig.canShowAds(context));

        // This case separates a present but disconnected network from having no network at all.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(AppConfig.isConnected(context));

        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(AppConfig.isNetworkAvailable(context));
        assertFalse(AppConfig.isAdEnabled(context));
    }
}
