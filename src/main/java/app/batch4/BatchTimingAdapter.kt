/*
 * Shows class timings in a RecyclerView, with one row layout for the whole list picked by the
 * viewType passed in. Type 0 gives rows with the day name plus the time range; any other value
 * gives rows with the time range only. Each holder fills the subject, faculty, time text and
 * avatar from a Timing in bind. When editable is true, a more icon is shown and row taps send the
 * row position to the listener set through setListener.
 */
package app.batch4

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.batch.timing.ClassTimingView
import app.constants.DateUtils2
import app.constants.ViewUtils
import co.valmera.app.data.model.batch.overview.Timing
import co.edvin.yaakj.R

class BatchTimingAdapter(
    private val mContext: Context,
    private val timings: ArrayList<Timing>?,
    private val viewType: Int,
    var editable: Boolean?
) :
    RecyclerView.Adapter<BatchTimingAdapter.TimingViewHolder>() {
    /**
     * Receives row taps. It stays null until setListener is called, and taps are dropped while it
     * is null.
     */
    private var listener: ClassTimingView? = null

    fun setListener(batchTimingView: ClassTimingView) {
        this.listener = batchTimingView
    }

    override fun getItemCount(): Int {
        return if (timings == null) 0 else timings.size
    }

    /**
     * Every row returns the same type, so onCreateViewHolder inflates one layout for the whole
     * list.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    /**
     * Converts dp to pixels by screen density, truncating the result; for example, 16 at density
     * 2.75 gives 44.
     */
    private fun Int.dpToPx(): Int {
        return (this * mContext.resources.displayMetrics.density).toInt()
    }

    override fun onBindViewHolder(holder: TimingViewHolder, position: Int) {
        val option = timings?.get(position)
        option?.let {
            holder.bind(option)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimingViewHolder {
        val sLayout: Int
        if (viewType == 0) sLayout = R.layout.item_overview_batch_timing
        else sLayout = R.layout.item_batch_timing
        val view =
            LayoutInflater.from(parent.context).inflate(sLayout, parent, false)
        return TimingViewHolder(view)
    }

    inner class TimingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * These views are nullable and only used through safe calls, so a layout without one of
         * these ids just leaves that field unset.
         */
        private val headingView: TextView? = itemView.findViewById(R.id.tvHeading)
        private val timingsView: TextView? = itemView.findViewById(R.id.tv_timings)
        private val tutorNameView: TextView? =
            itemView.findViewById(R.id.tv_tutor_name)
        private val tutorIconView: ImageView? =
            itemView.findViewById(R.id.iv_tutor_icon)
        private val moreIcon: ImageView? =
            itemView.findViewById(R.id.iv_more)

        @SuppressLint("SetTextI18n")
        fun bind(option: Timing) {
            headingView?.text = option.subjectName
            tutorNameView?.text = option.facultyName

            if (itemViewType == 0) {
                // The day name and start time are joined by a bare comma, giving text of the form
                // day,start - end.
                timingsView?.text = DateUtils2.getDayName(
                    itemView.context,
                    option.day
                ) + "," + DateUtils2.formatTime(option.start) + " - " + DateUtils2.formatTime(
                    option.end
                )
            } else {
                // Only the time-only layout gets 16dp of right padding, for example 32px at
                // density 2.0.
                timingsView?.setPadding(0, 0, 16.dpToPx(), 0)
                timingsView?.text = DateUtils2.formatTime(option.start) + " - " + DateUtils2.formatTime(
                    option.end
                )
            }

            ViewUtils.loadImageDefaultCache(
                tutorIconView,
                option.facultyImageUrl,
                ViewUtils.createAvatarWithColor(option.facultyName, "#1e88f5")
            )

            // A null editable counts as false, so the icon is hidden.
            moreIcon?.visibility = if (editable == true) View.VISIBLE else View.GONE

            // editable is read when the tap happens, so changing it affects clicks at once, while
            // the more icon only changes on the next bind.
            itemView.setOnClickListener {
                if (editable == true) {
                    listener?.showClassId(adapterPosition)
                }
            }
        }

    }
}
