/*
 * Shows a list of scheduled live classes as cards, each with an optional date header, a countdown
 * or live state, labels, and actions. The host fills the list through updateList; RecyclerView
 * then calls onCreateViewHolder and onBindViewHolder, and bind lays out each row. Row layout
 * depends on the previous row's schedule time and on the clock when the row is bound. Card, join
 * and menu clicks look up the item by its position at click time and pass it to the
 * CysaNixListener, after checks on the user role and the item's edit flags.
 */
package cysanix

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.payment.di.dpToPx
import app.payment.di.isNotEmpty
import app.payment.di.isYes
import app.payment.di.visibilityOf
import app.constants.AppConstants
import app.constants.DateUtils3
import app.constants.ViewUtils

import co.valmera.app.data.model.videostore.overview.live.CysaNixModel
import co.edvin.yaakj.R

import java.util.Calendar

class CysaNixAdapter2(
    private var sheetLiveListener: CysaNixListener,
    val userType: Int?,
    val isStudent: Boolean
) : RecyclerView.Adapter<CysaNixAdapter2.CysaNixViewHolder>() {

    /**
     * Backing list shared by binding and every click handler. It is changed only by updateList, so
     * positions reported to the listener index into this list.
     */
    private var cysaNixListModelList: ArrayList<CysaNixModel> = ArrayList(0)

    // ------------------------------- Adapter Core Functions -------------------------------

    override fun getItemCount(): Int {
        // The row count is simply the size of the backing list, so an empty list shows no rows.
        return cysaNixListModelList.size
    }

    /**
     * When isRefresh is true, the old items are dropped first; otherwise the new items are
     * appended, and duplicates are kept. All rows are then rebound, not just the new ones. This
     * matters because each row's date header depends on the row before it.
     */
    fun updateList(
        isRefresh: Boolean,
        cysaNixModelList: ArrayList<CysaNixModel>
    ) {
        if (isRefresh) {
            cysaNixListModelList.clear()
        }

        cysaNixListModelList.addAll(cysaNixModelList)
        notifyDataSetChanged()
    }

    // ------------------------------- Date & Time -------------------------------

    private fun formatDate(date: Long): String {
        // A null result from the formatter becomes an empty string. The header logic in bind
        // treats an empty string as "no previous date".
        return DateUtils3.formatMillis(date, DateUtils3.dateFormat).orEmpty()
    }

    // ------------------------------- Bind & View Holder -------------------------------

    override fun onBindViewHolder(holder: CysaNixViewHolder, position: Int) {
        // Position and list index are the same, because the adapter adds no header or footer rows.
        val cysaNixModel = cysaNixListModelList[position]
        holder.bind(cysaNixModel)
    }

    /**
     * Each row uses the same layout, since viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CysaNixViewHolder {
        val view = LayoutInflater.from(
            parent.context
        ).inflate(
            R.layout.listitem_bottom_sheet_upcoming_live_classes_new,
            parent,
            false
        )
        return CysaNixViewHolder(view)
    }

    // ------------------------------- View Properties -------------------------------

    private fun setItemMargins(
        itemView: View,
        layoutUpcomingView: LinearLayout,
        card: CardView,
        marginTop: Int,
        cardMarginTop: Int,
        marginBottom: Int
    ) {
        // upcoming view params
        var params: ViewGroup.MarginLayoutParams =
            layoutUpcomingView.layoutParams as RecyclerView.LayoutParams
        // llUpcomingView's params are cast to RecyclerView.LayoutParams, so it must be the row's
        // root view. All values are in dp and are converted to pixels with the item's context.
        params.setMargins(0, marginTop.dpToPx(itemView.context), 0, marginBottom.dpToPx(itemView.context))
        layoutUpcomingView.layoutParams = params

        // card params
        params = card.layoutParams as LinearLayout.LayoutParams
        // The card's params are cast to LinearLayout.LayoutParams, so the card must sit directly
        // inside a LinearLayout. Only the card's top margin is set here.
        params.setMargins(0, cardMarginTop.dpToPx(itemView.context), 0, 0)
        card.layoutParams = params
    }

    /**
     * A null or empty colour string leaves the background untouched. Color.parseColor throws
     * IllegalArgumentException on strings it cannot parse.
     */
    private fun tintBackground(
        bgColorString: String?,
        labelLayout: View
    ) {
        if (!bgColorString.isNullOrEmpty()) {
            ViewUtils.setDrawableColorFilter(
                labelLayout.background,
                Color.parseColor(bgColorString)
            )
        }
    }

    // ------------------------------- ViewHolder -------------------------------

    inner class CysaNixViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up once per holder and reused on every bind of a recycled row.
         */
        val llUpcomingView: LinearLayout = itemView.findViewById(R.id.ll_upcoming_view)
        private val titleText: TextView = itemView.findViewById(R.id.tv_upcoming_live_title)
        private val sheetDateText: TextView = itemView.findViewById(R.id.tv_upcoming_live_sheet_date)
        private val dateText: TextView = itemView.findViewById(R.id.tv_upcoming_live_date)
        private val goLiveText: TextView = itemView.findViewById(R.id.tv_upcoming_go_live)
        private val card: CardView = itemView.findViewById(R.id.card_upcoming)
        private val scheduleLabel: TextView = itemView.findViewById(R.id.tv_schedule_label)
        private val liveNowLabelLayout: LinearLayout = itemView.findViewById(R.id.ll_live_now_label)
        private val liveNowText: TextView = itemView.findViewById(R.id.tv_live_now_label)
        private val liveNowPlayIcon: ImageView = itemView.findViewById(R.id.iv_live_now_play)
        private val trialLabel: TextView = itemView.findViewById(R.id.tv_trial_label)
        private val facultyName: TextView = itemView.findViewById(R.id.tv_faculty_name)
        private val dotIcon: ImageView = itemView.findViewById(R.id.iv_dot)
        private val inCourseLabel: TextView = itemView.findViewById(R.id.tv_in_course_label)
        private val menuIcon: ImageView = itemView.findViewById(R.id.iv_upcoming_menu)
        private val assigneeText: TextView = itemView.findViewById(R.id.tv_upcoming_assignee)

        /**
         * Both listeners are attached once per holder. They read the row's position when the click
         * happens, not when the row was bound.
         */
        init {
            card.setOnClickListener {
                // ignore clicks while the holder has no adapter position
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                // edit request
                val cysaNixModel = cysaNixListModelList[absoluteAdapterPosition]
                // Only the tutor role can reach the edit path. A trial class shows a toast. A row
                // whose join button is visible does nothing. This relies on the goLiveText
                // visibility set by the last bind. For example, a student-view live row where the
                // user is not the assignee has its join button hidden, so it falls through to the
                // canEdit check.
                if (userType == AppConstants.UserRole.TUTOR.value) {
                    // check if trial class provide message
                    if (cysaNixModel.isTrial.isYes()) {
                        Toast.makeText(
                            itemView.context,
                            itemView.context.getString(R.string.trial_class_not_editable_msg),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (goLiveText.isVisible) {
                        // no edit while the class is live
                    } else if (isStudent) {
                        if (cysaNixModel.upcomingDotMenu != null &&
                            cysaNixModel.upcomingDotMenu?.canEdit.isYes()
                        ) {
                            sheetLiveListener.onEditClicked(cysaNixModel, absoluteAdapterPosition)
                        }
                    } else if (cysaNixModel.metadata?.let { it.canEdit.isYes() } == true) {
                        // In the non-student view, editing depends on the item's metadata instead
                        // of its dot menu. A null metadata means no edit.
                        sheetLiveListener.onEditClicked(cysaNixModel, absoluteAdapterPosition)
                    }
                }
            }

            // Join is forwarded through onItemClicked with no role check.
            goLiveText.setOnClickListener {
                // ignore clicks while the holder has no adapter position
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                sheetLiveListener.onItemClicked(cysaNixListModelList[absoluteAdapterPosition], absoluteAdapterPosition)
            }
        }

        /**
         * bind sets visibilities in a fixed order. The emblem blocks below check the visibility of
         * their target views, so they must run after the schedule-time block.
         */
        fun bind(cysaNixModel: CysaNixModel) {
            titleText.text = cysaNixModel.title
            inCourseLabel.text = cysaNixModel.courseText
            if (isStudent.not()) {
                facultyName.visibility = View.VISIBLE
                facultyName.text = cysaNixModel.liveCard?.text2
            }
            // The course label's visibility follows only the tutor role. The dot separator then
            // needs both the faculty name and the course label to be visible.
            inCourseLabel.visibility = visibilityOf(userType == AppConstants.UserRole.TUTOR.value)
            dotIcon.visibility = visibilityOf(facultyName.isVisible && inCourseLabel.isVisible)
            // The menu starts visible whenever a dot menu exists. The live case below can narrow
            // this.
            menuIcon.visibility = visibilityOf(cysaNixModel.upcomingDotMenu != null)
            // This listener reads the position at click time, with the same NO_POSITION guard used
            // by the card and join listeners.
            menuIcon.setOnClickListener {
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                sheetLiveListener.onUpcomingMenuClicked(
                    menuIcon,
                    cysaNixListModelList[absoluteAdapterPosition],
                    absoluteAdapterPosition
                )
            }

            // These reset values undo the state left by an earlier item bound to this recycled
            // holder. The live case and emblem4 may switch them back.
            assigneeText.visibility = View.GONE
            dateText.visibility = View.VISIBLE

            // handle schedule time
            cysaNixModel.scheduleTime?.let { scheduleTime ->
                dateText.text = DateUtils3.formatMillis(scheduleTime, DateUtils3.timeFormat)
                // The header shows when this row is first, when the previous row has no schedule
                // time, or when the previous row's formatted date differs. For example, two
                // classes on the same day at different times show the header only on the first.
                val date = formatDate(scheduleTime)
                val previousDateValue = if (absoluteAdapterPosition == 0) null
                else cysaNixListModelList[absoluteAdapterPosition - 1].scheduleTime

                val previousDate = previousDateValue?.let { formatDate(it) } ?: ""
                sheetDateText.visibility = visibilityOf(previousDate.isEmpty() || previousDate != date)

                if (sheetDateText.isVisible) {
                    // Header text is the day-of-month number above the abbreviated month name, on
                    // two lines.
                    sheetDateText.text = String.format(
                        "%s\n%s",
                        DateUtils3.formatMillis(scheduleTime, "dd"),
                        DateUtils3.formatMillis(scheduleTime, "MMM")
                    )

                    // handle bottom margin
                    val bot = if (absoluteAdapterPosition == cysaNixListModelList.size - 1) 54 else 0
                    // A row that opens a date group gets 24 dp above it. It also gets 54 dp below
                    // it, but only if it is the last row.
                    setItemMargins(itemView, llUpcomingView, card, 24, 0, bot)
                } else {
                    // Rows that continue a date group have no outer margin and an 8 dp gap above
                    // the card instead.
                    setItemMargins(itemView, llUpcomingView, card, 0, 8, 0)
                }

                // live status
                val currentTime = Calendar.getInstance().timeInMillis
                // A positive value means the class is still ahead. For example, scheduleTime set
                // 60000 ms after now shows the schedule label. A value of 0 or below shows the
                // live label and the join button.
                val timeDifference = scheduleTime - currentTime
                // A missing maxEditTime counts as 0, which passes the editTimeDiff >= 0 check
                // below.
                val editTimeDiff = (cysaNixModel.maxEditTime?.minus(currentTime) ?: 0L)
                scheduleLabel.visibility = visibilityOf(timeDifference > 0)
                liveNowLabelLayout.visibility = visibilityOf(timeDifference <= 0)
                goLiveText.visibility = visibilityOf(timeDifference <= 0)
                trialLabel.visibility = visibilityOf(cysaNixModel.isTrial.isYes())

                // handle live case
                if (goLiveText.isVisible && isStudent) {
                    // A live row in the student view swaps the time for the assignee line. It
                    // keeps the menu only until maxEditTime, and hides join for anyone who is not
                    // the assignee.
                    assigneeText.visibility = View.VISIBLE
                    dateText.visibility = View.GONE
                    menuIcon.visibility =
                        visibilityOf(editTimeDiff >= 0 && cysaNixModel.upcomingDotMenu != null)

                    if (cysaNixModel.isAssignee.isYes().not()) {
                        goLiveText.visibility = View.GONE
                    }
                }
            }

            // set date icon
            cysaNixModel.emblem?.let { emblem ->
                if (dateText.isVisible) {
                    // Loads the emblem icon next to the time, with a 14 dp clock drawable as the
                    // fallback. It is skipped when the live case has hidden the time.
                    ViewUtils.loadCompoundDrawable(
                        dateText,
                        emblem.iconUrl,
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_clock),
                        14.dpToPx(itemView.context)
                    )
                }
            }

            // apply "live now" properties
            cysaNixModel.emblem1?.let { emblem ->
                if (liveNowLabelLayout.isVisible) {
                    // Text colour falls back to white when the emblem gives none. The label
                    // background is then tinted with the emblem's bgColor.
                    liveNowText.text = emblem.text
                    ViewUtils.setTextColorSafe(
                        liveNowText,
                        emblem.color,
                        ViewUtils.colorToHex(itemView.context, com.otpless.R.color.white)
                    )
                    tintBackground(emblem.bgColor, liveNowLabelLayout)
                }
            }

            // apply "schedule label" properties
            cysaNixModel.emblem2?.let { emblem ->
                if (scheduleLabel.isVisible) {
                    // Applied only while the class is still upcoming. The default text colour is
                    // the deep grey from resources.
                    scheduleLabel.text = emblem.text
                    ViewUtils.setTextColorSafe(
                        scheduleLabel,
                        emblem.color,
                        ViewUtils.colorToHex(itemView.context, R.color.gray_deep_dark)
                    )
                    tintBackground(emblem.bgColor, scheduleLabel)
                }
            }

            // apply "trial" label properties
            cysaNixModel.emblem3?.let { emblem ->
                if (trialLabel.isVisible) {
                    // Applied only when the item is a trial, using the trial emblem's text and
                    // colours.
                    trialLabel.text = emblem.text
                    ViewUtils.setTextColorSafe(
                        trialLabel,
                        emblem.color,
                        ViewUtils.colorToHex(itemView.context, com.otpless.R.color.white)
                    )
                    tintBackground(emblem.bgColor, trialLabel)
                }
            }

            // cta apply
            cysaNixModel.liveCard?.let { liveCard ->
                liveCard.cta?.let { cta ->
                    goLiveText.text = cta.text
                }
            }

            // apply upcoming assignees
            cysaNixModel.emblem4?.let { emblem ->
                if (isStudent) {
                    // This shows the assignee line in every student-view row that has this emblem,
                    // not just live rows. It therefore overrides the reset applied earlier in
                    // bind.
                    assigneeText.visibility = View.VISIBLE
                    assigneeText.text = emblem.text
                    ViewUtils.setTextColorSafe(
                        assigneeText,
                        emblem.color,
                        ViewUtils.colorToHex(itemView.context, com.otpless.R.color.black)
                    )
                    // Uses a 14 dp user drawable as the fallback icon, like the time icon above.
                    ViewUtils.loadCompoundDrawable(
                        assigneeText,
                        emblem.iconUrl,
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_user_vector),
                        14.dpToPx(itemView.context)
                    )
                }
            }
        }
    }

    // ------------------------------- Listener -------------------------------

    interface CysaNixListener {
        /**
         * Called from the join button, with the item and its position at click time.
         */
        fun onItemClicked(cysaNixModel: CysaNixModel, position: Int)
        /**
         * Called only after the role, trial, live and canEdit checks in the card's click handler.
         */
        fun onEditClicked(cysaNixModel: CysaNixModel, position: Int)
        /**
         * Also receives the menu icon view, along with the item and its position.
         */
        fun onUpcomingMenuClicked(view: View, cysaNixModel: CysaNixModel, position: Int)
    }
}
