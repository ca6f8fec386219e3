/*
 * Returns a rectangle shifted by a fraction of its own size: the x offset is dx times the eased
 * progress times the width, and likewise for y. For example, dx 1 at progress 1 moves it one full
 * width right.
 */
package app.motion;

import android.graphics.RectF;
import android.view.animation.Interpolator;

/** Moves a rectangle out of itself by (dx, dy) of its size over progress 0..1. */
public final class SlideAnimator {
    public Interpolator interpolator;
    public RectF bounds;
    public final float dx;
    public final float dy;
    public float initialProgress;
    /**
     * Reused on every call, so each interpolate overwrites the result handed out before.
     */
    public final RectF current = new RectF();

    public SlideAnimator(RectF bounds, float dx, float dy) {
        this.bounds = bounds;
        this.dx = dx;
        this.dy = dy;
    }

    public RectF interpolate(float progress) {
        float p = interpolator == null ? progress : interpolator.getInterpolation(progress);
        current.set(bounds);
        current.offset(dx * p * bounds.width(), dy * p * bounds.height());
        return current;
    }
}
