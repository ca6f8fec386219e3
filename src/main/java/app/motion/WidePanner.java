package app.motion;

import android.graphics.Rect;
import android.graphics.RectF;

/** Pans across a wide photo from its left end to its right end. */
public final class WidePanner extends Panner {
    public WidePanner(Rect photo, RectF show, RectF target) {
        super(photo, show, target);
    }

    @Override
    protected void apply(float progress) {
        window(1f, photo.left + photo.width() * progress);
    }
}
