/*
 * Shows a swipeable pager of class cards, one page per CysaNixModel in an internal list.
 * updateList fills that list and notifies the pager, and instantiateItem then builds each card. It
 * chooses between a trial layout and an upcoming layout, compares the schedule time with the
 * current clock to choose between the scheduled state and the live state, and sends taps to the
 * listener. For classes that have not started yet, coroutines on the supplied scope later switch
 * the card to the live state and hide the menu. The user role and the staffView flag decide which
 * labels and actions appear.
 */
package cysanix

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import app.constants.AppConstants.UserRole
import app.constants.DateUtils3
import app.constants.ErrorLogger
import app.constants.ViewUtils
import app.payment.di.dpToPx
import app.payment.di.isNotEmpty
import app.payment.di.isYes
import app.payment.di.makeGone
import app.payment.di.makeVisible
import app.payment.di.visibilityOf
import co.valmera.app.data.model.videostore.overview.live.CysaNixModel
import co.edvin.yaakj.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * userType is compared with UserRole values and may be null, and then no role-specific branch
 * matches. lifeCycleScope runs the delayed view updates, so those updates live as long as that
 * scope.
 */
class CysaNixAdapter(private val context: Context,
                          private var listener: OnCysaNixActionListener,
                          private var userType: Int?,
                          private var staffView : Boolean,
                          private var lifeCycleScope: CoroutineScope) : PagerAdapter() {

    /**
     * Pages index straight into this list by position, and only updateList changes its contents.
     */
    private var cysaNixList: ArrayList<CysaNixModel> = ArrayList(0)
    /**
     * Set by updateList; when true, students get the upcoming layout instead of the trial layout.
     */
    private var trialDisabled: Boolean = false

    /**
     * Removes the same view that instantiateItem added and returned as the page key.
     */
    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return cysaNixList.size
    }

    /**
     * Returning POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all pages, so
     * existing cards pick up new list items and the trial flag instead of keeping what they were
     * first built with.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: ViewGroup = LayoutInflater.from(context).inflate(R.layout.listitem_upcoming_live_classes_new, container, false) as ViewGroup

        val tvCysaNixTitle: TextView = view.findViewById(R.id.tv_upcoming_live_title)
        val llUpcomingOverview: ConstraintLayout = view.findViewById(R.id.ll_upcoming_overview)
        val tvScheduleLabel: TextView = view.findViewById(R.id.tv_schedule_label)
        val llLiveNowLabel: LinearLayout = view.findViewById(R.id.ll_live_now_label)
        val tvLiveNowLabel: TextView = view.findViewById(R.id.tv_live_now_label)
        val ivLiveNowPlay : ImageView = view.findViewById(R.id.iv_live_now_play)
        val ivBackImage : ImageView = view.findViewById(R.id.iv_back_image)
        val tvTrialLabel : TextView = view.findViewById(R.id.tv_trial_label)
        val tvFacultyName : TextView = view.findViewById(R.id.tv_faculty_name)
        val ivDot : ImageView = view.findViewById(R.id.iv_dot)
        val tvInCourseLabel : TextView = view.findViewById(R.id.tv_in_course_label)
        val tvUpcomingAssignee : TextView = view.findViewById(R.id.tv_upcoming_assignee)
        val llDateJoinTrial : LinearLayout = view.findViewById(R.id.ll_date_join_trial)
        val llDateJoinUpcoming : LinearLayout = view.findViewById(R.id.ll_date_join_upcoming)
        val upcomingMenu: ImageView = view.findViewById(R.id.iv_upcoming_menu)
        // The event is read once here, and the delayed coroutines below use this captured item,
        // while the click lambdas re-read cysaNixList[position] when they are tapped.
        val event = cysaNixList[position]

        val tvCysaNixDate: TextView
        val tvCysaNixJoin: TextView

        // True only for the student role while trials are not disabled; for example, a tutor
        // always gets the upcoming layout.
        val showTrial = userType != null && userType == UserRole.STUDENT.value && !trialDisabled

        if (showTrial) {
            tvCysaNixDate = view.findViewById(R.id.tv_trial_live_date)
            tvCysaNixJoin = view.findViewById(R.id.tv_trial_go_live)
            ViewUtils.loadImage(
                ivBackImage,
                event.bgImageModel?.imgUrl,
                ContextCompat.getDrawable(context, R.drawable.splash_background)
            )
            // The colour is applied only when it is non-empty, and white is passed as the fallback
            // for an unusable value.
            if (isNotEmpty(event.bgImageModel?.bgColor)){
                ViewUtils.setBackgroundColorSafe(llDateJoinTrial, event.bgImageModel?.bgColor,
                    ViewUtils.colorToHex(context, com.otpless.R.color.white)
                )
            }
        } else {
            tvCysaNixDate = view.findViewById(R.id.tv_upcoming_live_date)
            tvCysaNixJoin = view.findViewById(R.id.tv_upcoming_go_live)

        }
        // Exactly one of the two date and join rows is shown, matching the views chosen above.
        llDateJoinTrial.visibility = visibilityOf(showTrial)
        ivBackImage.visibility = visibilityOf(showTrial)
        llDateJoinUpcoming.visibility = visibilityOf(!showTrial)

        upcomingMenu.setOnClickListener {
            listener.onMenuClick(cysaNixList[position], position)
        }

        tvCysaNixJoin.setOnClickListener {
            listener.onJoinClick(cysaNixList[position], position)
        }

        // Tapping the card does something only while the scheduled label is visible, which in the
        // upcoming layout means the class has not started. Tutors get a toast for trial classes.
        // In staff view, editing needs upcomingDotMenu.canEdit, and otherwise metadata.canEdit is
        // needed, with no message when it is missing. Other roles see the deeplink paramThree text
        // as a toast, if there is one.
        llUpcomingOverview.setOnClickListener{
            if (tvScheduleLabel.visibility == View.VISIBLE) {
                if (userType != null && userType == UserRole.TUTOR.value ) {
                    if (isYes(cysaNixList[position].isTrial)) {
                        Toast.makeText(context, context.getString(R.string.trial_class_not_editable_msg), Toast.LENGTH_SHORT).show()
                    } else {
                        if (staffView) {
                            if (event.upcomingDotMenu != null && isYes(event.upcomingDotMenu?.canEdit)) {
                                listener.onEditClick(cysaNixList[position], position)
                            } else {
                                Toast.makeText(context, context.getString(R.string.live_class_no_edit_permission), Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            if (isYes(cysaNixList[position].metadata?.canEdit)) {
                                listener.onEditClick(cysaNixList[position], position)
                            }
                        }
                    }
                }
                 else {
                        cysaNixList[position].liveCard?.cta?.deeplink?.paramThree?.let { msg ->
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                        }
                    }
            }

        }


        tvCysaNixTitle.text = event.title
        tvInCourseLabel.text = event.courseText
        tvFacultyName.text = event.liveCard?.text2
        tvFacultyName.visibility = visibilityOf(userType != null && userType == UserRole.STUDENT.value)
        tvInCourseLabel.visibility = visibilityOf(userType != null && userType == UserRole.TUTOR.value)
        // The dot separator shows only when both the faculty name and the course label are
        // visible.
        ivDot.visibility = visibilityOf(tvFacultyName.visibility == View.VISIBLE && tvInCourseLabel.visibility == View.VISIBLE)

        event.liveCard?.cta?.let {
            tvCysaNixJoin.text = it.text
        }

        // With no scheduleTime, this whole block is skipped, so the date text, labels, join button
        // and timers keep their layout defaults.
        event.scheduleTime?.let { scheduleTime ->
            val startMillis = scheduleTime.toLong()
            val dateTime = String.format(
                    context.getString(R.string.comma_separated_full_date_time),
                    DateUtils3.formatMillis(startMillis, DateUtils3.dateFormat),
                    DateUtils3.formatMillis(startMillis, DateUtils3.timeFormat)
            )

            tvCysaNixDate.text = dateTime
            val currentTime = Calendar.getInstance().timeInMillis
            // This is the signed distance to the start. For example, a class starting 10 minutes
            // from now gives 600000, so the scheduled label shows and the live label and join
            // button stay hidden. A negative value means the class has already started.
            var startAfterMillis = startMillis - currentTime
            // This is zero when there is no maxEditTime, and then the menu coroutine below does
            // not wait.
            val editRemainingTime = event.maxEditTime?.let { it - currentTime } ?: 0L

            if (!showTrial) {
                tvScheduleLabel.visibility = visibilityOf(startAfterMillis > 0)
                tvTrialLabel.visibility = visibilityOf(isYes(event.isTrial))
            }
            llLiveNowLabel.visibility = visibilityOf(startAfterMillis <= 0)

            // Join appears only once the class has started, and in staff view it also needs
            // isAssignee to be yes.
            tvCysaNixJoin.visibility = visibilityOf(startAfterMillis <= 0)
            if (staffView && tvCysaNixJoin.visibility == View.VISIBLE && !isYes(event.isAssignee)) {
                tvCysaNixJoin.visibility = View.GONE
            }

            // In staff view, a visible join button replaces the date with the assignee label.
            if (tvCysaNixJoin.visibility == View.VISIBLE && staffView) {
                tvUpcomingAssignee.visibility = View.VISIBLE
                tvCysaNixDate.visibility = View.GONE

            }


            // handling for guest
            if (userType != UserRole.GUEST.value) {
                try {
                    // This clamps a start time that has already passed to 1 ms, so the live-state
                    // coroutine runs almost at once.
                    if (startAfterMillis <= 0) startAfterMillis = 1L
                    // switch to the live state only for classes starting within 30 minutes
                    if (startAfterMillis < 1800000L) {
                        // For example, a start 20 minutes away gives 1200000, which is below
                        // 1800000, so this coroutine waits 20 minutes and then shows the live
                        // state. A start 45 minutes away schedules nothing, and the card changes
                        // only when it is rebuilt.
                        lifeCycleScope.launch {
                            delay(startAfterMillis)

                            llLiveNowLabel.makeVisible()
                            tvScheduleLabel.makeGone()
                            tvCysaNixJoin.makeVisible()
                            // This repeats the staff-view join rules from above, after the delay.
                            if (isStaffView() && !isYes(event.isAssignee)) {
                                tvCysaNixJoin.makeGone()
                            }
                            if (tvCysaNixJoin.visibility == View.VISIBLE && isStaffView()) {
                                tvUpcomingAssignee.makeVisible()
                                tvCysaNixDate.makeGone()
                            }


                        }
                    }

                    // The menu shows whenever upcomingDotMenu exists. Once the edit window ends,
                    // it is hidden if join is visible in staff view; for example, a maxEditTime 5
                    // minutes ahead waits 300000 ms first.
                    lifeCycleScope.launch {
                        upcomingMenu.visibility = visibilityOf(event.upcomingDotMenu != null)
                        if (editRemainingTime > 0) {
                            delay(editRemainingTime)
                        }
                        if (tvCysaNixJoin.visibility == View.VISIBLE && isStaffView())
                            upcomingMenu.makeGone()
                    }

                } catch (e: Exception) {
                    // A failure is logged, and the card keeps being built.
                    ErrorLogger.logException(e)
                }

            }
        }

        // The emblem icon goes next to the date at 14dp, with a clock drawable as the fallback.
        event.emblem?.let { emblem ->
            ViewUtils.loadCompoundDrawable(
                    tvCysaNixDate,
                    emblem.iconUrl,
                    ContextCompat.getDrawable(context, R.drawable.ic_clock),
                    14.dpToPx(context)
            )
        }

        // The live label is styled only if it is visible at build time, and a card that turns live
        // later through the coroutine keeps the layout's default text and colours.
        event.emblem1?.let { emblem ->
            if (llLiveNowLabel.visibility == View.VISIBLE) {
                tvLiveNowLabel.text = emblem.text
                ViewUtils.setTextColorSafe(tvLiveNowLabel, emblem.color, ViewUtils.colorToHex(context, com.otpless.R.color.white))
                applyBgColor(emblem.bgColor, llLiveNowLabel)
            }
        }

        // The scheduled label is styled only when it is visible, with dark grey as the colour
        // fallback.
        event.emblem2?.let { emblem ->
            if (tvScheduleLabel.visibility == View.VISIBLE) {
                tvScheduleLabel.text = emblem.text
                ViewUtils.setTextColorSafe(tvScheduleLabel, emblem.color, ViewUtils.colorToHex(context, R.color.gray_deep_dark))
                applyBgColor(emblem.bgColor, tvScheduleLabel)
            }
        }

        // The trial badge is styled only when it is visible, which happens only in the upcoming
        // layout for trial classes.
        event.emblem3?.let { emblem ->
            if (tvTrialLabel.visibility == View.VISIBLE) {
                tvTrialLabel.text = emblem.text
                ViewUtils.setTextColorSafe(tvTrialLabel, emblem.color, ViewUtils.colorToHex(context, com.otpless.R.color.white))
                applyBgColor(emblem.bgColor, tvTrialLabel)
            }
        }

        // In staff view, this shows the assignee label whatever the join state, with a user icon
        // as the fallback.
        event.emblem4?.let { emblem ->
            if (staffView) {
                tvUpcomingAssignee.visibility = View.VISIBLE
                tvUpcomingAssignee.text = emblem.text
                ViewUtils.setTextColorSafe(
                    tvUpcomingAssignee,
                    emblem.color,
                    ViewUtils.colorToHex(context, com.otpless.R.color.black)
                )
                ViewUtils.loadCompoundDrawable(tvUpcomingAssignee, emblem.iconUrl,
                    ContextCompat.getDrawable(context, R.drawable.ic_user_vector), 14.dpToPx(context))
            }
        }
        // The view itself is the page key, which matches the equality check in isViewFromObject.
        container.addView(view)
        return view
    }

    /**
     * Tints the view's existing background drawable rather than replacing it. A null or empty
     * colour leaves the background unchanged, and the string must be in a form Color.parseColor
     * accepts, such as "#RRGGBB".
     */
    fun applyBgColor(bgColor: String?, view: View) {
        if (isNotEmpty(bgColor)) {
            ViewUtils.setDrawableColorFilter(view.background, Color.parseColor(bgColor))
        }
    }

    /**
     * A page belongs to its key only when they are the same object returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * With shouldClear false, the items are appended, for example for paging. The trial flag is
     * stored before notifying, so the rebuilt pages already use it.
     */
    fun updateList(shouldClear: Boolean, trialDisabled: Boolean, cysaNixList: ArrayList<CysaNixModel>) {
        this.trialDisabled = trialDisabled
        if (shouldClear) this.cysaNixList.clear()
        this.cysaNixList.addAll(cysaNixList)
        notifyDataSetChanged()
    }

    /**
     * The delayed coroutines call this to read staffView.
     */
    fun isStaffView(): Boolean {
        return staffView
    }

    /**
     * Each callback receives the list item and its pager position, both read at tap time.
     */
    interface OnCysaNixActionListener {
        fun onEditClick(event: CysaNixModel, position: Int)
        fun onMenuClick(event: CysaNixModel, position: Int)
        fun onJoinClick(event: CysaNixModel, position: Int)
    }


}
