/*
 * Plots test performances as a smoothed, filled line chart of whole-number percentages on a
 * LineChart. setupChart keeps the list, registers this instance as the value-selection listener
 * and styles the axes. setupLineData then turns the stored list into one data set through
 * getTestNames and getEntries. Points sit at their list index on x, and the companion formatter
 * labels them with 1-based positions rather than names. Both helpers dereference the list with !!,
 * so setupChart must run before them.
 */
package app.chart

import android.content.Context
import android.graphics.Color
import co.valmera.app.data.model.tutorStudentdetails.TestPerformance
import co.edvin.yaakj.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

class TestPerformanceChart(val context: Context, val chart: LineChart) :
    OnChartValueSelectedListener {

    /**
     * Stays null until setupChart runs; while it is null, the helpers throw rather than plot an
     * empty chart.
     */
    var testPerformances: ArrayList<TestPerformance>? = null

    fun clearChart() {
        chart.clear()
    }

    fun setupLineData() {
        val xValues = getTestNames()
        val entries = getEntries()

        val xFormatter =
            IAxisValueFormatter { value, axis -> formatXAxisLabel(xValues, value, axis) }
        val xAxis = chart.xAxis
        xAxis.apply {
            granularity = 1f
            valueFormatter = xFormatter
        }
        val set1 = LineDataSet(
            entries, context.getString(R.string.lbl_markes_obtain)
        )
        set1.axisDependency = YAxis.AxisDependency.LEFT
        // Cubic Bezier mode draws a curve through the points, and the cubicIntensity set below
        // controls how strongly it bends.
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
        set1.color = ContextCompat.getColor(context, R.color.colorPrimary)
        set1.setCircleColor(ContextCompat.getColor(context, R.color.colorPrimary))
        set1.circleHoleRadius = 2.5f
        set1.setCircleColorHole(Color.WHITE)
        set1.setDrawCircleHole(true)
        set1.lineWidth = 1.8f
        set1.circleRadius = 4f
        set1.fillAlpha = 100
        set1.fillDrawable = ContextCompat.getDrawable(context, R.drawable.gradient_blue_white)
        set1.highLightColor = Color.rgb(244, 117, 117)
        set1.cubicIntensity = 0.2f
        set1.setDrawCircles(true)
        set1.setDrawFilled(true)

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the data sets

        // create a data object with the data sets
        val data = LineData(dataSets)

        // set data
        data.setValueTextColor(Color.BLACK)
        data.setValueTextSize(9f)
        data.setHighlightEnabled(false)
        chart.data = data
    }

    fun getTestNames(): ArrayList<String> {
        val names = ArrayList<String>()
        // Null names become empty strings, so the list keeps one name for each entry built by
        // getEntries.
        testPerformances!!.forEach { names.add(it.name.orEmpty()) }
        return names
    }

    fun getEntries(): ArrayList<Entry> {
        val yVals1 = ArrayList<Entry>()
        testPerformances!!.let {
            for (i in it.indices) {
                val testPerformance = it[i]
                // Truncation toward zero means a percentage of 87.9 is plotted as 87 and shown as
                // 87 in the tip.
                val marks = testPerformance.percentage.toInt()
                val tip = String.format(
                    context.getString(R.string.graph_details_marks_test),
                    testPerformance.name,
                    marks,
                    100
                )
                // The tip string is carried as the entry's data object, and its third format
                // argument is always 100.
                yVals1.add(Entry(i.toFloat(), marks.toFloat(), tip))
            }
        }
        return yVals1
    }

    fun setupChart(testPerformances: ArrayList<TestPerformance>) {
        this.testPerformances = testPerformances

        chart.setOnChartValueSelectedListener(this)
        chart.description.isEnabled = false

        chart.setTouchEnabled(true)
        chart.dragDecelerationFrictionCoef = 0.9f
        chart.isDragEnabled = true
        chart.setScaleEnabled(true)
        chart.setDrawGridBackground(false)
        chart.isHighlightPerDragEnabled = false

        chart.xAxis.setDrawGridLines(false)
        chart.axisLeft.setDrawGridLines(false)
        chart.setPinchZoom(true)
        // Colors the text the chart shows when it has no data, for example after clearChart.
        chart.setNoDataTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))

        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        val leftAxis = chart.axisLeft
        leftAxis.apply {
            removeAllLimitLines()
            setLabelCount(5, true)
            // The fixed 0 to 100 range with five forced labels puts ticks at 0, 25, 50, 75 and
            // 100, which matches percentage values.
            axisMaximum = 100f
            axisMinimum = 0f
            yOffset = 0f
            xOffset = 5f
            setDrawZeroLine(true)
            setDrawLimitLinesBehindData(true)
        }

        chart.axisRight.isEnabled = false

        // add data
        setupLineData()

        // The animation starts after setupLineData, so it plays over the newly set points.
        chart.animateX(500)

        // get the legend
        val l = chart.legend
        l.form = Legend.LegendForm.LINE
    }

    override fun onValueSelected(e: Entry, h: Highlight) {

    }

    override fun onNothingSelected() {

    }

    companion object {

        /** making gaps between x values and removing floating point x values at the x axis */
        fun formatXAxisLabel(xVals: ArrayList<String>, value: Float, axis: AxisBase?): String {
            // With 3 tests, 1.0 gives "2". 1.7 rounds to 2 but truncates to 1, so it gives "".
            // -0.2 rounds and truncates to 0, so it gives "1". 3.0 is past the last index and
            // gives "".
            val valueIndex = value.roundToInt()
            if (valueIndex < 0 || valueIndex >= xVals.size) {
                return ""
            } else {
                if (valueIndex == value.toInt()) {
                    return (valueIndex + 1).toString()
                } else {
                    return ""
                }
            }
        }
    }
}
