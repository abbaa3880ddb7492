/*
 * Draws five equal-width circles across the view. Dots up to the index passed to
 * setCurrentProgressDot use the on paint, and the rest use the off paint; each set redraws the
 * view.
 */
package co.valmera.app.ui.antmedia.ui.session.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots that shows a level (such as the microphone's strength): the dots up to
 * currentProgressDot are filled, the others grey; -1 fills none.
 */
public class StepProgressBar extends View {
    private static final int DOTS = 5;

    private final Paint on = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint off = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentProgressDot = -1;

    public StepProgressBar(Context context) {
        this(context, null);
    }

    public StepProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        on.setColor(Color.rgb(0x43, 0xA0, 0x47));
        off.setColor(Color.LTGRAY);
    }

    public int getCurrentProgressDot() {
        return currentProgressDot;
    }

    public void setCurrentProgressDot(int currentProgressDot) {
        this.currentProgressDot = currentProgressDot;
        // invalidate schedules onDraw without a layout pass, so a new level shows on the next
        // frame.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = getWidth() / (float) DOTS;
        // The radius is a third of the smaller of the cell width and the view height, so dots
        // never touch. Width 500 and height 60 give step 100 and radius 20, with centres at 50,
        // 150 … 450 on y 30; any level of 4 or more fills all five.
        float radius = Math.min(step, getHeight()) / 3f;
        for (int i = 0; i < DOTS; i++) {
            canvas.drawCircle(step * i + step / 2f, getHeight() / 2f, radius, i <= currentProgressDot ? on : off);
        }
    }
}
