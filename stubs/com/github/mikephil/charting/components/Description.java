// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// the chart's description; the charts here draw none, so it is only switched off by callers.
package com.github.mikephil.charting.components;

/**
 * Has no text to set, unlike MPAndroidChart's Description, which has setText.
 */
public class Description extends ComponentBase {
}
