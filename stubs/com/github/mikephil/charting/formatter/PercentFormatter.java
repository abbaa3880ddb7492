// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// shows a drawn value as a percentage.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
