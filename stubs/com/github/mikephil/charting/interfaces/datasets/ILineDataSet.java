// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// what LineChart reads of a line data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();

    String getLabel();

    int getColor();

    LineDataSet.Mode getMode();

    float getLineWidth();

    float getCubicIntensity();

    boolean isDrawCirclesEnabled();

    float getCircleRadius();

    int getCircleColor();

    boolean isDrawCircleHoleEnabled();

    float getCircleHoleRadius();

    int getCircleHoleColor();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    int getFillAlpha();
}
