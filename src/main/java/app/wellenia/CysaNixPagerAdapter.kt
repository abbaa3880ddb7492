/*
 * Builds one card view per session for a ViewPager, binding title, faculty, course, schedule date,
 * status tags and a call-to-action button from a CysaNixModel list. instantiateItem inflates the
 * layout, stores its views in a string-keyed map and picks the trial or upcoming date and button
 * views according to trialMode. It then fills those views in, applying tag colours last so they
 * only reach tags that ended up visible. For the first card it posts a delayed main-thread task
 * that swaps the button to the CTA text when the session time arrives. Button taps go through
 * onCardClicked, which logs an analytics event and then opens a course screen or routes the CTA
 * deeplink.
 */
package app.wellenia

import analytics2.WebEngageEvents
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import androidx.core.content.ContextCompat
import app.payment.di.isNotEmpty
import app.payment.di.isYes
import app.payment.di.visibilityOf
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.videostore.overview.live.CysaNixModel
import co.edvin.yaakj.R
import app.constants.DateUtils3
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import java.util.Calendar

/**
 * Adapter for upcoming live sessions ViewPager.
 */
class CysaNixPagerAdapter(
    private val context: Context,
    private val items: ArrayList<CysaNixModel>?,
    private val showFaculty: Boolean,
    private val trialMode: Boolean,
    private val screenName: String?,
    private val sourceId: Int,
) : PagerAdapter() {

    /**
     * These helpers take the adapter as a parameter, so onCardClicked reads the adapter's private
     * context, sourceId, screenName and trialMode through that reference.
     */
    companion object {
        /**
         * Shows the CTA text on the button once the session has started.
         */
        private fun bindCtaText(cysaNixModel: CysaNixModel, textView: TextView) {
            // With no CTA the button keeps whatever text it had, but the view is still made
            // visible below, so a hidden button can appear with its earlier text.
            cysaNixModel.liveCard?.cta?.let { cta ->
                textView.text = cta.text
            }
            textView.visibility = View.VISIBLE
        }

        /**
         * Runs on each tap of a card's button: first an analytics call, then navigation. The page
         * index is reported as the click position.
         */
        private fun onCardClicked(
            cysaNixModel: CysaNixModel?,
            cysaNixPagerAdapter: CysaNixPagerAdapter,
            position: Int,
            tvViewCourse: TextView,
            view: View
        ) {
            // A failure in building or sending the analytics event is only logged, so the
            // navigation below still happens.
            try {
                // Keys are added only for non-null values, so a card with no title sends no "text"
                // entry.
                val props = hashMapOf<String, Any>()
                cysaNixModel?.title?.let {
                    props["text"] = it
                }
                cysaNixModel?.courseText?.let {
                    props["sub_text"] = it
                }

                WebEngageEvents.trackCardClick(
                    cysaNixPagerAdapter.context,
                    position,
                    cysaNixPagerAdapter.sourceId,
                    "carousel_cards_with_text_4_card",
                    cysaNixModel?.liveCard?.cta,
                    cysaNixModel?.liveCard?.cta?.deeplink,
                    null,
                    null,
                    cysaNixPagerAdapter.screenName,
                    props
                )
            } catch (exception: Exception) {
                ErrorLogger.logException(exception)
            }

            // Trial cards open the course details screen of the first listed live course. Other
            // cards route the CTA's own deeplink and do nothing if it is null.
            if (cysaNixPagerAdapter.trialMode) {
                val liveCourseModel =
                    cysaNixModel?.liveCourseListModel?.firstOrNull()
                // With an empty or null course list nothing opens in trial mode, even when the CTA
                // carries a deeplink.
                if (liveCourseModel != null) {
                    val deeplinkModel = DeeplinkModel().apply {
                        screen = "COURSE_DETAILS"
                        paramOne = "${liveCourseModel.courseId}"
                        paramTwo = liveCourseModel.name
                    }

                    val intent =
                        DeeplinkRouter.buildIntent(cysaNixPagerAdapter.context, deeplinkModel)
                    // instantiateItem sets the button to the view_course string in trial mode.
                    // Once the first card's delayed task has replaced it with the CTA text, this
                    // is false, so the CTA deeplink is attached to the course intent as an extra.
                    val isNavigateToCourse =
                        tvViewCourse.text.toString() == cysaNixPagerAdapter.context.getString(
                            R.string.view_course
                        )
                    // The null check on the deeplink here is what makes the non-null assertion
                    // inside putExtra hold.
                    if (!isNavigateToCourse && cysaNixModel?.liveCard?.cta?.deeplink != null)
                        intent?.putExtra(
                            "PARAM_DEEPLINK_MODEL",
                            cysaNixModel.liveCard?.cta?.deeplink!!
                        )

                    cysaNixPagerAdapter.context.startActivity(intent)
                }
            } else {
                cysaNixModel?.liveCard?.cta?.deeplink?.let { deeplinkModel ->
                    DeeplinkRouter.routeDeeplink(
                        cysaNixPagerAdapter.context,
                        deeplinkModel,
                        null
                    )
                }
            }
        }
    }

    /**
     * Views are looked up once per page and captured by the click listener and the delayed task,
     * so both act on this page's own views.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // Inflate view layout
        val layout: ViewGroup =
            LayoutInflater.from(context)
                .inflate(R.layout.listitem_upcoming_live_classes_new, collection, false) as ViewGroup

        // Cache view references in a map
        val views = mutableMapOf<String, View>().apply {
            put("title", layout.findViewById(R.id.tv_upcoming_live_title))
            put("overviewLayout", layout.findViewById<ConstraintLayout>(R.id.ll_upcoming_overview))
            put("scheduledTag", layout.findViewById(R.id.tv_schedule_label))
            put("liveNowTag", layout.findViewById<LinearLayout>(R.id.ll_live_now_label))
            put("liveNowLabel", layout.findViewById(R.id.tv_live_now_label))
            put("liveNowIcon", layout.findViewById(R.id.iv_live_now_play))
            put("bgImage", layout.findViewById(R.id.iv_back_image))
            put("trialTag", layout.findViewById(R.id.tv_trial_label))
            put("facultyTextView", layout.findViewById(R.id.tv_faculty_name))
            put("dotView", layout.findViewById(R.id.iv_dot))
            put("courseNameTextView", layout.findViewById(R.id.tv_in_course_label))
            put("joinLayoutTrial", layout.findViewById<LinearLayout>(R.id.ll_date_join_trial))
            put("joinLayoutUpcoming", layout.findViewById<LinearLayout>(R.id.ll_date_join_upcoming))

            // The layout holds both trial and upcoming variants. Storing the chosen pair under the
            // same keys lets all later binding code ignore the mode.
            if (trialMode) {
                put("dateView", layout.findViewById(R.id.tv_trial_live_date))
                put("tvViewCourse", layout.findViewById<TextView>(R.id.tv_trial_go_live))
            } else {
                put("dateView", layout.findViewById(R.id.tv_upcoming_live_date))
                put("tvViewCourse", layout.findViewById<TextView>(R.id.tv_upcoming_go_live))
            }
        }

        // Convenient accessors for frequently used views
        val joinLayoutTrial: LinearLayout = views["joinLayoutTrial"] as LinearLayout

        val bgImage:ImageView= views["bgImage"] as ImageView
        // ViewPager asks only for positions below getCount, which is the list size, so this get
        // stays in range whenever items is non-null.
        val cysaNixModel = items?.get(position)
        // Setup trial mode UI elements
        joinLayoutTrial.visibility = trialMode.visibilityOf()
        // The background image and trial join row show only in trial mode, and the upcoming join
        // row only outside it.
        bgImage.visibility = trialMode.visibilityOf()
        views["joinLayoutUpcoming"]?.visibility = (!trialMode).visibilityOf()

        if (trialMode) {
            val imgUrl: String? =
                cysaNixModel?.bgImageModel?.imgUrl

            // The splash drawable is passed as the placeholder for loading the background image
            // URL.
            val placeholder = ContextCompat.getDrawable(context, R.drawable.splash_background)
            ViewUtils.loadImage(bgImage, imgUrl, placeholder)

            // Card background color from the model, when present
            cysaNixModel?.bgImageModel?.bgColor?.takeIf { it.isNotEmpty() == true }?.let {
                ViewUtils.setBackgroundColorSafe(
                    joinLayoutTrial,
                    it,
                    ViewUtils.colorToHex(context, R.color.white)
                )
            }
        }

        // Setup click listener
        views["tvViewCourse"]?.let { tvViewCourse ->
            tvViewCourse.setOnClickListener { view ->
                onCardClicked(cysaNixModel, this, position, tvViewCourse as TextView, view)
            }
        }

        // Bind data to views
        // ======================================================

        // Basic text content
        (views["title"] as? TextView)?.text = cysaNixModel?.title

        // Faculty name
        (views["facultyTextView"] as? TextView)?.apply {
            // Faculty text comes from the live card's text2 field and is shown only when the
            // adapter was created with showFaculty set.
            text = cysaNixModel?.liveCard?.text2
            visibility = showFaculty.visibilityOf()
        }

        // Course name
        (views["courseNameTextView"] as? TextView)?.apply {
            text = cysaNixModel?.courseText
            // Hiding the course text also hides the separator dot set next, which needs both the
            // faculty and course views visible.
            visibility = cysaNixModel?.courseText.isNotEmpty().visibilityOf()
        }

        // Dot visibility
        (views["dotView"] as? View)?.visibility = (
                (views["facultyTextView"] as? View)?.isVisible == true &&
                        (views["courseNameTextView"] as? View)?.isVisible == true
                ).visibilityOf()

        // Go Live button text from CTA
        cysaNixModel?.liveCard?.cta?.let { cta ->
            (views["tvViewCourse"] as? TextView)?.text = cta.text
        }

        // Set date and time
        if (cysaNixModel?.scheduleTime != null) {
            // scheduleTime is treated as epoch milliseconds: it is formatted as a date and time
            // and compared with the current clock.
            val scheduleTime = cysaNixModel.scheduleTime!!.toLong()
            (views["dateView"] as? TextView)?.text = String.format(
                context.getString(R.string.comma_separated_full_date_time),
                DateUtils3.formatMillis(scheduleTime, DateUtils3.dateFormat),
                DateUtils3.formatMillis(scheduleTime, DateUtils3.timeFormat)
            )

            // A positive diff means the session is still ahead, and zero or negative means it has
            // started. For example, a start 10 minutes away gives diff = 600000.
            val diff = scheduleTime - Calendar.getInstance().timeInMillis

            // Outside trial mode the scheduled tag shows only for future sessions, and the trial
            // tag follows isTrial. In trial mode the button reads view_course instead. After this
            // branch the live-now tag shows once diff <= 0, and the button shows in trial mode or
            // once the session has started.
            if (!trialMode) {
                (views["scheduledTag"] as? View)?.visibility = (diff > 0).visibilityOf()
                (views["trialTag"] as? View)?.visibility = cysaNixModel.isTrial.isYes().visibilityOf()
            } else {
                (views["tvViewCourse"] as? TextView)?.text = context.getString(R.string.view_course)
            }

            (views["liveNowTag"] as? View)?.visibility = (diff <= 0).visibilityOf()
            (views["tvViewCourse"] as? View)?.visibility = (trialMode || diff <= 0).visibilityOf()

            // Schedule dynamic change to "Go Live" when time hits (first card)
            if (position == 0) {
                // Only the first card gets the timed switch.
                var runnableDelay = diff
                // Examples: a diff of 600000 posts the task 10 minutes ahead. A diff of -7200000
                // (two hours ago) becomes a 1 ms delay. A diff of 2700000 (45 minutes) is not
                // below 1800000, so no task is posted and the button keeps its current text.
                if (diff < 0) runnableDelay = 1L

                // Update CTA text as soon as session time arrives and session active first 30 mins
                if (runnableDelay < 1800000) {
                    try {
                        // The task is posted to the main looper because it edits views. When it
                        // fires, bindCtaText puts the CTA text on the button and makes it visible.
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                (views["tvViewCourse"] as? TextView)?.let {
                                    bindCtaText(
                                        cysaNixModel,
                                        it
                                    )
                                }
                            },
                            runnableDelay
                        )
                    } catch (exception: Exception) {
                        ErrorLogger.logException(exception)
                    }
                }
            }
        }

        // Setup tag colors from API
        cysaNixModel?.emblem1?.let { emblem1 ->
            val view = views["liveNowTag"] as? View
            // Emblem styling runs after the schedule block, so it only touches tags made visible
            // there. When scheduleTime is null, each tag keeps the layout's default visibility.
            if (view?.isVisible == true) {
                (views["liveNowLabel"] as? TextView)?.apply {
                    text = emblem1.text
                    ViewUtils.setTextColorSafe(
                        this,
                        emblem1.color,
                        ViewUtils.colorToHex(this@CysaNixPagerAdapter.context, R.color.white)
                    )
                }
                // The non-null assertion holds because the view was found just above.
                setBackgroundColorIfValid(emblem1.bgColor, views["liveNowTag"]!!)
            }
        }

        cysaNixModel?.emblem2?.let { emblem2 ->
            val view = views["scheduledTag"] as? View
            // Same pattern as emblem1, applied to the scheduled tag, whose default text colour
            // argument is dark grey rather than white.
            if (view?.isVisible == true) {
                (views["scheduledTag"] as? TextView)?.apply {
                    text = emblem2.text
                    ViewUtils.setTextColorSafe(
                        this,
                        emblem2.color,
                        ViewUtils.colorToHex(this@CysaNixPagerAdapter.context, R.color.gray_deep_dark)
                    )
                }
                setBackgroundColorIfValid(emblem2.bgColor, views["scheduledTag"]!!)
            }
        }

        cysaNixModel?.emblem3?.let { emblem3 ->
            val view = views["trialTag"] as? View
            if (view?.isVisible == true) {
                (views["trialTag"] as? TextView)?.apply {
                    text = emblem3.text
                    ViewUtils.setTextColorSafe(
                        this,
                        emblem3.color,
                        ViewUtils.colorToHex(this@CysaNixPagerAdapter.context, R.color.white)
                    )
                }
                // emblem3 styles the trial tag, which outside trial mode is visible only when
                // isTrial passes isYes.
                setBackgroundColorIfValid(emblem3.bgColor, views["trialTag"]!!)
            }
        }

        // Add view to collection
        collection.addView(layout)
        return layout
    }

    /**
     * Helper function to validate and set background color.
     */
    private fun setBackgroundColorIfValid(colorCode: String?, view: View) {
        // Only a non-empty code is parsed; a malformed value leaves the tag's background as it is.
        if (colorCode.isNotEmpty()) {
            try {
                // Color.parseColor accepts forms such as "#FF5722" or "#80FF5722". The parsed
                // colour is applied to the tag's current background drawable.
                ViewUtils.setDrawableColorFilter(
                    view.background,
                    Color.parseColor(colorCode!!)
                )
            } catch (exception: IllegalArgumentException) {
            }
        }
    }

    /**
     * The page key returned by instantiateItem is the layout itself, so it is cast back to a View
     * and removed from the pager.
     */
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) = collection.removeView(view as View)

    /**
     * Because the key is the layout, a page view matches only the exact object returned for it.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    /**
     * A null list yields no pages.
     */
    override fun getCount() = items?.size ?: 0
}
