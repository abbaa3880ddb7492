// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// what both charts share: data, description, legend, selection listener, the "no data" text and
// the entry animation. A chart is a plain View that draws its data with a Canvas.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {
    /**
     * The text is fixed here, whereas the library's default text can be replaced through
     * setNoDataText.
     */
    private static final String NO_DATA_TEXT = "No chart data available.";

    /**
     * Kept for callers but never drawn here, while the library paints the description text in a
     * corner of the chart.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private T data;
    private OnChartValueSelectedListener selectionListener;
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private boolean touchEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean highlightPerTapEnabled = true;
    protected Highlight[] highlighted;
    protected float extraLeft, extraTop, extraRight, extraBottom;
    /** How much of the data the running animation shows, along x and along y. */
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public T getData() { return data; }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    public void highlightValues(Highlight[] highlights) {
        highlighted = highlights;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    protected OnChartValueSelectedListener getOnChartValueSelectedListener() {
        return selectionListener;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
        invalidate();
    }

    public boolean isTouchEnabled() { return touchEnabled; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public float getDragDecelerationFrictionCoef() { return dragDecelerationFrictionCoef; }
    /**
     * Stored unchecked and never read by these charts, while the library clamps the value to 0
     * through 0.999 and uses it to slow a fling after a drag.
     */
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTapEnabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }

    /** Room, in dp, left around the drawing on each side. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = dp(left);
        extraTop = dp(top);
        extraRight = dp(right);
        extraBottom = dp(bottom);
        invalidate();
    }

    /** Draws the data from left to right over the given time. */
    public void animateX(int durationMillis) {
        animate(durationMillis, null, true);
    }

    /** Grows the data from nothing over the given time. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animate(durationMillis, easing, false);
    }

    private void animate(int durationMillis, final Easing.EasingOption easing, final boolean alongX) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            float t = (float) animation.getAnimatedValue();
            float phase = easing == null ? t : easing.apply(t);
            if (alongX) phaseX = phase; else phaseY = phase;
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            textPaint.setColor(noDataTextColor);
            textPaint.setTextSize(dp(12f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawData(canvas, data);
    }

    protected abstract void drawData(Canvas canvas, T data);
}
