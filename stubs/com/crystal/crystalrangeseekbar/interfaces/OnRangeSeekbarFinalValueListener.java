/* Stand-in for crystalrangeseekbar (not served): told of the range when the user lets go. */
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
