/*
 * Zoom effect for a photo: progress picks a scale linearly between minScale and maxScale, and
 * Panner.window crops around the photo's horizontal centre.
 */
package app.motion;

import android.graphics.Rect;
import android.graphics.RectF;

/** Zooms into the photo's centre from minScale to maxScale. */
public final class ZoomPanner extends Panner {
    public final float minScale;
    public final float maxScale;

    public ZoomPanner(Rect photo, RectF show, RectF target, float minScale, float maxScale) {
        super(photo, show, target);
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    @Override
    protected void apply(float progress) {
        // For example, min 1, max 1.5 and progress 0.5 give scale 1.25.
        window(minScale + (maxScale - minScale) * progress, photo.exactCenterX());
    }
}
