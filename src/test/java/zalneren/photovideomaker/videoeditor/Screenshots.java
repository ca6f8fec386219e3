/*
 * Sizes an ARGB_8888 bitmap to the view's current width and height, fills it white, has the view
 * draw itself onto a canvas over it, then writes a full-quality PNG, creating any missing parent
 * folders of the target first.
 */
package zalneren.photovideomaker.videoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Draws a view (e.g. a window's decor view) into a Bitmap and writes it as PNG. Needs @GraphicsMode(NATIVE). */
public final class Screenshots {
    private Screenshots() {}

    public static File save(View root, File out) throws IOException {
        int w = root.getWidth(), h = root.getHeight();
        // Checked up front because createBitmap rejects a zero width or height.
        if (w <= 0 || h <= 0) throw new IllegalStateException("view not laid out: " + w + "x" + h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill means transparent parts of the view come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // getAbsoluteFile is needed because a bare relative name such as shot.png has a null
        // parent.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
