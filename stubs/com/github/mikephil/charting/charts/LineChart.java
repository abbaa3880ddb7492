// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// a line chart that draws its data sets plainly on a Canvas: left axis labels, x labels, grid
// lines, each line (straight or smoothed), its fill, its points and their values, and a legend of
// the lines' labels. It does not drag or zoom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * Never drawn here, while the library shows a right axis by default.
     */
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Like highlightPerDragEnabled, this is stored only, because this chart handles no touches at
     * all, while the library pans on a drag and highlights the entry under a tap or drag.
     */
    private boolean dragEnabled = true;
    private boolean drawGridBackground;
    private boolean highlightPerDragEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }

    /** This chart does not zoom, so there is no scaling to allow. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** This chart does not zoom, so there is no pinch zoom to allow. */
    public void setPinchZoom(boolean enabled) {
    }

    public boolean isHighlightPerDragEnabled() { return highlightPerDragEnabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas, LineData data) {
        List<ILineDataSet> sets = data.getDataSets();
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : sets) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) { xMin = 0f; xMax = 1f; yMin = 0f; yMax = 1f; }
        // The y range here is the bare range of the data, while the library by default adds ten
        // percent of space above and below unless the axis minimum and maximum are set.
        if (!Float.isNaN(axisLeft.getAxisMinimum())) yMin = axisLeft.getAxisMinimum();
        if (!Float.isNaN(axisLeft.getAxisMaximum())) yMax = axisLeft.getAxisMaximum();
        if (yMax == yMin) yMax = yMin + 1f;
        if (xMax == xMin) { xMin -= 0.5f; xMax += 0.5f; }

        textPaint.setTextSize(dp(axisLeft.getTextSize()));
        textPaint.setColor(Color.DKGRAY);
        float labelWidth = axisLeft.isEnabled() ? textPaint.measureText(axisLeft.getFormattedLabel(yMax)) + dp(axisLeft.getXOffset()) : 0f;
        float textHeight = textPaint.getTextSize();
        boolean legendShown = getLegend().isEnabled() && !sets.isEmpty();
        float left = getPaddingLeft() + extraLeft + labelWidth + dp(4f);
        float right = getWidth() - getPaddingRight() - extraRight - dp(8f);
        float top = getPaddingTop() + extraTop + textHeight
                + (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.TOP ? textHeight + dp(4f) : 0f);
        float bottom = getHeight() - getPaddingBottom() - extraBottom
                - (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? textHeight + dp(4f) : 0f)
                - (legendShown ? dp(getLegend().getTextSize()) + dp(8f) : 0f);
        if (right <= left || bottom <= top) return;

        if (drawGridBackground) {
            gridPaint.setStyle(Paint.Style.FILL);
            gridPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, gridPaint);
        }
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(dp(0.75f));
        gridPaint.setColor(Color.LTGRAY);

        // Left axis: evenly spaced labels (and grid lines) from minimum to maximum.
        if (axisLeft.isEnabled()) {
            // Labels split the range evenly into exactly this count, while the library picks
            // rounded intervals and treats the count only as a guide unless it is forced.
            int count = Math.max(2, axisLeft.getLabelCount());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < count; i++) {
                float value = yMin + (yMax - yMin) * i / (count - 1);
                float y = toY(value, yMin, yMax, top, bottom);
                canvas.drawText(axisLeft.getFormattedLabel(value), left - dp(axisLeft.getXOffset()), y + textHeight / 3f, textPaint);
                if (axisLeft.isDrawGridLinesEnabled()) canvas.drawLine(left, y, right, y, gridPaint);
            }
            canvas.drawLine(left, top, left, bottom, gridPaint);
            if (axisLeft.isDrawZeroLineEnabled() && yMin <= 0f && yMax >= 0f) {
                float y = toY(0f, yMin, yMax, top, bottom);
                canvas.drawLine(left, y, right, y, gridPaint);
            }
        }

        // X axis: a label at every granularity step.
        if (xAxis.isEnabled()) {
            boolean atBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float axisY = atBottom ? bottom : top;
            canvas.drawLine(left, axisY, right, axisY, gridPaint);
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            textPaint.setTextAlign(Paint.Align.CENTER);
            // A label goes at every step counted from the data's minimum, while the library works
            // out its own interval and uses granularity only as the smallest one allowed.
            float step = xAxis.getGranularity() > 0f ? xAxis.getGranularity() : 1f;
            for (float value = xMin; value <= xMax + step / 1000f; value += step) {
                float x = toX(value, xMin, xMax, left, right);
                if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, top, x, bottom, gridPaint);
                float labelY = atBottom ? bottom + textHeight + dp(2f) : top - dp(4f);
                canvas.drawText(xAxis.getFormattedLabel(value), x, labelY, textPaint);
            }
        }

        // Highlighted entries get no highlight lines here, unlike in the library.
        canvas.save();
        canvas.clipRect(left, top - dp(8f), left + (right - left) * phaseX + dp(8f), bottom);
        for (ILineDataSet set : sets) {
            drawLine(canvas, set, data, xMin, xMax, yMin, yMax, left, top, right, bottom);
        }
        canvas.restore();

        if (legendShown) drawLegend(canvas, sets, left, getHeight() - getPaddingBottom() - extraBottom - dp(4f));
    }

    private void drawLine(Canvas canvas, ILineDataSet set, LineData data, float xMin, float xMax, float yMin, float yMax,
                          float left, float top, float right, float bottom) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) return;
        Path path = new Path();
        float prevX = 0f, prevY = 0f;
        for (int i = 0; i < entries.size(); i++) {
            float x = toX(entries.get(i).getX(), xMin, xMax, left, right);
            float y = toY(entries.get(i).getY(), yMin, yMax, top, bottom);
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // The control points here sit level with each end and are offset by the intensity,
                // while the library also weighs the neighbouring points to shape the curve.
                float dx = (x - prevX) * set.getCubicIntensity() * 2f;
                path.cubicTo(prevX + dx, prevY, x - dx, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }

        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            // The fill always reaches the bottom of the plot here, while the library's default
            // fill formatter stops the fill at zero or at the axis bound.
            fill.lineTo(prevX, bottom);
            fill.lineTo(toX(entries.get(0).getX(), xMin, xMax, left, right), bottom);
            fill.close();
            canvas.save();
            canvas.clipPath(fill);
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
                drawable.draw(canvas);
            } else {
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(set.getColor());
                linePaint.setAlpha(set.getFillAlpha());
                canvas.drawRect(left, top, right, bottom, linePaint);
            }
            canvas.restore();
        }

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, linePaint);

        textPaint.setTextSize(dp(data.getValueTextSize()));
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : entries) {
            float x = toX(e.getX(), xMin, xMax, left, right);
            float y = toY(e.getY(), yMin, yMax, top, bottom);
            if (set.isDrawCirclesEnabled()) {
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), linePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    linePaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), linePaint);
                }
            }
            if (data.isDrawValuesEnabled()) {
                float value = e.getY();
                String text = value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value);
                canvas.drawText(text, x, y - dp(set.getCircleRadius()) - dp(3f), textPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas, List<ILineDataSet> sets, float x, float baseline) {
        Legend legend = getLegend();
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(legend.getFormSize());
        for (ILineDataSet set : sets) {
            linePaint.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.LINE) {
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setStrokeWidth(dp(2f));
                canvas.drawLine(x, baseline - form / 2f, x + form, baseline - form / 2f, linePaint);
            } else {
                linePaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, baseline - form, x + form, baseline, linePaint);
            }
            x += form + dp(4f);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, baseline, textPaint);
            x += textPaint.measureText(label) + dp(legend.getXEntrySpace());
        }
    }

    private static float toX(float value, float min, float max, float left, float right) {
        return left + (value - min) / (max - min) * (right - left);
    }

    private float toY(float value, float min, float max, float top, float bottom) {
        return bottom - (value - min) / (max - min) * (bottom - top) * phaseY;
    }
}
