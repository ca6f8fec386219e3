/*
 * Checks that the application, created while no network is active, leaves the ad config unloaded.
 * A later connectivity broadcast must then make it call the configured URL and apply the answer. A
 * local HttpServer answers the request: it records the request body and replies with JSON holding
 * two known fields and one extra field. The test writes static fields of AppConfig and AdLoader2,
 * so it resets them in finally, keeping later tests free of its values.
 */
package adconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import ads.AdLoader2;
import config.AppConfig;
import zalneren.photovideomaker.videoeditor.kk.MyApplication;

/** MyApplication started offline asks the ad-config server once the network comes (adconfig.ConfigRequest). */
@RunWith(RobolectricTestRunner.class)
public class ConfigRequestTest {

    @Test
    public void offlineStartFetchesTheAdConfigOnceConnected() throws Exception {
        final AtomicReference<String> body = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which is read back from the server's address to
        // build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/ad_config.php", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            InputStream request = exchange.getRequestBody();
            // The body is read byte by byte until end of stream, so the form fields the app sends
            // can be checked afterwards.
            for (int b; (b = request.read()) != -1; ) in.write(b);
            body.set(in.toString("UTF-8"));
            // The extra "unknown" key checks that a field the app does not use does not stop the
            // known ones from being applied.
            byte[] answer = "{\"interstitialId\":\"unit-1\",\"nativeAdIntervalSeconds\":12,\"unknown\":1}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        try {
            AppConfig.configUrl = "http://localhost:" + server.getAddress().getPort() + "/ad_config.php";
            // Clearing the flag first means only this test's onCreate can set it.
            AdLoader2.configLoaded = false;
            shadowOf(cm).setActiveNetworkInfo(null);
            // onCreate is run again by hand after the active network is removed, so startup
            // happens in the offline state.
            app.onCreate();
            assertFalse(AdLoader2.configLoaded);

            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Up to 100 rounds of idling the main looper and sleeping 50 ms on both the sandbox
            // clock and the real clock give the request about five seconds of real time. The loop
            // stops as soon as the flag is set.
            for (int i = 0; i < 100 && !AdLoader2.configLoaded; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                SystemClock.sleep(50);
                Thread.sleep(50);
            }
            assertTrue(AdLoader2.configLoaded);
            // The answer's fields end up in AppConfig: "unit-1" as the interstitial id and 12 as
            // the native ad interval.
            assertEquals("unit-1", AppConfig.interstitialId);
            assertEquals(12, AppConfig.nativeAdIntervalSeconds);
            // The app ships no API key, so the given fallback is sent.
            assertTrue(body.get(), body.get().contains("api_key=YOUR_API_KEY"));
        } finally {
            server.stop(0);
            // The statics are set back to the values written here, an empty id and a 30 s
            // interval, so other tests do not see this test's answer.
            AdLoader2.configLoaded = false;
            AppConfig.interstitialId = "";
            AppConfig.nativeAdIntervalSeconds = 30;
        }
    }
}
