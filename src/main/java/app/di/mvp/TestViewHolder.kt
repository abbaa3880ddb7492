/*
 * Binds one row of a test list in one of two forms. bindFilter fills a filter header with a count
 * label, an optional dot and a click that reports the row's position. bindTest fills a test card
 * from a StudentBatchTest and forwards card clicks to the TestClickListener. Views are found by id
 * on each bind, so the inflated layout must hold the ids that the called method uses. isCourse
 * switches the card between a course name with no timings and a batch name with a timing line
 * chosen by test type.
 */
package app.di.mvp

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.student.dashboard.StudentBatchTest
import co.edvin.yaakj.R
import app.constants.AppConstants
import app.testlist.formatFullDateTime
import app.testlist.formatFullDateTimeWithZone
import java.util.Locale
import app.payment.di.isNotEmpty
import app.payment.di.visibilityOf

class TestViewHolder(
    private val root: View,
    private val mode: Int,
    private val isCourse: Boolean,
    private val listener: PerformanceAdapter.TestClickListener?
) : RecyclerView.ViewHolder(root) {

    fun bindFilter(title: String, clickListener: (Int) -> Unit, showDot: Boolean) {
        val llFilter = root.findViewById<RelativeLayout>(R.id.ll_filter)
        val tvCount = root.findViewById<AppCompatTextView>(R.id.testsCount)
        val dot = root.findViewById<ImageView>(R.id.iv_dot)
        tvCount.text = title
        dot.visibility = if (showDot) View.VISIBLE else View.GONE
        // adapterPosition is read when the click happens, so the callback gets the row's current
        // position even after items move.
        llFilter.setOnClickListener { clickListener.invoke(adapterPosition) }
    }

    @SuppressLint("SetTextI18n")
    fun bindTest(test: StudentBatchTest, context: Context?) {
        // With a null listener, card clicks do nothing.
        itemView.setOnClickListener { listener?.onTestClick(test) }

        val name = root.findViewById<AppCompatTextView>(R.id.name)
        val createdByName = root.findViewById<AppCompatTextView>(R.id.createdByName)
        val bullet = root.findViewById<View>(R.id.bullet)
        val testTypeOnline = root.findViewById<AppCompatTextView>(R.id.testTypeOnline)
        val testTypeOffline = root.findViewById<AppCompatTextView>(R.id.testTypeOffline)
        val testTypePractice = root.findViewById<AppCompatTextView>(R.id.testTypePractice)
        val testTypeSubjective = root.findViewById<AppCompatTextView>(R.id.testTypeSubjective)
        val marks = root.findViewById<AppCompatTextView>(R.id.marks)
        val batchName = root.findViewById<AppCompatTextView>(R.id.batchName)
        val llTimings = root.findViewById<LinearLayout>(R.id.ll_timings)
        val tvTimings = root.findViewById<AppCompatTextView>(R.id.tv_timings)

        name.text = test.testName
        // The R.string.by text is joined directly to the name, so any spacing must come from that
        // string.
        if (test.tutorName.isNotEmpty()) {
            createdByName.text = (context?.getString(R.string.by)) + test.tutorName
        }

        // Each badge depends only on whether testType equals its own TestMode value, and all four
        // are checked separately.
        testTypeOnline.visibility = visibilityOf(test.testType == AppConstants.TestMode.Online.value)
        testTypeOffline.visibility = visibilityOf(test.testType == AppConstants.TestMode.Offline.value)
        testTypePractice.visibility = visibilityOf(test.testType == AppConstants.TestMode.Practice.value)
        testTypeSubjective.visibility = visibilityOf(test.testType == AppConstants.TestMode.Subjective.value)

        // Course rows hide the whole timing block, so tvTimings is written only in the non-course
        // branch.
        llTimings.visibility = visibilityOf(!isCourse)

        // The bullet shows only beside a non-empty batch name, and course rows never display one.
        if (isCourse) {
            if (test.courseName.isNotEmpty()) {
                batchName.text = test.courseName
            }
            bullet.visibility = View.GONE
        } else {
            if (test.batchName.isNotEmpty()) {
                bullet.visibility = View.VISIBLE
                batchName.text = test.batchName
            } else {
                bullet.visibility = View.GONE
            }

            if (test.testType == AppConstants.TestMode.Online.value) {
                // CMS-backed online tests show their full start-end range
                if (test.onlineTestType == AppConstants.TestProvider.CLP_CMS.value || test.onlineTestType == AppConstants.TestProvider.TB_CMS.value) {
                    tvTimings.text = String.format(Locale.getDefault(),
                        "%s - %s",
                        formatFullDateTimeWithZone(test.startTime, tvTimings.context),
                        formatFullDateTimeWithZone(test.endTime, tvTimings.context)
                    )
                } else {
                    // Other online providers show just the end time after the ends_at text,
                    // formatted without the zone.
                    tvTimings.text = String.format(Locale.getDefault(),
                        "%s %s",
                        context?.getString(R.string.ends_at),
                        formatFullDateTime(test.endTime, tvTimings.context)
                    )
                }
            } else if (test.testType == AppConstants.TestMode.Practice.value) {
                // Practice tests and all remaining types build the same starts_at line from
                // startTime.
                tvTimings.text = String.format(Locale.getDefault(),
                    "%s %s",
                    context?.getString(R.string.starts_at),
                    formatFullDateTime(test.startTime, tvTimings.context)
                )
            } else {
                tvTimings.text = String.format(Locale.getDefault(),
                    "%s %s",
                    context?.getString(R.string.starts_at),
                    formatFullDateTime(test.startTime, tvTimings.context)
                )
            }
        }

        marks.setTextColor(Color.BLACK)
        // A missing score is written back into the test as 0, so later reads of this object see 0
        // instead of null.
        if (test.scoredMarks == null) {
            test.scoredMarks = 0f
        }
        // Both numbers get two decimals in the default locale. A score of 7.5 out of 10 gives
        // 7.50/10.00 with the scored part inside the b tag, or 7,50/10,00 in a locale that uses
        // decimal commas.
        val marksText = String.format(Locale.getDefault(),
            "<b>%.2f</>/%.2f",
            test.scoredMarks,
            test.maxMarks
        )
        marks.text = Html.fromHtml(marksText)
    }
}
