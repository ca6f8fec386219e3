/*
 * Stand-in for the auto-scrolling ViewPager view library (not served by any registry): a ViewPager
 * that keeps the scroll settings the app gives it. Only the members the app calls; the app never
 * starts the scrolling, so none is written.
 */
package zalneren.photovideomaker.videoeditor.Others;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class AutoScrollViewPager extends ViewPager {
    private long interval;
    private boolean cycle;
    private boolean stopScrollWhenTouch;
    private boolean autoScroll;

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void stopAutoScroll() {
        this.autoScroll = false;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }
}
