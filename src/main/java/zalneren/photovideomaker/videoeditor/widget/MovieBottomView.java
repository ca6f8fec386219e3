package zalneren.photovideomaker.videoeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The editor's bottom bar, hidden while a panel is open; it holds the screen that hosts it. */
public class MovieBottomView extends FrameLayout {
    /** The screen hosting the bar. */
    public interface Callback {
    }

    public Callback callback;

    public MovieBottomView(Context context) {
        super(context);
    }

    public MovieBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
