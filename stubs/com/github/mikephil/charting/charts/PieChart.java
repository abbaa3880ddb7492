// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// a pie chart that draws its data set plainly on a Canvas: the slices in their colours, the hole
// with its ring and centre text, the slice values if asked, and a legend of labelled slices. A
// tap on a slice selects it (drawn shifted out) and tells the listener; a tap elsewhere clears it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import java.util.List;

public class PieChart extends Chart<PieData> {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean usePercentValues;
    private float centerTextSize = 12f;
    private boolean drawHoleEnabled = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean drawSliceText = true;
    private float centerX, centerY, radius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public void setCenterTextSize(float sizeDp) { centerTextSize = sizeDp; }
    public boolean isDrawHoleEnabled() { return drawHoleEnabled; }
    public void setDrawHoleEnabled(boolean enabled) { drawHoleEnabled = enabled; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setTransparentCircleColor(int color) { transparentCircleColor = color; }
    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; }
    /** In percent of the pie's radius. */
    public float getHoleRadius() { return holeRadius; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public float getTransparentCircleRadius() { return transparentCircleRadius; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    public float getRotationAngle() { return rotationAngle; }
    public void setRotationAngle(float degrees) { rotationAngle = degrees; }
    /** Whether a drag may turn the pie; this plain chart never turns. */
    public boolean isRotationEnabled() { return rotationEnabled; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public void setDrawSliceText(boolean enabled) { drawSliceText = enabled; }

    /** This chart draws no marker views. */
    public void setDrawMarkerViews(boolean enabled) {
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas, PieData data) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0f;
        for (PieEntry e : entries) total += Math.abs(e.getValue());

        Legend legend = getLegend();
        boolean legendRight = legend.isEnabled() && legend.getOrientation() == Legend.LegendOrientation.VERTICAL
                && legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT;
        // Only a vertical right-aligned legend or a single row at the bottom left is laid out
        // here, while the library honours every alignment and orientation setting.
        boolean legendBottom = legend.isEnabled() && !legendRight;
        float legendWidth = legendRight ? legendWidth(entries) : 0f;
        float legendHeight = legendBottom ? dp(legend.getTextSize()) + dp(8f) : 0f;

        float left = getPaddingLeft() + extraLeft;
        float top = getPaddingTop() + extraTop;
        float right = getWidth() - getPaddingRight() - extraRight - legendWidth;
        float bottom = getHeight() - getPaddingBottom() - extraBottom - legendHeight;
        float shift = dp(set.getSelectionShift());
        centerX = (left + right) / 2f;
        centerY = (top + bottom) / 2f;
        radius = Math.min(right - left, bottom - top) / 2f - shift;
        if (radius <= 0f) return;

        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total == 0f ? 0f : Math.abs(entries.get(i).getValue()) / total * 360f * phaseY;
            // The slice space is taken here as degrees of sweep, while the library reads it in dp
            // and leaves a gap of that width between slices.
            float gap = Math.min(set.getSliceSpace(), sweep / 2f);
            float offset = isHighlighted(i) ? shift : 0f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float dx = (float) Math.cos(mid) * offset;
            float dy = (float) Math.sin(mid) * offset;
            oval.set(centerX - radius + dx, centerY - radius + dy, centerX + radius + dx, centerY + radius + dy);
            slicePaint.setStyle(Paint.Style.FILL);
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + gap / 2f, sweep - gap, true, slicePaint);
            drawSliceLabel(canvas, data, entries.get(i), total, mid);
            angle += sweep;
        }

        if (drawHoleEnabled) {
            slicePaint.setColor(transparentCircleColor);
            slicePaint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, slicePaint);
            slicePaint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, radius * holeRadius / 100f, slicePaint);
        }
        if (drawCenterText && centerText.length() > 0) {
            textPaint.setTextSize(dp(centerTextSize));
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // The text is drawn as one plain line, so styling spans and line breaks are lost,
            // while the library lays out centre text with a StaticLayout that keeps both.
            canvas.drawText(centerText.toString(), centerX, centerY + textPaint.getTextSize() / 3f, textPaint);
        }
        if (legendRight) {
            drawLegend(canvas, set, right + dp(legend.getXOffset()), top, true);
        } else if (legendBottom) {
            drawLegend(canvas, set, left, bottom, false);
        }
    }

    private void drawSliceLabel(Canvas canvas, PieData data, PieEntry entry, float total, double mid) {
        String text = null;
        if (data.isDrawValuesEnabled()) {
            float value = usePercentValues && total != 0f ? entry.getValue() / total * 100f : entry.getValue();
            text = data.getValueFormatter() != null ? data.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
        }
        // The label and value share one line here, in the value colour, while the library draws
        // the entry label on its own line below the value, in the entry label colour.
        if (drawSliceText && entry.getLabel() != null) text = text == null ? entry.getLabel() : entry.getLabel() + " " + text;
        if (text == null) return;
        float distance = drawHoleEnabled ? radius * (1f + holeRadius / 100f) / 2f : radius * 0.7f;
        textPaint.setTextSize(dp(data.getValueTextSize()));
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, centerX + (float) Math.cos(mid) * distance, centerY + (float) Math.sin(mid) * distance, textPaint);
    }

    private float legendWidth(List<PieEntry> entries) {
        Legend legend = getLegend();
        textPaint.setTextSize(dp(legend.getTextSize()));
        float widest = 0f;
        for (PieEntry e : entries) {
            if (e.getLabel() != null) widest = Math.max(widest, textPaint.measureText(e.getLabel()));
        }
        return widest + dp(legend.getFormSize()) + dp(legend.getXOffset()) + dp(legend.getXEntrySpace());
    }

    private void drawLegend(Canvas canvas, PieDataSet set, float x, float top, boolean vertical) {
        Legend legend = getLegend();
        List<PieEntry> entries = set.getEntries();
        float textSize = dp(legend.getTextSize());
        float form = dp(legend.getFormSize());
        float line = Math.max(textSize, form) + dp(legend.getYEntrySpace());
        float y = vertical ? centerY - line * entries.size() / 2f + dp(legend.getYOffset()) + textSize : top + textSize + dp(4f);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < entries.size(); i++) {
            String label = entries.get(i).getLabel();
            if (label == null) continue;
            slicePaint.setColor(set.getColor(i));
            canvas.drawRect(x, y - form, x + form, y, slicePaint);
            canvas.drawText(label, x + form + dp(4f), y, textPaint);
            if (vertical) {
                y += line;
            } else {
                x += form + dp(4f) + textPaint.measureText(label) + dp(legend.getXEntrySpace());
            }
        }
    }

    private boolean isHighlighted(int index) {
        if (highlighted == null) return false;
        for (Highlight h : highlighted) {
            if (h != null && (int) h.getX() == index) return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PieData data = getData();
        if (!isTouchEnabled() || data == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        if (!isHighlightPerTapEnabled() || !data.isHighlightEnabled()) return true;
        OnChartValueSelectedListener listener = getOnChartValueSelectedListener();
        int index = sliceAt(event.getX(), event.getY(), data.getDataSet());
        if (index < 0 || isHighlighted(index)) {
            highlightValues(null);
            if (listener != null) listener.onNothingSelected();
        } else {
            PieEntry entry = data.getDataSet().getEntries().get(index);
            Highlight highlight = new Highlight(index, entry.getValue(), 0);
            highlightValues(new Highlight[]{highlight});
            if (listener != null) listener.onValueSelected(entry, highlight);
        }
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private int sliceAt(float x, float y, PieDataSet set) {
        float dx = x - centerX, dy = y - centerY;
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (distance > radius || (drawHoleEnabled && distance < radius * holeRadius / 100f)) return -1;
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float angle = ((touchAngle - rotationAngle) % 360f + 360f) % 360f;
        List<PieEntry> entries = set.getEntries();
        float total = 0f;
        for (PieEntry e : entries) total += Math.abs(e.getValue());
        if (total == 0f) return -1;
        float start = 0f;
        for (int i = 0; i < entries.size(); i++) {
            start += Math.abs(entries.get(i).getValue()) / total * 360f;
            if (angle < start) return i;
        }
        return -1;
    }
}
