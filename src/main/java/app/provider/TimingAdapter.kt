/*
 * Shows class timings in a RecyclerView, one row per timing with subject, tutor, time range,
 * avatar and attendance status. updateTimings changes the list it was given in place, clearing it
 * first if asked, then appends and rebinds every row. Each bind resets and then sets every status
 * view, because holders are recycled. A row's click handler either shows a toast or passes the
 * position to the listener's openAttendance.
 */
package app.provider

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants.TriState
import app.constants.ViewUtils
import app.payment.di.isYes
import app.payment.di.visibilityOf
import co.valmera.app.data.model.batch.overview.Timing
import co.edvin.yaakj.R
import java.util.Calendar
import java.util.Locale

class TimingAdapter(private val mContext: Context, private var timings: ArrayList<Timing>?, private val showAttendance: Boolean) : RecyclerView.Adapter<TimingAdapter.TimingViewHolder>() {

    /**
     * Receives openAttendance calls from row clicks; while it is null, clicks on rows that allow
     * attendance do nothing.
     */
    var listener: ClassEventsView? = null

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return if (timings == null) 0 else timings!!.size
    }

    override fun onBindViewHolder(holder: TimingViewHolder, position: Int) {
        // A null list or timing binds nothing, so the holder keeps whatever it showed before.
        val option = if (timings != null) timings!![position] else null
        option?.run {
            holder.bind(option)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tutor_event, parent, false)
        return TimingViewHolder(view)
    }

    /**
     * With a null list the clear and add steps are skipped, but the rows are still redrawn; with
     * clear false the events go after the existing ones.
     */
    fun updateTimings(events: ArrayList<Timing>, clear: Boolean) {
        if (clear) {
            timings?.clear()
        }
        timings?.addAll(events)
        notifyDataSetChanged()
    }

    inner class TimingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val moreIcon: ImageView? = itemView.findViewById(R.id.iv_more)
        val headingText: TextView? = itemView.findViewById(R.id.tvHeading)
        val timingsText: TextView? = itemView.findViewById(R.id.tv_timings)
        val statusText: TextView? = itemView.findViewById(R.id.tv_status)
        val tutorNameText: TextView? = itemView.findViewById(R.id.tv_tutor_name)
        val tutorIcon: ImageView? = itemView.findViewById(R.id.iv_tutor_icon)
        val presentText: TextView? = itemView.findViewById(R.id.tv_present)
        val oneTimeClassText: TextView? = itemView.findViewById(R.id.tv_one_time_class)

        @SuppressLint("SetTextI18n")
        fun bind(option: Timing) {
            headingText?.text = option.subjectName
            tutorNameText?.text = option.facultyName
            // A time range needs both ends and a classId other than -1; otherwise the no-timings
            // text is shown.
            if(option.start != null && option.end != null && option.classId != -1) {
                timingsText?.text = String.format(Locale.getDefault(), itemView.context.getString(R.string.label_xs_to_xs), option.start, option.end)
            } else {
                timingsText?.text = mContext.getString(R.string.no_timings)
            }
            // Passes the image URL along with an avatar generated from the tutor's name in a fixed
            // blue.
            ViewUtils.loadImageDefaultCache(tutorIcon, option.facultyImageUrl, ViewUtils.createAvatarWithColor(option.facultyName, "#1e88f5"))
            val now = Calendar.getInstance().time
            // Defaults are reset here because a recycled holder still carries the previous row's
            // visibility and colour.
            moreIcon?.visibility = View.GONE
            statusText?.setTextColor(mContext.resources.getColor(R.color.color_666666))
            // Only rows where attendance can be taken show a status. A marked row shows the
            // present count and the update label, and an unmarked row shows the mark label. The
            // more icon appears in both cases.
            if (option.canTakeAttendance == TriState.YES.value) {
                statusText?.visibility = View.VISIBLE
                if (option.marked == TriState.YES.value) {
                    presentText?.visibility = View.VISIBLE
                    // The present label is followed by the counts, e.g. 18 of 20 students gives "
                    // - 18/20".
                    presentText?.text =
                        mContext.getString(R.string.present) + " - " + option.presentStudents + "/" + option.totalStudents
                    statusText?.text = mContext.getString(R.string.update_attendance)
                    moreIcon?.visibility = View.VISIBLE
                    statusText?.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
                } else {
                    statusText?.text = mContext.getString(R.string.mark_attendance)
                    moreIcon?.visibility = View.VISIBLE
                    presentText?.text = ""
                    presentText?.visibility = View.GONE
                    statusText?.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
                }
            } else {
                presentText?.text = ""
                presentText?.visibility = View.GONE
                moreIcon?.visibility = View.GONE
                statusText?.visibility = View.GONE
            }
            // The one-time label's visibility comes from isOneTimeClass through isYes and
            // visibilityOf.
            oneTimeClassText?.visibility = isYes(option.isOneTimeClass).visibilityOf()
            // The handler checks in order. A status text equal to the upcoming or ongoing label
            // gives a toast. A row that allows attendance calls openAttendance with the holder's
            // position and isOneTimeClass, or NO when that is null. Any other row gets the
            // cannot-take-attendance toast.
            itemView.setOnClickListener {
                // check if class is ongoing or upcoming
                if (statusText?.text?.equals(mContext.getString(R.string.upcoming))!! ||
                    statusText?.text?.equals(mContext.getString(R.string.ongoing_small))!!) {
                    Toast.makeText(mContext, mContext.getString(R.string.class_not_over_yet), Toast.LENGTH_SHORT).show()
                } else if (option.canTakeAttendance == TriState.YES.value) {
                    listener?.openAttendance(adapterPosition, option.isOneTimeClass ?: TriState.NO.value)
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.you_cant_take_attendance), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
