// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// an axis: its range, label count, label formatter and grid lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private float granularity = 1f;
    private IAxisValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private Float axisMaximum;
    private Float axisMinimum;
    private int labelCount = 6;
    private boolean forceLabels;

    public float getGranularity() { return granularity; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    /**
     * Null until a formatter is set here; MPAndroidChart's getter builds a default formatter
     * rather than return null.
     */
    public IAxisValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(IAxisValueFormatter formatter) { valueFormatter = formatter; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    /** The set maximum, or NaN when the data decides it. */
    public float getAxisMaximum() { return axisMaximum == null ? Float.NaN : axisMaximum; }
    public void setAxisMaximum(float max) { axisMaximum = max; }
    /**
     * NaN until a minimum is set; MPAndroidChart returns the minimum it worked out from the data
     * instead.
     */
    public float getAxisMinimum() { return axisMinimum == null ? Float.NaN : axisMinimum; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    public int getLabelCount() { return labelCount; }
    public boolean isForceLabelsEnabled() { return forceLabels; }

    /**
     * Keeps any count; MPAndroidChart clamps it to between 2 and 25.
     */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    /** The label of value: the formatter's when there is one, else the number. */
    public String getFormattedLabel(float value) {
        if (valueFormatter != null) return valueFormatter.getFormattedValue(value, this);
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    /** There are no limit lines to draw here, so there are none to remove. */
    public void removeAllLimitLines() {
    }

    /** There are no limit lines to draw here. */
    public void setDrawLimitLinesBehindData(boolean enabled) {
    }
}
