/*
 * Scales the duration given to the five-argument startScroll by durationFactor; the default 1.0
 * leaves it unchanged.
 */
package app.creation;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/** Scroller whose scroll duration is multiplied by a factor. */
public final class ScaledScroller extends Scroller {
    public double durationFactor = 1.0d;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is truncated to int, so 250 ms with factor 1.5 becomes 375 and with 0.5
        // becomes 125.
        super.startScroll(startX, startY, dx, dy, (int) (((double) duration) * this.durationFactor));
    }
}
