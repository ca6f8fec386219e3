package app.slide;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import app.render.Renderer;
import app.render.Texture;

/**
 * One photo of the movie: its texture, the bitmap's bounds, and size, the part of the bitmap shown
 * when it fills a target rectangle (centre crop, set by fitTo).
 */
public final class Slide {
    public Texture texture;
    public final Rect bounds = new Rect();
    public final RectF size = new RectF();
    public final Matrix transform = new Matrix();

    /** True when there is a bitmap to draw. */
    public boolean prepare(Renderer renderer) {
        return texture != null && texture.bitmap != null;
    }

    public void fitTo(RectF target) {
        float bw = bounds.width(), bh = bounds.height();
        if (bw <= 0 || bh <= 0 || target.width() <= 0 || target.height() <= 0) {
            size.set(bounds);
            return;
        }
        float scale = Math.max(target.width() / bw, target.height() / bh);
        float w = target.width() / scale, h = target.height() / scale;
        size.set(bounds.centerX() - w / 2f, bounds.centerY() - h / 2f, bounds.centerX() + w / 2f, bounds.centerY() + h / 2f);
    }
}
