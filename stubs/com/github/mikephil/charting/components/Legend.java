// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// the key of colours and labels drawn beside a chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /**
     * These enums have fewer values than MPAndroidChart's, which also have NONE, EMPTY, DEFAULT
     * and CIRCLE forms, a CENTER horizontal alignment and a TOP vertical alignment.
     */
    public enum LegendForm { SQUARE, LINE }
    public enum LegendHorizontalAlignment { LEFT, RIGHT }
    public enum LegendVerticalAlignment { BOTTOM, CENTER }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendForm form = LegendForm.SQUARE;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;
    private float formSize = 8f;
    private boolean wordWrapEnabled;

    public LegendForm getForm() { return form; }
    public void setForm(LegendForm form) { this.form = form; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }
    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) { horizontalAlignment = alignment; }
    public LegendVerticalAlignment getVerticalAlignment() { return verticalAlignment; }
    public void setVerticalAlignment(LegendVerticalAlignment alignment) { verticalAlignment = alignment; }
    public LegendOrientation getOrientation() { return orientation; }
    public void setOrientation(LegendOrientation orientation) { this.orientation = orientation; }
    public float getXEntrySpace() { return xEntrySpace; }
    public void setXEntrySpace(float space) { xEntrySpace = space; }
    public float getYEntrySpace() { return yEntrySpace; }
    public void setYEntrySpace(float space) { yEntrySpace = space; }
    public float getFormSize() { return formSize; }
    public void setFormSize(float size) { formSize = size; }
    public boolean isWordWrapEnabled() { return wordWrapEnabled; }
    public void setWordWrapEnabled(boolean enabled) { wordWrapEnabled = enabled; }
}
