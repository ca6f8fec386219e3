/*
 * Plain stand-in for RatioLayout's RatioFrameLayout (net.soulwolf.widget.ratiolayout, not served):
 * an ordinary FrameLayout; the slideshow editor only reads its height.
 */
package net.soulwolf.widget.ratiolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RatioFrameLayout extends FrameLayout {
    public RatioFrameLayout(Context context) {
        super(context);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
