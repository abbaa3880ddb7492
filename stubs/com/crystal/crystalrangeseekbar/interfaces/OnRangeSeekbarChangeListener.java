// Stand-in for crystalrangeseekbar (com.crystal.crystalrangeseekbar), which no registry serves:
// told the selected range of a CrystalRangeSeekbar when it changes.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
