/*
 * Builds a donut pie chart whose slices are coloured by grade, and reacts to slice taps through
 * the MPAndroidChart selection listener. setupChart sets the chart's look and keeps the chart in a
 * field. It registers this object as the chart's listener, then calls populateChart to turn the
 * value and label lists into slices, and finally starts a vertical animation. The tap callbacks
 * write into the stored chart's centre text, so setupChart must run before any selection event
 * arrives.
 */
package app.chart;

import android.graphics.Color;

import co.valmera.app.data.model.tests.stats.TestGrades;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

public class PieChartHelper implements OnChartValueSelectedListener
{
    /**
     * Set only by setupChart; the selection callbacks read it, so it stays null until setupChart
     * has run.
     */
    public PieChart chart;
    
    /**
     * Pairs values and labels by index, so slice i gets value list.get(i) and label list2.get(i),
     * and list must hold at least list2.size() items; for example, labels ["A","B"] with values
     * [60,40] build two slices.
     */
    public void populateChart(final ArrayList<Float> list, final ArrayList<String> list2, final PieChart chart) {
        final ArrayList<PieEntry> list3 = new ArrayList<>();
        for (int i = 0; i < list2.size(); ++i) {
            list3.add(new PieEntry(list.get(i).floatValue(), list2.get(i)));
        }
        final PieDataSet set = new PieDataSet(list3, "");
        set.setSliceSpace(1.0f);
        set.setSelectionShift(10.0f);
        // One colour per grade, in grade order
        final ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor(TestGrades.COLORS.A.getValue()));
        colors.add(Color.parseColor(TestGrades.COLORS.B.getValue()));
        colors.add(Color.parseColor(TestGrades.COLORS.C.getValue()));
        colors.add(Color.parseColor(TestGrades.COLORS.D.getValue()));
        colors.add(Color.parseColor(TestGrades.COLORS.E.getValue()));
        colors.add(Color.parseColor(TestGrades.COLORS.F.getValue()));
        // Slice i is drawn with colour i, so the first label gets grade A's colour, the second
        // gets B's, and so on through F.
        set.setColors(colors);
        set.setValueLinePart1OffsetPercentage(100.0f);
        set.setValueLinePart1Length(0.2f);
        set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        final PieData data = new PieData(set);
        data.setDrawValues(false);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11.0f);
        data.setValueTextColor(-16777216);
        chart.setData(data);
        // Clears any earlier highlight so that a slice selected before the new data arrived is not
        // left marked; invalidate then redraws the chart with the new data.
        chart.highlightValues(null);
        chart.invalidate();
    }
    
    public void setupChart(final PieChart chart, final ArrayList<Float> list, final ArrayList<String> list2) {
        (this.chart = chart).setUsePercentValues(false);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(-5.0f, 5.0f, 5.0f, 5.0f);
        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setCenterTextSize(22.0f);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(-1);
        chart.setTransparentCircleColor(-1);
        chart.setTransparentCircleAlpha(110);
        chart.setHoleRadius(58.0f);
        chart.setTransparentCircleRadius(61.0f);
        chart.setDrawCenterText(true);
        chart.setRotationAngle(0.0f);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);
        chart.setDrawSliceText(false);
        chart.setDrawMarkerViews(false);
        chart.setUsePercentValues(false);
        chart.setOnChartValueSelectedListener(this);
        this.populateChart(list, list2, chart);
        // Runs after populateChart so the animation plays over the data just set; 1400 is the
        // duration in milliseconds.
        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        final Legend legend = chart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setXEntrySpace(7.0f);
        legend.setYEntrySpace(10.0f);
        legend.setYOffset(-10.0f);
        legend.setXOffset(10.0f);
        legend.setFormSize(10.0f);
        legend.setWordWrapEnabled(true);
        legend.setTextSize(12.0f);
        chart.setHighlightPerTapEnabled(true);
    }
    
    @Override
    public void onNothingSelected() {
        // Empties the centre text when a tap leaves no slice selected.
        this.chart.setCenterText("");
    }
    
    @Override
    public void onValueSelected(final Entry entry, final Highlight highlight) {
        if (entry == null) {
            return;
        }
        // Shows the raw y value with a percent sign appended, so a slice of 25 shows "25.0%";
        // percent mode is off, so the value is not rescaled first.
        this.chart.setCenterText(String.valueOf(entry.getY()) + "%");
    }
}
