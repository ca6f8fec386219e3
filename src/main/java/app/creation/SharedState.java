/*
 * Keeps mutable app state in public static fields that screens read and write directly, plus a
 * helper that deletes files recursively. Nothing guards the order of writes, so a field read
 * before any screen sets it holds either the Java default (0, false, null) or its initial value
 * here. The lists start empty and are shared by reference, so a change made by one screen is seen
 * by all. ImageOptionClickListener, for example, writes currentPosition.
 */
package app.creation;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

public final class SharedState {
    public static int frameCount;
    public static float frameDuration;
    public static int selectedPosition;
    public static Uri outputUri;
    public static File outputFile;
    public static String videoPath;
    public static String audioPath;
    public static ArrayList<String> imagePaths = new ArrayList<>();
    public static ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public static ArrayList<String> croppedPaths = new ArrayList<>();
    public static ArrayList<Integer> durations = new ArrayList<>();
    public static ArrayList<Integer> positions = new ArrayList<>();
    public static String privacyPolicyUrl = "https://policy.example/";
    public static String musicPath = "";
    public static boolean isMusicAdded = false;
    public static boolean isSaved = false;
    public static boolean isProcessing = false;
    public static String thumbsUrl = "https://content.example/pic_slide/thumbs/";
    public static String zipsUrl = "https://content.example/pic_slide/zips/";
    public static String videosUrl = "https://content.example/pic_slide/videos/";
    public static String themesListUrl = "https://content.example/pic_slide/list.php";
    public static String categoryIconsUrl = "https://cdn.example/pic_slide/thumb_images/";
    public static String appServiceUrl = "https://www.videoapps.example/third_party_service/app_service.php";
    public static int themeIndex = 0;
    public static int transitionIndex = 0;
    public static boolean isThemeSelected = false;
    public static int frameIndex = 0;

    // Screen size in pixels, stored by the splash screen.
    public static int screenWidth;
    public static int screenHeight;
    // Template editor and gallery state.
    public static int counter;
    public static int type;
    public static int index;
    /**
     * Written by ImageOptionClickListener with the tapped thumbnail's position, even when the
     * dialog is not opened.
     */
    public static int currentPosition;
    public static String currentTitle = "";
    public static String outputPath = "";
    public static String tempPath = "";
    public static String videoUri;
    public static ArrayList<Integer> selectedIds = new ArrayList<>();
    public static ArrayList<Integer> transitionIds = new ArrayList<>();
    public static ArrayList<String> selectedPaths = new ArrayList<>();
    public static boolean isRunning;
    public static boolean isLoading;
    public static boolean isInitialized;
    // Set once the shared native ad of the theme tabs has been requested.
    public static boolean isEnabled;

    /** Deletes the file, or the directory together with everything inside it. */
    public static void deleteRecursive(File file) {
        // isDirectory is false for a missing path, so a missing path goes straight to delete.
        if (file.isDirectory()) {
            // Children are removed first because File.delete does not remove a directory that
            // still has entries.
            for (File child : file.listFiles()) {
                deleteRecursive(child);
            }
        }
        // The boolean result is not checked, so a file that cannot be deleted stays without any
        // signal to the caller.
        file.delete();
    }
}
