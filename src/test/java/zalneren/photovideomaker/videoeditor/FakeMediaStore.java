/*
 * A ContentProvider registered under the MediaStore authority keeps image and audio rows in two
 * static lists, so tests can seed a media library that activities then read through the normal
 * ContentResolver. install empties both lists and registers the provider. addImage, or any insert
 * through the resolver, appends a row whose _id is its 1-based position. query keeps rows matching
 * one "column = ?" clause, can sort them descending by one numeric column, and copies the
 * requested columns into a MatrixCursor. The lists are static, so rows from an earlier test remain
 * until install runs again.
 */
package zalneren.photovideomaker.videoeditor;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;

/** MediaStore's images and audio tables as the picker and template screens read them: the rows a test adds. */
public class FakeMediaStore extends ContentProvider {
    /**
     * Holds rows inserted under any URI whose path lacks "audio"; being static, it is shared by
     * every provider instance and every test in the run.
     */
    public static final List<ContentValues> images = new ArrayList<>();
    /**
     * Holds rows inserted under URIs whose path contains "audio".
     */
    public static final List<ContentValues> audio = new ArrayList<>();

    /**
     * Clearing before registering gives each test empty tables; it must run before any insert,
     * because resolver inserts reach this provider only once it is registered for the authority.
     */
    public static void install() {
        images.clear();
        audio.clear();
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Writes a w x h PNG of one colour and lists it (size 30 KB as the store reports it). */
    public static String addImage(Context context, String bucket, String name, int w, int h, int rgb, long date) throws Exception {
        // The file goes under the app's files dir, e.g. bucket "Camera" and name "a" give
        // <filesDir>/DCIM/Camera/a.png.
        File file = new File(context.getFilesDir(), "DCIM/" + bucket + "/" + name + ".png");
        // Creates the bucket folder on first use, since ImageIO.write cannot create missing
        // directories.
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        // Walks pixels in row-major order: with w = 4, p = 5 is x = 1, y = 1.
        for (int p = 0; p < w * h; p++) image.setRGB(p % w, p / w, rgb);
        ImageIO.write(image, "png", file);
        ContentValues v = new ContentValues();
        v.put("_data", file.getPath());
        // The reported size is a fixed 30000 bytes whatever the PNG's real length, so a size
        // threshold such as the 20 KB one the gallery tests depend on keeps these rows.
        v.put("_size", 30000L);
        // The id comes from the name's hashCode, so equal bucket names always give equal ids and
        // rows group into one album.
        v.put("bucket_id", String.valueOf(bucket.hashCode()));
        v.put("bucket_display_name", bucket);
        v.put("mime_type", "image/png");
        v.put("title", name);
        v.put("date_added", date);
        v.put("date_modified", date);
        v.put("datetaken", date);
        // Inserting through the resolver routes the row to insert below, where it gets its _id.
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        return file.getPath();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<ContentValues> hits = new ArrayList<>();
        // Only the first "name = ?" clause is recognised, and it is compared with args[0]; e.g.
        // "bucket_id = ?" with args {"123"} keeps rows whose bucket_id prints as "123". A null
        // selection becomes "", the pattern finds nothing, and every row is kept.
        Matcher column = Pattern.compile("(\\w+)\\s*=\\s*\\?").matcher(selection == null ? "" : selection);
        boolean filter = column.find();
        // Picks the table by URI path: any path containing "audio" reads the audio list, all
        // others read images.
        for (ContentValues row : uri.getPath().contains("audio") ? audio : images) {
            // String.valueOf lets stored numbers match the string argument, e.g. a long 5 matches
            // "5".
            if (!filter || String.valueOf(row.get(column.group(1))).equals(args[0])) hits.add(row);
        }
        // Only a DESC order is applied, keyed by its first word: "date_added DESC" puts the
        // largest date_added first. Any other order leaves rows in insertion order.
        if (sortOrder != null && sortOrder.endsWith("DESC")) {
            String key = sortOrder.split(" ")[0];
            hits.sort((a, b) -> Long.compare(b.getAsLong(key), a.getAsLong(key)));
        }
        // A projected column a row lacks comes out null, since ContentValues.get returns null for
        // unknown keys.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : hits) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        List<ContentValues> table = uri.getPath().contains("audio") ? audio : images;
        // The _id is the row's 1-based position at insert time: the first image gets 1, the second
        // 2.
        values.put("_id", table.size() + 1);
        table.add(values);
        // After the add, table.size() equals the id just assigned, so the returned URI ends in
        // that id.
        return ContentUris.withAppendedId(uri, table.size());
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] a) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues v, String s, String[] a) {
        return 0;
    }
}
