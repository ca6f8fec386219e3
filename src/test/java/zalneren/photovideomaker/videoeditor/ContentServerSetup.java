package zalneren.photovideomaker.videoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.creation.SharedState;
import contentserver.ContentServer;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The setting that points the app at the content-server stand-in (stubs/contentserver): starts it
 * and sets SharedState's URL fields to it. Call inside the Robolectric sandbox (a test, LaunchApp).
 */
public final class ContentServerSetup {
    private ContentServerSetup() {
    }

    public static String start() throws Exception {
        String base = ContentServer.start();
        SharedState.themesListUrl = base + "/pic_slide/list.php";
        SharedState.categoryIconsUrl = base + "/pic_slide/thumb_images/";
        SharedState.thumbsUrl = base + "/pic_slide/thumbs/";
        SharedState.videosUrl = base + "/pic_slide/videos/";
        SharedState.zipsUrl = base + "/pic_slide/zips/";
        SharedState.appServiceUrl = base + "/third_party_service/app_service.php";
        return base;
    }

    /**
     * Runs the main looper, its clock moving with real time, until the condition holds (network
     * answers arrive on other threads).
     */
    public static boolean await(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
