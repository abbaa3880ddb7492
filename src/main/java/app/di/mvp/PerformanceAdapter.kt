/*
 * Feeds a RecyclerView with a header row at position 0, a chart row at position 1, and one row per
 * test from position 2 on. Because getItemViewType returns the position itself, onCreateViewHolder
 * picks the layout by position: 0 gets the header layout, 1 the graph holder, and any other
 * position a test row wired to the test click listener. The tests list is the one the caller
 * passed in, so clearTests empties the caller's list too. setShowHeader changes only what row 0
 * shows.
 */
package app.di.mvp

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import co.edvin.yaakj.R

class PerformanceAdapter constructor(private val context: Context?,
                                     private val tests: ArrayList<StudentBatchTest>,
                                     private val showActions: Boolean,
                                     val clickListener: (Int) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val SPAN_COUNT = 8
    }

    /**
     * Passed to a test row only when its holder is created, so it must be set before the rows are
     * first laid out to reach them.
     */
    private var testClickListener: TestClickListener? = null
    private var showHeader = false

    override fun getItemCount(): Int {
        // Header row, plus the graph row when there are tests
        return if (tests.size == 0) tests.size + 1 else tests.size + 2
    }

    fun setCallback(callback: AdapterCallback?) {
        this.callback = callback
    }

    fun setTestClickListener(listener: TestClickListener) {
        this.testClickListener = listener
    }

    fun setShowHeader(showHeader:Boolean){
        this.showHeader = showHeader
        // Rebinds only the header row, whose bindFilter call reads showHeader.
        notifyItemChanged(0)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0 -> {
                if (holder is TestViewHolder) {
                    if (context != null) {
                        // The header text is a string resource formatted with the test count.
                        // Nothing is bound when the adapter was built with a null context.
                        holder.bindFilter(context.getString(R.string.tests_size, tests.size), clickListener, showHeader)
                    }
                }
            }
            1 -> {
                // With an empty list getItemCount is 1, so this row does not exist. The size check
                // keeps the chart from being fed an empty list.
                if (holder is PerformanceGraphHolder && tests.size > 0) {
                    holder.setTests(tests)
                }
            }
            else -> {
                if (holder is TestViewHolder && tests.size > 0) {
                    // Rows are offset by the header and chart rows: with 3 tests the count is 5,
                    // and position 4 maps to tests[2].
                    val currentTest = tests[position - 2]
                    holder.bindTest(currentTest, context)
                    logEvent(holder.itemView.context, "ProfilePerformanceItemClicked")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_header_perfomance_profile, parent, false)
                // The header row gets no test click listener; only rows built in the else branch
                // do.
                TestViewHolder(view, viewType, showActions, null)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_graph_layout, parent, false)
                PerformanceGraphHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_profile_perfomance, parent, false)
                TestViewHolder(view, viewType, showActions, testClickListener)
            }
        }
        return viewHolder
    }

    /**
     * Every position gets its own view type, so a holder is only reused for the same position and
     * each row keeps the layout chosen in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun clearTests() {
        // This is the same ArrayList the caller passed in, so it is emptied in place and the count
        // falls back to the header row alone.
        tests.clear()
        notifyDataSetChanged()
    }

    private fun logEvent(context: Context, eventName: String) {
    }

    private var callback: AdapterCallback? = null

    interface AdapterCallback

    /**
     * Implemented by the screen and handed to each test row holder when that holder is created.
     */
    interface TestClickListener{
        fun onTestClick(test: StudentBatchTest)
    }
}
