package app.render;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import render.LineStyle;

/**
 * The canvas segments and effects draw on: textures from a source rectangle into a target
 * rectangle, faded textures and lines, with the movie's colour filter applied to photos.
 */
public final class Renderer {
    /** The renderer of the frame being drawn, for drawing that is handed no canvas. */
    public static Renderer current;

    public final Canvas canvas;
    public final ColorFilter filter;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    public Renderer(Canvas canvas, ColorFilter filter) {
        this.canvas = canvas;
        this.filter = filter;
        current = this;
    }

    public Paint photoPaint(float alpha) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColorFilter(filter);
        paint.setAlpha(Math.max(0, Math.min(255, (int) (alpha * 255))));
        return paint;
    }

    public void drawTexture(Texture texture, RectF src, RectF dst) {
        drawTextureAlpha(texture, 0, 1f, src, dst);
    }

    public void drawTextureAlpha(Texture texture, int unused, float alpha, RectF src, RectF dst) {
        if (texture == null || texture.bitmap == null) {
            return;
        }
        Rect s = new Rect();
        src.round(s);
        canvas.drawBitmap(texture.bitmap, s, dst, photoPaint(alpha));
    }

    public void fillRect(RectF rect, int color) {
        Paint p = new Paint();
        p.setColor(color);
        canvas.drawRect(rect, p);
    }

    public void drawLine(float x1, float y1, float x2, float y2, LineStyle style) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(style.color);
        p.setStrokeWidth(style.width);
        canvas.drawLine(x1, y1, x2, y2, p);
    }

    public void save() {
        canvas.save();
    }

    public void restore() {
        canvas.restore();
    }
}
