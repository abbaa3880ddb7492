/*
 * Scroller that stretches or shortens timed scrolls by a factor you can set, 1.0 by default.
 */
package app.popup;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaledScroller extends Scroller {
    public double scaleFactor;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.scaleFactor = 1.0d;
    }

    public void setScaleFactor(double f) {
        this.scaleFactor = f;
    }

    @Override // android.widget.Scroller
    public void startScroll(int i, int i2, int i3, int i4, int i5) {
        // Only the duration is scaled, then truncated to int: 250 ms at factor 1.5 becomes 375,
        // and at 0.33 becomes 82.
        super.startScroll(i, i2, i3, i4, (int) (((double) i5) * this.scaleFactor));
    }
}
