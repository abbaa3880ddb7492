// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// a vertical axis, left or right.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private boolean drawZeroLine;

    public boolean isDrawZeroLineEnabled() { return drawZeroLine; }
    public void setDrawZeroLine(boolean enabled) { drawZeroLine = enabled; }
}
