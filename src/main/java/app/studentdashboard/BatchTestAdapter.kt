/*
 * Renders a student's batch tests as RecyclerView rows, each with the test name, tutor, marks or
 * an absent mark, and a time line whose wording depends on whether the test is online and which
 * provider runs it. The time text comes from the presenter's formatBatchLabel. The adapter keeps
 * the list it was built with and refills that same list in updateTests, then redraws every row.
 * Each view holder looks up its child views once and sets fixed icons and visibilities when
 * created.
 */
package app.studentdashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import co.edvin.yaakj.R
import app.constants.AppConstants
import java.util.Locale

class BatchTestAdapter(
    testsList: ArrayList<StudentBatchTest>,
    context: Context?,
    private val presenter: StudentTestsPresenter<DashboardView>
) : RecyclerView.Adapter<BatchTestAdapter.BatchTestViewHolder>() {

    /**
     * Holds the same list object the caller passed, not a copy, so updateTests clears and refills
     * the caller's list as well.
     */
    private val tests: ArrayList<StudentBatchTest> = testsList
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return tests.size
    }

    /**
     * Every branch sets both text fields and both label visibilities, because a recycled holder
     * still carries whatever the previous row left there.
     */
    override fun onBindViewHolder(holder: BatchTestViewHolder, pos: Int) {
        val test = tests[pos]
        holder.getTestName().text = test.testName
        holder.getAssigneeName().text =
            holder.itemView.context.getString(R.string.by_person, test.tutorName)
        // A null score marks the student absent: the marks view shows the absent string and the
        // total is blanked. A score of 42 out of 50 shows 42 and /50 instead.
        if (test.scoredMarks == null) {
            holder.getMarksObtained().setText(R.string.absent)
            holder.getTotalMarks().text = ""
        } else {
            holder.getMarksObtained().text = test.scoredMarks?.toString() ?: ""
            holder.getTotalMarks().text =
                String.format("/%s", test.maxMarks.toString())
        }
        // The date view is hidden on every row, since formatBatchLabel already puts the date into
        // the time text.
        holder.getDate().visibility = View.GONE
        if (test.testType == AppConstants.TestMode.Online.value) {
            // Tests from the CLP_CMS or TB_CMS providers show a start - end range; any other
            // online test shows only its end time.
            if (test.onlineTestType == AppConstants.TestProvider.CLP_CMS.value
                || test.onlineTestType == AppConstants.TestProvider.TB_CMS.value
            ) {
                holder.getTime().text = String.format(
                    Locale.getDefault(),
                    "%s - %s",
                    presenter.formatBatchLabel(test.startTime),
                    presenter.formatBatchLabel(test.endTime)
                )
            } else {
                holder.getTime().text = holder.itemView.context.getString(
                    R.string.label_ends_at_xs, presenter
                        .formatBatchLabel(test.endTime)
                )
            }
            holder.getOnlineLabel().visibility = View.VISIBLE
            holder.getOfflineLabel().visibility = View.GONE
        } else {
            // Any test type other than the online value is treated as offline and shows only its
            // start time.
            holder.getTime().text = holder.itemView
                .context.getString(
                    R.string.label_starts_at_xs,
                    presenter.formatBatchLabel(test.startTime)
                )
            holder.getOfflineLabel().visibility = View.VISIBLE
            holder.getOnlineLabel().visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): BatchTestViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only lets
        // the layout params resolve.
        val itemView: View = inflater.inflate(R.layout.item_batch_test, parent, false)
        return BatchTestViewHolder(itemView)
    }

    /**
     * A null list leaves the adapter empty rather than keeping the old rows; notifyDataSetChanged
     * redraws all rows since no per-item change is tracked.
     */
    fun updateTests(testList: ArrayList<StudentBatchTest>?) {
        tests.clear()
        if (testList != null) {
            tests.addAll(testList)
        }
        notifyDataSetChanged()
    }

    inner class BatchTestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val testNameView: TextView = itemView.findViewById(R.id.tv_test_name)
        private val assigneeNameView: TextView = itemView.findViewById(R.id.tv_assignee_name)
        private val testTimeView: TextView = itemView.findViewById(R.id.tv_test_time)
        private val testDateView: TextView = itemView.findViewById(R.id.tv_test_date)
        private val marksObtainedView: TextView = itemView.findViewById(R.id.tv_marks_obtained)
        private val totalMarksView: TextView = itemView.findViewById(R.id.tv_total_marks)
        private val marksLayout: LinearLayout = itemView.findViewById(R.id.ll_marks)
        private val onlineLabelLayout: LinearLayout = itemView.findViewById(R.id.ll_online_label)
        private val offlineLabelLayout: LinearLayout = itemView.findViewById(R.id.ll_offline_label)

        fun getOfflineLabel(): LinearLayout {
            return offlineLabelLayout
        }

        fun getOnlineLabel(): LinearLayout {
            return onlineLabelLayout
        }

        private val footerView: View = itemView.findViewById(R.id.common_layout_footer)

        fun getAssigneeName(): TextView {
            return assigneeNameView
        }

        fun getMarksObtained(): TextView {
            return marksObtainedView
        }

        fun getDate(): TextView {
            return testDateView
        }

        fun getTestName(): TextView {
            return testNameView
        }

        fun getTime(): TextView {
            return testTimeView
        }

        fun getTotalMarks(): TextView {
            return totalMarksView
        }

        /**
         * Placed after every property, footerView included, because Kotlin runs initializers and
         * init blocks in declaration order. The marks block stays shown and the footer hidden, so
         * binding never touches them.
         */
        init {
            marksLayout.visibility = View.VISIBLE
            footerView.visibility = View.GONE
            testTimeView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_clock_time_colorsecondarytext, 0, 0, 0
            )
            testDateView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_date_range_colorsecondarytext, 0, 0, 0
            )
        }
    }

}
