// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// the data sets a chart draws and how their values are written.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import java.util.List;

public abstract class ChartData<T> {
    private final List<T> dataSets;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 9f;
    private boolean drawValues = true;
    private boolean highlightEnabled = true;

    protected ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    /**
     * Keeps the colour on this object only; MPAndroidChart's ChartData passes it on to every data
     * set instead.
     */
    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /** In dp, as the text sizes of the charts. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }
}
