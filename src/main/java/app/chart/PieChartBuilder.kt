/*
 * Draws a two-colour donut chart whose center text shows the first value as a percentage. setup
 * must run first, because it stores the context that fillData later dereferences with !!. It then
 * styles the chart, fills it and animates it.
 */
package app.chart

import android.content.Context
import android.graphics.Color
import co.edvin.yaakj.R
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import java.util.Locale
import androidx.core.content.ContextCompat

class PieChartBuilder {
    var context: Context? = null
    var pieChart: PieChart? = null

    /**
     * Each value becomes one slice, in order. Only two colors are supplied, so the slices
     * alternate between the primary color and gray91. Passing null to highlightValues clears any
     * previous selection before the chart is redrawn.
     */
    fun fillData(values: ArrayList<Float>, pieChart: PieChart) {
        //Initialise the pie chart entries;
        val entries = ArrayList<PieEntry>()
        for (i in values.indices) {
            entries.add(PieEntry(values[i]))
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.sliceSpace = 1f
        dataSet.selectionShift = 10f


        val colors = ArrayList<Int>()
        colors.add(ContextCompat.getColor(context!!, R.color.colorPrimary))
        colors.add(ContextCompat.getColor(context!!, R.color.gray91))
        dataSet.colors = colors
        val data = PieData(dataSet)
        data.setDrawValues(false)
        pieChart.data = data
        pieChart.highlightValues(null)
        pieChart.invalidate()
    }

    fun setup(
        pieChart: PieChart,
        values: ArrayList<Float>,
        context: Context?
    ) {
        this.context = context
        this.pieChart= pieChart
        pieChart.setUsePercentValues(false)
        pieChart.description.isEnabled = false
        pieChart.dragDecelerationFrictionCoef = 0.95f
        pieChart.setCenterTextSize(17f)
        pieChart.isDrawHoleEnabled = true
        pieChart.setHoleColor(Color.WHITE)
        pieChart.setTransparentCircleColor(Color.WHITE)
        pieChart.setTransparentCircleAlpha(110)
        // Setting both the hole and the transparent circle to 75 percent of the radius leaves only
        // a thin ring.
        pieChart.holeRadius = 75f
        pieChart.transparentCircleRadius = 75f
        pieChart.setDrawCenterText(true)
        // An angle of -90 degrees starts the first slice at the top of the circle.
        pieChart.rotationAngle = -90f
        // disable rotation of the pieChart by touch
        pieChart.isRotationEnabled = false
        pieChart.isHighlightPerTapEnabled = true
        pieChart.setDrawSliceText(false)
        pieChart.setDrawMarkerViews(false)
        pieChart.setUsePercentValues(false)
        // values must not be empty, or get(0) throws. In the default locale, a first value of
        // 72.46 renders as "72.5%".
        pieChart.setCenterText(String.format(Locale.getDefault(), "%.1f", values.get(0)) + "%")

        fillData(values, pieChart)
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad)
        pieChart.legend.isEnabled = false
        // This later assignment overrides the earlier true, so tapping does not highlight slices.
        pieChart.isHighlightPerTapEnabled = false
    }
}
