/*
 * Shows a list of event cards in a RecyclerView, binding each CardResponseModel's heading,
 * sub-heading, emblem, footer time and status into an inflated item layout. onBindViewHolder hands
 * each card to EventViewHolder.bind, which shows either the footer heading or a formatted epoch
 * range on the time line and, for TIMESERIES cards, builds a status string through getEventStatus.
 * That status path parses the card's date and time strings with parseDateTime and compares them
 * with the current moment stored in the adapter's currentDate field, using formatStartTime for
 * countdowns. Clicks on a card or its date row route the card's deeplink, and a whole-card click
 * first sends an analytics event.
 */
package app.wellenia

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics2.WebEngageEvents
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.edvin.yaakj.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern
import app.constants.DateUtils2
import app.constants.DateUtils3
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils

/**
 * cards may be null, in which case the adapter reports zero items; source and listType are only
 * passed on to the click tracking call.
 */
class CarouselEventsAdapter(
    private val mContext: Context,
    private val cards: ArrayList<CardResponseModel>?,
    private val source: String?,
    private val listType: Int
) : RecyclerView.Adapter<CarouselEventsAdapter.EventViewHolder>() {

    private var filterText: String? = null
    /**
     * Set at each getEventStatus call by formatting now and parsing it back with the same pattern,
     * so it keeps only the precision that pattern holds; the comparisons in getEventStatus read
     * this field, not the local now.
     */
    private var currentDate: Date? = null
    /**
     * Overwritten by bind with the holder's position each time a card is bound.
     */
    private var selectedPosition = 0
    /**
     * Anchored only at the start: an hour of 0 to 12 with an optional leading zero, a colon,
     * minutes 00 to 59, then an optional space and optional am or pm, so "9:05 pm" and "11:30"
     * both match.
     */
    private val timePattern = Pattern.compile("^(?:1[0-2]|0?[0-9]):[0-5][0-9]\\s?(?:am|pm)?")
    /**
     * Used as the status text whenever no status rule applies.
     */
    val emptyText = ""

    /**
     * attachToRoot is false because RecyclerView adds the view itself; parent is still passed so
     * the layout's params are applied.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_carousel_event, parent, false)
        return EventViewHolder(view)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val card = cards?.get(position)
        card?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        return cards?.size ?: 0
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun setFilterText(text: String?) {
        filterText = text
    }

    /**
     * Joins txt, the start and the end into one label with no separator after txt; with every
     * argument null the label is set to an empty string.
     */
    private fun bindDateRange(
        tvLabel: TextView,
        txt: String?,
        epoch1: Long?,
        epoch2: Long?) {
        var text = ""

        if (txt != null) {
            text += "$txt"
        }

        // Each epoch is formatted twice, once as a date and once as a time, and both parts fill
        // the comma_separated_full_date_time string resource.
        if (epoch1 != null) {
            text +=
                epoch1.let {
                    String.format(
                        tvLabel.context.getString(R.string.comma_separated_full_date_time),
                        DateUtils3.formatEpoch(it, DateUtils3.STANDARD_DATE_FORMAT),
                        DateUtils3.formatEpoch(it, DateUtils3.STANDARD_TIME_FORMAT)
                    )
                }
        }

        // Appended even when epoch1 is null, so a card with only an end epoch shows a label
        // starting with " - ".
        if (epoch2 != null) {
            text += " - " + epoch2.let {
                String.format(
                    tvLabel.context.getString(R.string.comma_separated_full_date_time),
                    DateUtils3.formatEpoch(it, DateUtils3.STANDARD_DATE_FORMAT),
                    DateUtils3.formatEpoch(it, DateUtils3.STANDARD_TIME_FORMAT)
                )
            }
        }

        tvLabel.text = text
    }

    /**
     * Inner so the click listeners can read the adapter's cards, mContext, source and listType.
     */
    inner class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvHeading: TextView = itemView.findViewById(R.id.tvHeading)
        val tvSubHeading: TextView = itemView.findViewById(R.id.subHeading)
        val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        val tvEmblem: TextView = itemView.findViewById(R.id.tvEmblem)
        val imgFooterIcon: ImageView = itemView.findViewById(R.id.imgFootericon)
        val imgThreeDots: ImageView = itemView.findViewById(R.id.imgThreeDots)
        val llDate: LinearLayout = itemView.findViewById(R.id.ll_Date)
        val llThreeDots: LinearLayout = itemView.findViewById(R.id.ll_threedots)

        init {
            // Registering a listener makes the image clickable, so taps on it are handled here and
            // do not fall through to the whole-card click below.
            imgThreeDots.setOnClickListener {
                // Clicks on the icon itself do nothing
            }

            // The card is looked up at click time by absoluteAdapterPosition rather than captured
            // at bind, so the listener follows the holder as it is reused for other cards.
            llDate.setOnClickListener {
                val card = cards?.get(absoluteAdapterPosition)
                card?.footer?.deeplink?.let {
                    DeeplinkRouter.routeDeeplink(
                        mContext,
                        it,
                        null
                    )
                }
            }

            itemView.setOnClickListener {
                val card = cards?.get(absoluteAdapterPosition)
                // Only non-null heading, sub-heading and text go into the property map; any
                // exception from building or sending the event is logged so the deeplink below
                // still runs.
                try {
                    val eventProperties = HashMap<String, Any>()
                    card?.heading?.let { eventProperties.put("heading", it) }
                    card?.subHeading?.let { eventProperties.put("sub_heading", it) }
                    card?.text?.let { eventProperties.put("text", it) }

                    WebEngageEvents.trackCardClick(
                        mContext,
                        absoluteAdapterPosition,
                        listType,
                        "carousel_events_card",
                        null,
                        card?.deeplink,
                        null,
                        card?.title,
                        source,
                       eventProperties
                    )
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
                // Outside the try block, so routing happens whether or not tracking failed.
                card?.deeplink?.let { DeeplinkRouter.routeDeeplink(mContext, it, null) }
            }
        }

        fun bind(option: CardResponseModel) {
            // position here is the ViewHolder's own position property, written into the adapter's
            // selectedPosition.
            setSelectedPosition(position)

            // The drawable is tinted with the emblem's bgColor, or white when that is missing,
            // before being set as the emblem background.
            val backgroundDrawable =
                ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_white_outline_gray_r17, mContext)

            ViewUtils.setBackgroundWithColor(
                backgroundDrawable,
                tvEmblem,
                option.emblem?.bgColor,
                "#ffffff"
            )
            tvEmblem.background = backgroundDrawable

            tvHeading.text = option.heading
            tvSubHeading.text = option.subHeading

            // Footer1 without either epoch, including a null footer1, falls back to the plain
            // footer heading; one present epoch is enough to switch to the formatted range.
            if (option.footer1?.epoch1 == null && option.footer1?.epoch2 == null) {
                tvTime.text = option.footer?.heading
            } else {
                bindDateRange(
                    tvTime,
                    option.footer1?.txt,
                    option.footer1?.epoch1,
                    option.footer1?.epoch2
                )
            }

            // ic_clock_time is passed as the third argument alongside the footer icon URL.
            ViewUtils.loadImage(
                imgFooterIcon,
                option.footer?.icon,
                androidx.core.content.ContextCompat.getDrawable(imgFooterIcon.context, R.drawable.ic_clock_time)
            )

            // A null menu counts as size 0, so the three-dot area shows only for a non-empty menu.
            llThreeDots.visibility =
                if ((option.threeDotMenu?.size ?: 0) > 0) View.VISIBLE else View.GONE

            tvEmblem.text = option.emblem?.text
            ViewUtils.setTextColorSafe(tvEmblem, option.emblem?.color, "#ffffff")

            // Matching is case-sensitive: "TEXT" uses statusText or stays empty, "TIMESERIES" is
            // computed, and any other or null statusType leaves the status empty.
            var finalTextToShow: String? = emptyText
            if (option.statusType.equals("TEXT", ignoreCase = false)) {
                if (option.statusText != null) {
                    finalTextToShow = option.statusText!!
                }
            } else if (option.statusType.equals("TIMESERIES", ignoreCase = false)) {
                // getEventStatus throws when a date string cannot be parsed, since its comparisons
                // force non-null results; the exception is logged and the status stays empty.
                try {
                    finalTextToShow = getEventStatus(option)
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            }

            tvStatus.text = finalTextToShow
        }
    }

    // Status text for a timeseries card: countdown, ongoing, completed or the start date
    private fun getEventStatus(option: CardResponseModel): String {
        var time = ""
        val startDate = option.startDate
        val endDate = option.endDate
        val startTime = option.startTime
        val endTime = option.endTime

        // Local now; the field of the same name is set from it a few lines below.
        val currentDate = Calendar.getInstance().time

        val english =
            SimpleDateFormat(String.format(ValmeraApplication.context.getString(R.string.comma_separated_full_date_time), DateUtils3.STANDARD_DATE_FORMAT, DateUtils3.STANDARD_TIME_FORMAT), Locale.getDefault())
        val gmtFormat =
            SimpleDateFormat(String.format(ValmeraApplication.context.getString(R.string.comma_separated_full_date_time), DateUtils3.STANDARD_DATE_FORMAT, DateUtils3.STANDARD_TIME_FORMAT), Locale.getDefault())

        // When the start cannot be parsed, parseDateTime gives null and Date.after(null) throws,
        // which bind catches.
        if (currentDate.after(
                parseDateTime(
                    startDate,
                    startTime
                )
            )) {
            println(" 1002 true after  ")
        } else if (currentDate.before(
                parseDateTime(
                    startDate,
                    startTime
                )
            )) {
            println(" 1002 true before  ")
        } else {
            println(" 1002 same  ")
        }

        val gmtTime = english.format(currentDate)
        this.currentDate = gmtFormat.parse(gmtTime)

        var timeString = SimpleDateFormat(DateUtils3.STANDARD_TIME_FORMAT, Locale.getDefault()).format(Date())
        parseTime(timeString)
        val today = Date();
        val currentDateString = SimpleDateFormat(DateUtils3.STANDARD_DATE_FORMAT, Locale.getDefault()).format(today);
        DateUtils2.getFormattedDate(currentDateString, DateUtils3.STANDARD_DATE_FORMAT);

        // No start date means no status at all.
        if (startDate.isNullOrEmpty()) {
            return emptyText
        }

        // Start date at the start of its day, used only by the branch without an end date or end
        // time.
        val startDate2: Date = DateUtils2.getDateInstanceFromIstString(startDate, DateUtils3.STANDARD_DATE_FORMAT)

        if (!endDate.isNullOrEmpty()) {
            DateUtils2.getDateInstanceFromIstString(endDate, DateUtils3.STANDARD_DATE_FORMAT)

            // Both ends today: strictly between start and end is ongoing, before start is a
            // countdown, and after end is completed, which is checked last and wins; a now exactly
            // equal to start leaves the text empty.
            if (isToday(parseDateTime(startDate, startTime))
                && isToday(parseDateTime(endDate, endTime))
            ) {

                if ((this.currentDate!!.time > parseDateTime(startDate, startTime)!!.time
                            && this.currentDate!!.time < parseDateTime(endDate, endTime)!!.time)
                ) {
                    time = ValmeraApplication.context.getString(R.string.event_ongoing)
                } else if ((this.currentDate!!.time  < parseDateTime(startDate, startTime)!!.time)) {
                    time = formatStartTime(startTime)
                }

                if ((this.currentDate!!.time  > parseDateTime(endDate, endTime)!!.time)) {
                    time  =  ValmeraApplication.context.getString(R.string.event_completed)
                }

            } else if (isToday(parseDateTime(startDate, startTime))) {

                if ((this.currentDate!!.time  > parseDateTime(startDate, startTime)!!.time
                            && this.currentDate!!.time  < parseDateTime(endDate, endTime)!!.time)
                ) {
                    time = ValmeraApplication.context.getString(R.string.event_ongoing)
                }

                if ((this.currentDate!!.time -  parseDateTime(startDate, startTime)!!.time) < 0) {
                    time = formatStartTime(startTime)
                } else if ((this.currentDate!!.time  > parseDateTime(endDate, endTime)!!.time)) {
                    time  =  ValmeraApplication.context.getString(R.string.event_completed)
                }
            } else {
                // Start not today: before start shows the start date through on_date_formate,
                // after end shows completed, and a now inside the range leaves the text empty.
                if (this.currentDate!!.time  < parseDateTime(startDate, startTime)!!.time) {
                    var selectedDate : String =   DateUtils3.convertDateFormat(startDate,DateUtils3.STANDARD_DATE_FORMAT,DateUtils3.STANDARD_DATE_FORMAT)
                    time = String.format(ValmeraApplication.context.getString(R.string.on_date_formate),selectedDate);
                }else if((this.currentDate!!.time  > parseDateTime(endDate, endTime)!!.time)){
                    time  =  ValmeraApplication.context.getString(R.string.event_completed)
                } else {
                    time = emptyText
                }
            }
        } else {
            // No end date but both times given: the end moment is startDate combined with endTime.
            if (!endTime.isNullOrEmpty() && !startTime.isNullOrEmpty()) {
                // Ongoing is tested first; otherwise a now before the end time gets a countdown to
                // startTime, and after the end time completed overrides either result.
                if (isToday(parseDateTime(startDate, startTime))) {

                    if ((this.currentDate!!.time  > parseDateTime(startDate, startTime)!!.time
                                && this.currentDate!!.time < parseDateTime(startDate, endTime)!!.time)
                    ) {
                        time = ValmeraApplication.context.getString(R.string.event_ongoing)
                    } else if ((this.currentDate!!.time -  parseDateTime(startDate, endTime)!!.time) < 0) {
                        time = formatStartTime(startTime)
                    }
                    if ((this.currentDate!!.time  > parseDateTime(startDate, endTime)!!.time)) {
                        time  =  ValmeraApplication.context.getString(R.string.event_completed)
                    }
                }  else if(this.currentDate!!.before(parseDateTime(startDate, startTime))) {
                    var cuu : String =   DateUtils3.convertDateFormat(startDate,DateUtils3.STANDARD_DATE_FORMAT,DateUtils3.STANDARD_DATE_FORMAT)
                    time = String.format(ValmeraApplication.context.getString(R.string.on_date_formate),cuu);
                }else if(this.currentDate!!.after(parseDateTime(startDate, startTime))) {
                    time  =  ValmeraApplication.context.getString(R.string.event_completed)
                }
            } else {
                // Only when neither end date nor end time exists: past the start moment is
                // completed, and before the start day shows the date; a null startTime makes
                // parseDateTime return null and the forced non-null comparison throws.
                if (endTime.isNullOrEmpty() && endDate.isNullOrEmpty()) {
                    if (this.currentDate!!.time > parseDateTime(startDate, startTime)!!.time) {
                        time  =  ValmeraApplication.context.getString(R.string.event_completed)
                    }else if(this.currentDate!!.before( startDate2)) {
                        var cuu : String = DateUtils3.convertDateFormat(startDate,DateUtils3.STANDARD_DATE_FORMAT,DateUtils3.STANDARD_DATE_FORMAT)
                        time = String.format(ValmeraApplication.context.getString(R.string.on_date_formate),cuu);
                    }else if(this.currentDate!!.before( startDate2)){
                        if (this.currentDate!!.time  < parseDateTime(startDate, startTime)!!.time) {
                            time = startTime?.let { formatStartTime(it) }.toString()
                        }
                    }
                }
            }
        }


        return time
    }

    /**
     * Date and time are joined with the same resource pattern the parser uses, so they must match
     * STANDARD_DATE_FORMAT and STANDARD_TIME_FORMAT; a null argument becomes the text "null" and
     * fails to parse, and any exception yields null.
     */
    private fun parseDateTime(startDate: String?, startTime: String?): Date? {
        return try {
            val gmtFormat =
                SimpleDateFormat(
                    String.format(ValmeraApplication.context.getString(R.string.comma_separated_full_date_time), DateUtils3.STANDARD_DATE_FORMAT, DateUtils3.STANDARD_TIME_FORMAT),
                    Locale.getDefault()
                )
            gmtFormat.parse(String.format(ValmeraApplication.context.getString(R.string.comma_separated_full_date_time), startDate, startTime))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // Hours and minutes from now until the given time of day, wrapping past midnight
    @SuppressLint("SimpleDateFormat")
    private fun formatStartTime(startTime: String?) : String {
        // Now and the start time are both parsed with the time-only format, so they fall on the
        // same base day and their difference is just the gap between times of day.
        val format = SimpleDateFormat(DateUtils3.STANDARD_TIME_FORMAT, Locale.getDefault())
        var timeString = SimpleDateFormat(DateUtils3.STANDARD_TIME_FORMAT, Locale.getDefault()).format(Date())

        val currentDate = format.parse(timeString)

        val date = format.parse(startTime)
        // These fixed strings must parse with STANDARD_TIME_FORMAT, otherwise parse throws and
        // bind's catch leaves the status empty.
        val midnightStartLimit = format.parse("24:00:00")
        val midnightEndLimit = format.parse("00:00:00")

        val currentTimeMills = currentDate.time
        var different: Long = date.time - currentDate.time

        // A negative gap means the start time has already passed today, so the wait runs to
        // midnight and on to the start; with a lenient 24-hour format, now 22:30 and start 01:15
        // give 1 h 30 min plus 1 h 15 min, 2 h 45 min.
        if (different < 0) {
            val date1 = format.parse("24:00:00");
            val date2 = format.parse("00:00:00");
            different = (date1.time - currentTimeMills) + (date.time - date2.time);
        }

        val secondsInMilli: Long = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24

        // Reduces the gap to under a day, then splits it into whole hours and leftover whole
        // minutes with seconds dropped; 9,900,000 ms gives 2 hours and 45 minutes.
        different %= daysInMilli

        val diffHours = different / hoursInMilli
        different %= hoursInMilli

        val diffMinutes = different / minutesInMilli

        // event_start_time is filled with hours first, then minutes.
        return String.format(mContext.getString(R.string.event_start_time), diffHours, diffMinutes)
    }


    /**
     * Parses a time of day with STANDARD_TIME_FORMAT and returns null on any failure.
     */
    private fun parseTime(startTime: String?): Date? {
        return try {
            val gmtFormat =
                SimpleDateFormat(DateUtils3.STANDARD_TIME_FORMAT, Locale.getDefault())
            gmtFormat.parse(startTime)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A null date, such as a failed parse, counts as not today; otherwise DateUtils.isToday
     * compares it with the device's current day.
     */
    private fun isToday(startDate: Date?): Boolean {
        startDate?.let { return DateUtils.isToday(it.time) }
        return false
    }
}
