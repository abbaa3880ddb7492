/*
 * Fills one RecyclerView row as either an assignment card (topic, creator, submission time, tinted
 * status badge) or a filter header (assignment count, modified-filter dot, click hook); each bind
 * looks up its views by id, so it needs the matching row layout.
 */
package app.assignment.filter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.DateUtils3
import app.constants.ViewUtils
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.edvin.yaakj.R

class AssignmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @SuppressLint("SetTextI18n")
    fun bindAssignment(assignment: AssignmentModel) {
        val tvAssignmentName: TextView = itemView.findViewById(R.id.tvAssignmentName)
        val tvCreatorName: TextView = itemView.findViewById(R.id.tvCreatorName)
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        val tvHwStatus: TextView = itemView.findViewById(R.id.tv_hw_status)
        with(assignment) {
            tvAssignmentName.text = topic
            // The created_by string is joined straight onto tutorName, with no separator added
            // here.
            tvCreatorName.text = ValmeraApplication.context.getString(R.string.created_by) + tutorName

            tvDate.text =DateUtils3.formatMillisAsDateTime(submissionDate)
            tvHwStatus.text = statusToShow
            // statusColor must be a string Color.parseColor accepts, such as "#RRGGBB".
            ViewUtils.setDrawableColorFilter(tvHwStatus.background, Color.parseColor(statusColor))
        }
    }

    fun bindFilter(clickListener: (Unit) -> Unit, count: Int, isModified: Boolean) {
        val tvAssignmentText: TextView = itemView.findViewById(R.id.tvAssignmentText)
        val ll_filter: RelativeLayout = itemView.findViewById(R.id.ll_filter)
        val iv_dot: ImageView = itemView.findViewById(R.id.iv_dot)
        if (isModified) {
            iv_dot.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden dot takes no space.
            iv_dot.visibility = View.GONE
        }
        tvAssignmentText.text = itemView.context.getString(R.string.assignment_count, count)
        // Replacing the listener on each bind keeps a recycled row from holding two handlers.
        ll_filter.setOnClickListener { clickListener(Unit) }
    }
}
