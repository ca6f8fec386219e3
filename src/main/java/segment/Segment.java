package segment;

import android.graphics.RectF;

import app.photoeditor.video.EffectFactory;
import app.render.Renderer;
import app.slide.Slide;

/**
 * One stretch of the movie, duration ms long, drawn by progress 0..1 into the viewport. This base
 * shows its one photo filling the viewport. A segment that takes no photo of its own (a transition)
 * draws its neighbours' photos, prev and next.
 */
public class Segment {
    public int duration;
    public boolean active;
    public Slide frame;
    public final RectF viewport = new RectF();
    public Segment prev;
    public Segment next;

    public Segment() {
        this(EffectFactory.DEFAULT_DURATION);
    }

    public Segment(int duration) {
        this.duration = duration;
    }

    /** Photos taken from the list: 1, or 0 for a segment that joins its neighbours' photos. */
    public int requiredPhotos() {
        return 1;
    }

    /** True when the photo fills the viewport (cropped), false when it is fitted inside it. */
    public boolean fills() {
        return true;
    }

    public void start() {
        active = true;
    }

    public void stop() {
        active = false;
    }

    public void onSizeChanged(int width, int height, int screenWidth, int screenHeight) {
        viewport.set(0, 0, width, height);
        if (frame != null) {
            frame.fitTo(viewport);
        }
    }

    public void draw(Renderer canvas, float progress) {
        drawPhoto(canvas, frame, fills(), 1f, 0f, 0f, 1f);
    }

    /**
     * Draws slide scaled by scale around the viewport centre and moved by dx, dy viewport sizes.
     */
    public final void drawPhoto(Renderer canvas, Slide slide, boolean fill, float scale, float dx, float dy, float alpha) {
        if (slide == null || !slide.prepare(canvas) || viewport.isEmpty()) {
            return;
        }
        RectF src;
        RectF dst = new RectF(viewport);
        if (fill) {
            slide.fitTo(viewport);
            src = new RectF(slide.size);
        } else {
            src = new RectF(slide.bounds);
            float s = Math.min(viewport.width() / src.width(), viewport.height() / src.height());
            float w = src.width() * s / 2f, h = src.height() * s / 2f;
            dst.set(viewport.centerX() - w, viewport.centerY() - h, viewport.centerX() + w, viewport.centerY() + h);
        }
        float w = dst.width() * scale / 2f, h = dst.height() * scale / 2f;
        float cx = dst.centerX() + dx * viewport.width(), cy = dst.centerY() + dy * viewport.height();
        dst.set(cx - w, cy - h, cx + w, cy + h);
        canvas.drawTextureAlpha(slide.texture, 0, alpha, src, dst);
    }
}
