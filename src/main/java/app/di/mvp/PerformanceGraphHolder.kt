/*
 * Holds the chart row. It builds a BatchTestChart over the row's LineChart on first use, then
 * gives it at most the first ten tests in reverse order, or clears the chart when there are none.
 */
package app.di.mvp

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chart.BatchTestChart
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import co.edvin.yaakj.R
import com.github.mikephil.charting.charts.LineChart

class PerformanceGraphHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val lineChart = itemView.findViewById<LineChart>(R.id.lcPerformance)
    private var chartRenderer: BatchTestChart? = null
    /**
     * Reused across binds and cleared at the start of each setTests call, so earlier data does not
     * pile up.
     */
    private val displayedTests = ArrayList<StudentBatchTest>()

    fun setTests(data: ArrayList<StudentBatchTest>) {
        if (chartRenderer == null) {
            chartRenderer = BatchTestChart(itemView.context, lineChart)
        }
        displayedTests.clear()
        // Show at most the first 10 tests
        if (data.size > 10) {
            for (i in 0 until 10) {
                displayedTests.add(data[i])
            }
        } else {
            for (i in data.indices) {
               displayedTests.add(data[i])
            }
        }
        if (displayedTests.size > 0) {
            // The order is flipped before charting. With 12 tests, data[0]..data[9] are copied, so
            // the chart receives data[9] first and data[0] last.
            displayedTests.reverse()
            chartRenderer?.setupChart(displayedTests)

        } else {
            chartRenderer?.clearChart()
        }
    }

}
