/* Stand-in for crystalrangeseekbar (com.crystal:crystalrangeseekbar, not served): told whenever the
 * selected range changes. */
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
