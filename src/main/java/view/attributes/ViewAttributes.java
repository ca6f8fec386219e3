/*
 * Reads a view's styled XML attributes into public fields: a mode, a scale, an offset, a clip flag
 * and an alpha. The width and height fields are not set here.
 */
package view.attributes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.appevents.j_2;

public final class ViewAttributes<TARGET extends View> {

    public final TARGET target;

    public float scale;
    public float offset;
    public boolean clipEnabled;
    public float alpha;
    public int mode;
    public int width;
    public int height;

    public ViewAttributes(View target, AttributeSet attribute) {
        this.target = (TARGET) target;
        Context context = target.getContext();

        TypedArray array =
                context.obtainStyledAttributes(
                        attribute, j_2.d, 0, 0);

        // Maps the value at index 0: 1 gives mode 2, 2 gives mode 3, and anything else, including
        // the default 0, gives mode 1.
        int value = array.getInt(0, 0);
        int mode;
        if (value == 1) {
            mode = 2;
        } else if (value == 2) {
            mode = 3;
        } else {
            mode = 1;
        }
        this.mode = mode;
        // The fallbacks are the fields' current values, which are still 0 because nothing has set
        // them yet.
        this.scale = array.getFloat(4, scale);
        this.offset = array.getFloat(1, offset);
        this.clipEnabled = array.getBoolean(3, false);
        this.alpha = array.getFloat(2, alpha);
        // Returns the array for reuse; it must not be read after this call.
        array.recycle();
    }
}
