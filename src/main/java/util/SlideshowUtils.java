package util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import zalneren.photovideomaker.videoeditor.R;

/** The bundled default songs, and time formatting for the slideshow editor. */
public final class SlideshowUtils {
    /** Raw resources of the default songs, in the order the editor lists them. */
    public static int[] songIds = {R.raw.song_1, R.raw.song_2, R.raw.song_3, R.raw.song_4, R.raw.song_5};

    /** Copies each default song to cacheDir/PHOTO_VIDEO_MAKER&lt;id&gt;.mp3, unless it is there already. */
    public static void copyAssets(Context context) throws IOException {
        for (int id : songIds) {
            File out = new File(context.getCacheDir(), "PHOTO_VIDEO_MAKER" + id + ".mp3");
            if (out.length() > 0) {
                continue;
            }
            try (InputStream in = context.getResources().openRawResource(id); OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
            }
        }
    }

    /** 75 gives "01:15". */
    public static String formatTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
