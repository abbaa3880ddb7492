/*
 * Binds a list of timetable events to RecyclerView rows, each showing a name, batch, faculty, time
 * range, status label and type badge. The status comes from the selected date held in date, the
 * presenter's date checks and its edit-access flag. Taps on a row and on its options icon go to an
 * optional TimetableEventListener. updateEvents replaces or extends the list and then rebinds
 * every row, so the status labels follow the newly chosen date.
 */
package app.timetable

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.mvp.BaseViewHolder
import co.valmera.app.data.model.timetable.TimetableEvent
import co.edvin.yaakj.R
import app.constants.DateUtils2
import app.constants.DateUtils3
import app.constants.ErrorLogger
import java.util.ArrayList

/**
 * events is the list passed in, not a copy, so the clears and appends done by updateEvents also
 * change the caller's list.
 */
class TimetableAdapter(
    private val context: Context,
    private val presenter: TimetablePresenter<TimetableView>,
    private var events: ArrayList<TimetableEvent>
) : RecyclerView.Adapter<TimetableAdapter.TimetableViewHolder>() {
    /**
     * Receives row and options taps; while it is null, taps do nothing.
     */
    private var listener: TimetableEventListener? = null
    /**
     * Selected day in yyyy-MM-dd form, passed to the presenter's date checks. It is null until
     * updateEvents runs, and only that method changes it.
     */
    var date: String? = null
        private set

    /**
     * Declared inner so the click handlers can read the adapter's current events and listener.
     */
    inner class TimetableViewHolder(itemView: View) :
        BaseViewHolder(context, itemView), View.OnClickListener {

        /**
         * findViewById returns null for an id missing from the layout, and every use below goes
         * through a safe call, so a missing view leaves that part of the row unset instead of
         * throwing.
         */
        val batchNameView: TextView? = itemView.findViewById(R.id.tv_batch_name)
        val detailView: TextView? = itemView.findViewById(R.id.tv_detail1)
        val facultyView: TextView? = itemView.findViewById(R.id.tv_faculty)
        val eventTimeView: TextView? = itemView.findViewById(R.id.tv_event_time)
        val timeLeftView: TextView? = itemView.findViewById(R.id.tv_time_left_event)
        val eventTypeView: TextView? = itemView.findViewById(R.id.tv_event_type)
        private val deleteLayout: View? = itemView.findViewById(R.id.ll_delete)
        val footerLayout: View? =  itemView.findViewById(R.id.common_layout_footer)
        val optionsView: ImageView? = itemView.findViewById(R.id.iv_options)

        /**
         * Both handlers look up the event by position when the click happens rather than holding
         * the event from bind time, so a reused row reports its current item.
         */
        init {
            optionsView?.setOnClickListener { showOptions() }
            itemView.setOnClickListener(this)
        }

        fun showOptions() {
            // NO_POSITION means the row is no longer tied to an item, for example after a removal
            // with layout still pending; indexing events with it would throw.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return
            }

            val event = events[absoluteAdapterPosition]
            openOptions(event)
        }

        fun openOptions(event: TimetableEvent) {
            listener?.onEventOptionsClicked(event)
        }

        override fun onClick(v: View) {
            val pos = adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                val event = events[pos]

                listener?.onEventClicked(event)
            }
        }
    }

    override fun getItemCount(): Int {
        return events.size
    }

    /**
     * Parses a combined date-time string as yyyy-MM-dd HH:mm:ss and formats it into
     * DateUtils3.timeFormat. Online, practice and offline tests go through convertTimeZoneFormat;
     * every other type, including a null type, goes through convertDateFormat.
     */
    fun formatEventDate(event: TimetableEvent, date: String): String {

        return if((event.type.equals(TimetableEvent.EVENT_TYPE.OnlineTest.value, ignoreCase = true) ||
                    event.type.equals(TimetableEvent.EVENT_TYPE.PracticeTest.value, ignoreCase = true) ||
                    event.type.equals(TimetableEvent.EVENT_TYPE.OfflineTest.value, ignoreCase = true))){
            DateUtils3.convertTimeZoneFormat(date, "yyyy-MM-dd HH:mm:ss", DateUtils3.timeFormat)
        } else {
            DateUtils3.convertDateFormat(
                date,
                "yyyy-MM-dd HH:mm:ss",
                DateUtils3.timeFormat
            )
        }

    }

    override fun onBindViewHolder(holder: TimetableViewHolder, position: Int) {
        val event = events[position]

        holder.batchNameView?.text = event.name

        // TextUtils.isEmpty treats null and empty alike. Both branches set visibility, so a reused
        // row never keeps the detail line from its previous item.
        if (!TextUtils.isEmpty(event.batchName)) {
            holder.detailView?.text = event.batchName
            holder.detailView?.visibility = View.VISIBLE
        } else {
            holder.detailView?.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(event.facultyName)) {
            // by_person takes the faculty name as its format argument.
            holder.facultyView?.text = holder.itemView.context.getString(R.string.by_person, event.facultyName)
            holder.facultyView?.visibility = View.VISIBLE
        } else {
            holder.facultyView?.visibility = View.GONE
        }
        // Used as the date part whenever startDate or endDate is null, and always in the last
        // branch below where neither time is set.
        var defaultStartDate = "2022-03-10"
        // There are four cases depending on which times exist. Both times give a from-to label,
        // only a start gives starts-at, only an end gives ends-at, and neither shows event.time.
        // Date and time are joined with the space_separated_full_date_time pattern before
        // formatEventDate parses them as yyyy-MM-dd HH:mm:ss, so the times are expected in
        // HH:mm:ss form.
        if (event.startTime != null) {
            if (event.endTime != null) {
                holder.eventTimeView?.text = holder.itemView.context.getString(
                    R.string.label_xs_to_xs,
                    formatEventDate(event,String.format(context.getString(R.string.space_separated_full_date_time), event.startDate ?: defaultStartDate, event.startTime)),
                    formatEventDate(event,String.format(context.getString(R.string.space_separated_full_date_time), event.endDate ?: defaultStartDate, event.endTime))
                )
            } else {
                holder.eventTimeView?.text = holder.itemView.context.getString(
                    R.string.label_starts_at_xs,
                    formatEventDate(event,String.format(context.getString(R.string.space_separated_full_date_time), event.startDate ?: defaultStartDate, event.startTime))
                )
            }
        } else if (event.endTime != null) {
            holder.eventTimeView?.text = holder.itemView.context.getString(
                R.string.label_ends_at_xs,
                formatEventDate(event,String.format(context.getString(R.string.space_separated_full_date_time), event.endDate ?: defaultStartDate, event.endTime))
            )
        } else {
            // This branch skips formatEventDate, so event.time appears exactly as stored.
            holder.eventTimeView?.text = holder.itemView.context.getString(
                R.string.label_xs,
                String.format(context.getString(R.string.space_separated_full_date_time), defaultStartDate, event.time)
            )
        }


        // Work out the status label from the selected date
        var eventStatus: String = when {
            // For a future selected date, the label is the time left until startTime, or until
            // event.time when startTime is empty; both are read as HH:mm:ss. A past date gives
            // completed, and any other date gives not started.
            presenter.isDateInFuture(date, "yyyy-MM-dd") -> {
                DateUtils2.getTimeLeft(context, if (!TextUtils.isEmpty(event.startTime)) event.startTime else event.time, "HH:mm:ss")
            }
            presenter.isDateInPast(date, "yyyy-MM-dd") -> context.getString(R.string.event_completed)
            else -> {
                context.getString(R.string.event_not_started)
            }
        }

        // Empty strings become null here, so the checks below treat missing and blank values the
        // same way.
        var start: String? = if (TextUtils.isEmpty(event.startDate)) null else event.startDate
        var end: String? = if (TextUtils.isEmpty(event.endDate)) null else event.endDate
        var startTime: String? = if (TextUtils.isEmpty(event.startTime)) null else event.startTime
        var endTime: String? = if (TextUtils.isEmpty(event.endTime)) null else event.endTime

        // Ongoing replaces the earlier status only when three things hold: both times are present,
        // the presenter reports the event as ongoing, and the selected date also counts as future.
        // Without both dates, the presenter gets null dates and true as its last argument; with
        // both dates, it gets the dates and false.
        if (start == null || end == null) {
            if (startTime != null && endTime != null && (presenter.isOngoing( date, startTime , endTime, null, null, "yyyy-MM-dd", true)) && presenter.isDateInFuture(date, "yyyy-MM-dd")) {
                eventStatus = context.getString(R.string.event_ongoing)
            }
        } else {
            if (startTime != null && endTime != null && (presenter.isOngoing( date, startTime , endTime, start, end, "yyyy-MM-dd", false)) && presenter.isDateInFuture(date, "yyyy-MM-dd")) {
                eventStatus = context.getString(R.string.event_ongoing)
            }
        }

        // Rows whose event type is null skip every status, badge and footer update below.
        if(event.type != null) {
            // Status is matched against the localized strings, ignoring case. Completed and
            // ongoing show the label with grey time and title. Not started hides the label with
            // INVISIBLE, which keeps its space, and uses black text. Any other value is the
            // time-left text from the future branch.
            if (eventStatus.equals(context.getString(R.string.event_completed), ignoreCase = true)) {
                holder.timeLeftView?.visibility = View.VISIBLE
                holder.timeLeftView?.text = eventStatus
                holder.eventTimeView?.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
                holder.batchNameView?.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
            } else if (eventStatus.equals(context.getString(R.string.event_not_started), ignoreCase = true)) {
                holder.timeLeftView?.visibility = View.INVISIBLE
                holder.eventTimeView?.setTextColor(ContextCompat.getColor(context, com.otpless.R.color.black))
                holder.batchNameView?.setTextColor(ContextCompat.getColor(context, com.otpless.R.color.black))
            } else if(eventStatus.equals(context.getString(R.string.event_ongoing), ignoreCase = true)){
                holder.timeLeftView?.visibility = View.VISIBLE
                holder.timeLeftView?.text = eventStatus
                holder.eventTimeView?.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
                holder.batchNameView?.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
            }
            else {
                holder.timeLeftView?.visibility = View.VISIBLE
                // Only online tests wrap the time-left text in label_end_xs; every other type
                // shows it unchanged.
                if (event.type.equals(TimetableEvent.EVENT_TYPE.OnlineTest.value, ignoreCase = true)) {
                    holder.timeLeftView?.text = context.getString(R.string.label_end_xs, eventStatus)
                } else {
                    holder.timeLeftView?.text = eventStatus
                }
                holder.eventTimeView?.setTextColor(ContextCompat.getColor(context, com.otpless.R.color.black))
                holder.batchNameView?.setTextColor(ContextCompat.getColor(context, com.otpless.R.color.black))
            }

            // related to Event Type
            when {
                // Each known type sets its badge text, colour and background. Batch and test types
                // only ever hide the options icon, and only for users with edit access. Custom is
                // the one type that shows the icon to editors and hides it from everyone else. An
                // unmatched type leaves the badge as it was.
                event.type.equals(TimetableEvent.EVENT_TYPE.Batch.value, ignoreCase = true) -> {
                    holder.eventTypeView?.setText(R.string.text_batch_caps)
                    holder.eventTypeView?.setTextColor(ContextCompat.getColor(context, R.color.orange1))
                    holder.eventTypeView?.setBackgroundDrawable(
                        ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_light_orange_r50, context))

                    if (presenter.hasEditAccess()) {
                        holder.optionsView?.visibility = View.GONE
                    }
                }
                event.type.equals(TimetableEvent.EVENT_TYPE.OnlineTest.value, ignoreCase = true) -> {
                    holder.eventTypeView?.setText(R.string.label_ONLINE_TEST)
                    holder.eventTypeView?.setTextColor(ContextCompat.getColor(context, R.color.ForestGreen))
                    holder.eventTypeView?.setBackgroundDrawable(ErrorLogger.getDrawable(R.drawable.shape_online_test, context))

                    if (presenter.hasEditAccess()) {
                        holder.optionsView?.visibility = View.GONE
                    }
                }
                event.type.equals(TimetableEvent.EVENT_TYPE.OfflineTest.value, ignoreCase = true) -> {
                    holder.eventTypeView?.setText(R.string.label_OFFLINE_TEST)
                    holder.eventTypeView?.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
                    holder.eventTypeView?.setBackgroundDrawable(ErrorLogger.getDrawable(R.drawable.shape_offline_test, context))

                    if (presenter.hasEditAccess()) {
                        holder.optionsView?.visibility = View.GONE
                    }
                }
                event.type.equals(TimetableEvent.EVENT_TYPE.PracticeTest.value, ignoreCase = true) -> {
                    holder.eventTypeView?.setText(R.string.label_PRACTICE_TEST)
                    holder.eventTypeView?.setTextColor(ContextCompat.getColor(context, com.otpless.R.color.black))
                    holder.eventTypeView?.setBackgroundDrawable(ErrorLogger.getDrawable(R.drawable.shape_practice_test, context))

                    if (presenter.hasEditAccess()) {
                        holder.optionsView?.visibility = View.GONE
                    }
                }
                event.type.equals(TimetableEvent.EVENT_TYPE.Custom.value, ignoreCase = true) -> {
                    holder.eventTypeView?.setText(R.string.label_EVENT)
                    holder.eventTypeView?.setTextColor(ContextCompat.getColor(context, R.color.royalblue))
                    holder.eventTypeView?.setBackgroundDrawable(
                        ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_light_blue_r50, context))

                    if (presenter.hasEditAccess()) {
                        holder.optionsView?.visibility = View.VISIBLE
                    } else {
                        holder.optionsView?.visibility = View.GONE
                    }
                }
            }

            when {
                (events.size - 1) == position -> {
                    // The footer appears only under the last row; with 5 events, position 4 shows
                    // it and positions 0 to 3 hide it.
                    holder.footerLayout?.visibility = View.VISIBLE
                }
                else -> {
                    holder.footerLayout?.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimetableViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return TimetableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_timetable_list, parent, false))
    }

    fun setListener(listener: TimetableEventListener?) {
        this.listener = listener
    }

    /**
     * The list is emptied only when clear is exactly true; false or null appends list to the rows
     * already shown. date is stored even when list is null, so calling with a new date and no list
     * still re-evaluates every row's status.
     */
    fun updateEvents(date: String?, clear: Boolean?, list: java.util.ArrayList<TimetableEvent>?) {
        if (clear == true) {
            events.clear()
        }

        this.date = date

        list?.let {
            events.addAll(it)
        }

        // A full rebind is used because a new date can change the status of every row, not just
        // the added ones.
        notifyDataSetChanged()
    }

    /**
     * Set through setListener; each callback receives the event at the tapped row's current
     * position.
     */
    interface TimetableEventListener {
        fun onEventClicked(event: TimetableEvent)
        fun onEventOptionsClicked(event: TimetableEvent)
    }
}
