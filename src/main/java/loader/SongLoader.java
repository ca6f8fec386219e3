package loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Shared holder for the device-songs query: the context it runs in, the audio table and the
 * cursor being read.
 */
public class SongLoader {
    public static SongLoader instance;
    public static Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    public static Cursor cursor;
    public final Context context;

    public SongLoader(Context context) {
        this.context = context;
    }
}
