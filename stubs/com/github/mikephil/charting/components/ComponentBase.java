// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// what every part of a chart has: whether it is shown, its offsets and text size (in dp).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float xOffset = 5f;
    private float yOffset = 5f;
    private float textSize = 10f;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public float getXOffset() { return xOffset; }
    public void setXOffset(float offset) { xOffset = offset; }
    public float getYOffset() { return yOffset; }
    public void setYOffset(float offset) { yOffset = offset; }
    public float getTextSize() { return textSize; }
    /**
     * Keeps the size as given; MPAndroidChart clamps it to 6 to 24 dp and stores it in pixels.
     */
    public void setTextSize(float size) { textSize = size; }
}
