/* Stand-in for crystalrangeseekbar's CrystalRangeSeekbar (not served): a bar from minValue to
 * maxValue with a highlighted window [selectedMin, selectedMax]. Dragging moves the nearer thumb, or
 * with a fix gap the whole window of that width. apply() takes the start values and reports them. */
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class CrystalRangeSeekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int barColor = 0xFFC0C0C0;
    private int barHighlightColor = 0xFF1E88E5;
    private float minValue = 0f;
    private float maxValue = 100f;
    private float minStartValue = 0f;
    private float maxStartValue = 100f;
    private float fixGap = -1f;
    private int dataType = 2;
    private float selectedMin;
    private float selectedMax = 100f;
    private boolean draggingMin;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    public CrystalRangeSeekbar(Context context) {
        super(context);
    }

    /**
     * Layout attributes go only to View here. The library's constructor also reads the values,
     * colours and gap from them, so with this stub they must be set in code.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrystalRangeSeekbar setBarColor(int color) {
        barColor = color;
        return this;
    }

    public CrystalRangeSeekbar setBarHighlightColor(int color) {
        barHighlightColor = color;
        return this;
    }

    public CrystalRangeSeekbar setMinValue(float value) {
        minValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float value) {
        maxValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float value) {
        minStartValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float value) {
        maxStartValue = value;
        return this;
    }

    public CrystalRangeSeekbar setFixGap(float gap) {
        fixGap = gap;
        return this;
    }

    /** 0 long, 1 double, 2 integer, 3 float: the Number type handed to the listeners. */
    public CrystalRangeSeekbar setDataType(int type) {
        dataType = type;
        return this;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
        if (listener != null) {
            listener.valueChanged(number(selectedMin), number(selectedMax));
        }
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    public void apply() {
        selectedMin = clamp(minStartValue);
        selectedMax = Math.max(selectedMin, clamp(maxStartValue));
        changed();
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    /**
     * Data types 4 and 5, short and byte in the library, fall through to float here.
     */
    private Number number(float value) {
        switch (dataType) {
            case 0:
                return (long) value;
            case 1:
                return (double) value;
            case 2:
                return (int) value;
            default:
                return value;
        }
    }

    private void changed() {
        if (changeListener != null) {
            changeListener.valueChanged(number(selectedMin), number(selectedMax));
        }
        invalidate();
    }

    private float valueAt(float x) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float fraction = width <= 0 ? 0f : (x - getPaddingLeft()) / width;
        return clamp(minValue + fraction * (maxValue - minValue));
    }

    private float xOf(float value) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float span = maxValue - minValue;
        return getPaddingLeft() + (span <= 0 ? 0f : (value - minValue) / span * width);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press anywhere picks the nearer thumb and moves it there, while the library
                // moves a thumb only when the press lands on it.
                draggingMin = Math.abs(value - selectedMin) <= Math.abs(value - selectedMax);
                // fall through: the press itself moves the thumb
            case MotionEvent.ACTION_MOVE:
                if (fixGap > 0) {
                    float start = Math.max(minValue, Math.min(maxValue - fixGap, draggingMin ? value : value - fixGap));
                    selectedMin = start;
                    selectedMax = Math.min(maxValue, start + fixGap);
                } else if (draggingMin) {
                    selectedMin = Math.min(value, selectedMax);
                } else {
                    selectedMax = Math.max(value, selectedMin);
                }
                changed();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (finalValueListener != null) {
                    finalValueListener.finalValue(number(selectedMin), number(selectedMax));
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        float radius = Math.max(4f, getHeight() / 4f);
        paint.setColor(barColor);
        canvas.drawRect(getPaddingLeft(), middle - radius / 3, getWidth() - getPaddingRight(), middle + radius / 3, paint);
        paint.setColor(barHighlightColor);
        canvas.drawRect(xOf(selectedMin), middle - radius / 3, xOf(selectedMax), middle + radius / 3, paint);
        canvas.drawCircle(xOf(selectedMin), middle, radius, paint);
        canvas.drawCircle(xOf(selectedMax), middle, radius, paint);
    }
}
