package app.motion;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.Interpolator;

/**
 * Moves the shown part (show) of a photo (bitmap bounds photo) over progress 0..1, keeping the
 * aspect of the target rectangle.
 */
public abstract class Panner {
    public Interpolator interpolator;
    public final Rect photo;
    public final RectF show;
    public final RectF target = new RectF();

    public Panner(Rect photo, RectF show, RectF target) {
        this.photo = photo;
        this.show = show;
        setBounds(target);
    }

    public void setBounds(RectF target) {
        this.target.set(target);
    }

    public void setProgress(float progress) {
        apply(interpolator == null ? progress : interpolator.getInterpolation(progress));
    }

    /** The largest part of the photo with the target's aspect, zoomed in by scale, centred on cx. */
    protected final void window(float scale, float cx) {
        float w = photo.width(), h = photo.height();
        if (target.width() > 0 && target.height() > 0) {
            float aspect = target.width() / target.height();
            if (w / h > aspect) {
                w = h * aspect;
            } else {
                h = w / aspect;
            }
        }
        w /= scale;
        h /= scale;
        cx = Math.max(photo.left + w / 2f, Math.min(photo.right - w / 2f, cx));
        show.set(cx - w / 2f, photo.exactCenterY() - h / 2f, cx + w / 2f, photo.exactCenterY() + h / 2f);
    }

    protected abstract void apply(float progress);
}
