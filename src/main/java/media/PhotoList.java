package media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

/** The photos of a movie, by file path, decoded at about the size they are shown. */
public final class PhotoList {
    public final ArrayList<String> paths = new ArrayList<>();

    public PhotoList(List<String> paths) {
        this.paths.addAll(paths);
    }

    public int count() {
        return paths.size();
    }

    /** Decodes photo i, halving its size while both sides stay above maxSide; null if unreadable. */
    public Bitmap load(int i, int maxSide) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(paths.get(i), opts);
        opts.inSampleSize = 1;
        while (opts.outWidth / (opts.inSampleSize * 2) >= maxSide && opts.outHeight / (opts.inSampleSize * 2) >= maxSide) {
            opts.inSampleSize *= 2;
        }
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(paths.get(i), opts);
    }
}
