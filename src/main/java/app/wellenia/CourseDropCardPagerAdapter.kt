/*
 * Builds one pager page per card in a nullable card list. Each page inflates a buy-now card layout
 * and fills in the title, the image, five optional emblem blocks, a purchase button and a
 * horizontal tag list, hiding each emblem or button block whose model part is null. Clicks take
 * two routes. The purchase button checks whether its own deeplink targets PAYMENT_CHECKOUT; if so,
 * it logs a buy-now event and asks the WelleNiaView callback to open the primary deeplink with the
 * secondary as fallback. Otherwise, and for taps anywhere else on the card, handleCardClick logs,
 * routes the primary deeplink and shows a dialog whose source name can be changed at any time
 * through setEventSource.
 */
package app.wellenia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtilsKt
import app.constants.ViewUtils
import app.syribex.WelleNiaView
import app.payment.di.isGreaterThan
import app.payment.di.isNotEmpty
import app.payment.di.isYes
import app.payment.di.visibilityOf
import analytics2.WebEngageEvents
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.wellenia.revampModels.RecentCourseInfoCardModel
import co.edvin.yaakj.R
import com.google.gson.Gson
import app.pager.BaseCardPagerAdapter
import java.util.ArrayList
import java.util.HashMap

/**
 * screenName and sectionId are used only as analytics arguments, and a null cards list simply
 * yields a pager with no pages.
 */
class CourseDropCardPagerAdapter(
    private val context: Context,
    private val cards: ArrayList<CardResponseModel>?,
    private val callback: WelleNiaView,
    private val screenName: String?,
    private val sectionId: Int
) : BaseCardPagerAdapter() {

    /**
     * Null or empty means resolveSource falls back to the BUY_NOW_PAYMENT_CARD enum name.
     */
    private var eventSource: String? = null

    private var courseInfo: RecentCourseInfoCardModel? = null

    /**
     * With a null list the count is zero, so instantiateItem is never asked for a page.
     */
    override fun getCount(): Int = cards?.size ?: 0

    /**
     * instantiateItem returns the inflated view itself as the page key, so plain equality is
     * enough to match a view to its key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * The layout is inflated without attaching and added to the container at the end; the same
     * view is returned as the key that isViewFromObject and destroyItem receive.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dynamic_card_buy_now_payment, container, false) as ViewGroup

        val rvTags = view.findViewById<RecyclerView>(R.id.rv_tags)
        val tvCourseTitle = view.findViewById<TextView>(R.id.tv_course_title)
        val llCouponDiscount = view.findViewById<LinearLayout>(R.id.ll_coupon_discount)
        val ivIconCoupon = view.findViewById<ImageView>(R.id.iv_icon_coupon)
        val tvCouponDiscount = view.findViewById<TextView>(R.id.tv_coupon_discount)
        val ivCourse = view.findViewById<ImageView>(R.id.iv_course_image)
        val tvDiscPrice = view.findViewById<TextView>(R.id.tv_disc_price)
        val tvPrice = view.findViewById<TextView>(R.id.tv_price)
        val tvDiscount = view.findViewById<TextView>(R.id.tv_discount)
        val llPriceInfo = view.findViewById<LinearLayout>(R.id.ll_price_info)
        val tvPurchase = view.findViewById<TextView>(R.id.tv_purchase_course)
        val llAppliedCoupon = view.findViewById<LinearLayout>(R.id.ll_applied_coupon)
        val ivCouponApplied = view.findViewById<ImageView>(R.id.iv_coupon_applied)
        val tvCouponApplied = view.findViewById<TextView>(R.id.tv_applied_coupon)

        val item = cards?.get(position)

        tvCourseTitle.text = item?.heading
        ViewUtils.loadImageWithFallback(
            ivCourse, item?.imageUrl,
            R.drawable.course_placeholder
        )

        // `let { true } ?: false` turns presence into a Boolean: a non-null emblem shows the block
        // and a null one hides it, and every block below uses the same pattern.
        llCouponDiscount.visibility = visibilityOf(item?.emblem1?.let { true } ?: false)
        item?.emblem1?.let {
            tvCouponDiscount.text = it.text
            // The icon's visibility follows whether its URL is non-empty, while the load below
            // still runs with ic_list as the fallback image.
            ivIconCoupon.visibility = visibilityOf(it.icon?.isNotEmpty())
            ViewUtils.loadImageWithFallback(ivIconCoupon, it.icon, R.drawable.ic_list)
            ViewUtils.setTextColorSafe(
                tvCouponDiscount,
                it.color,
                ViewUtils.colorToHex(context, com.otpless.R.color.white)
            )
            // The block's background starts from the orange rounded shape and takes bgColor, with
            // white passed as the fallback colour.
            ViewUtils.setBackgroundWithColor(
                ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_orange_r2, context),
                llCouponDiscount,
                it.bgColor,
                ViewUtils.colorToHex(context, com.otpless.R.color.white)
            )
        }
        // The button is hidden without cta2, yet its click listener is attached further down in
        // every case.
        tvPurchase.visibility = visibilityOf(item?.cta2?.let { true } ?: false)
        item?.cta2?.let {
            tvPurchase.text = it.text
            ViewUtils.setTextColorSafe(
                tvPurchase,
                it.color,
                ViewUtils.colorToHex(context, com.otpless.R.color.white)
            )
            ViewUtils.setBackgroundWithColor(
                ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_primary_r8, context),
                tvPurchase,
                it.bgColor,
                ViewUtils.colorToHex(context, R.color.colorPrimary)
            )
        }

        tvDiscPrice.visibility = visibilityOf(item?.emblem3?.let { true } ?: false)
        item?.emblem3?.let {
            tvDiscPrice.text = it.text
            ViewUtils.setTextColorSafe(
                tvDiscPrice,
                it.color,
                ViewUtils.colorToHex(context, R.color.colorPrimaryText)
            )

        }

        tvPrice.visibility = visibilityOf(item?.emblem4?.let { true } ?: false)
        item?.emblem4?.let {
            // Strike-through is set from isTextStrike before the text is assigned, so a recycled
            // state never carries over from the layout.
            ViewUtilsKt.setStrikeThrough(it.isTextStrike.isYes(), tvPrice)
            tvPrice.text = it.text
            ViewUtils.setTextColorSafe(
                tvPrice,
                it.color,
                ViewUtils.colorToHex(context, R.color.colorSecondaryText)
            )
        }

        tvDiscount.visibility = visibilityOf(item?.emblem5?.let { true } ?: false)
        item?.emblem5?.let {
            tvDiscount.text = it.text
            ViewUtils.setTextColorSafe(
                tvDiscount, it.color, ViewUtils
                    .colorToHex(context, R.color.colorSecondaryText)
            )
            // The background is replaced only when bgColor is non-empty; otherwise the layout's
            // own background stays.
            if (it.bgColor.isNotEmpty()) ViewUtils.setBackgroundWithColor(
                ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_mild_green_r2, context), tvDiscount,
                it.bgColor,
                ViewUtils.colorToHex(context, R.color.color_6FBA00)
            )
        }

        llAppliedCoupon.visibility = visibilityOf(item?.emblem6?.let { true } ?: false)
        item?.emblem6?.let {
            tvCouponApplied.text = it.text
            ivCouponApplied.visibility = visibilityOf(it.icon?.isNotEmpty())
            ViewUtils.loadImageWithFallback(ivCouponApplied, it.icon, R.drawable.ic_list)
            ViewUtils.setTextColorSafe(
                tvCouponApplied,
                it.color,
                ViewUtils.colorToHex(context, com.otpless.R.color.white)
            )
            ViewUtils.setBackgroundWithColor(
                ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_gradient_orange_r2, context),
                llAppliedCoupon,
                it.bgColor,
                ViewUtils.colorToHex(context, com.otpless.R.color.white)
            )
        }

        // The tag list gets a layout manager and adapter only when there is at least one tag; a
        // null or empty list leaves the RecyclerView without an adapter, so it shows nothing.
        item?.tagsArray?.let {
            if (it.size > 0) {
                rvTags.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                rvTags.adapter = EmblemListAdapter(it, AppConstants.CardType2.BUY_NOW_PAYMENT_CARD.value)
            }
        }

        // Course details for analytics come as JSON in the buy-now deeplink's fourth param.
        try {
            // courseInfo is one field shared by every page, so it holds whatever the most recently
            // instantiated page parsed; trackCardEvent parses the clicked page's own details. A
            // parse failure is only printed and leaves the previous value in place.
            courseInfo = Gson()
                .fromJson(
                    item?.cta2?.deeplink?.paramFour,
                    RecentCourseInfoCardModel::class.java
                )
        } catch (e: Exception){
            e.printStackTrace()
        }
        tvPurchase.setOnClickListener {
            // Kotlin's nullable equals returns false for a null receiver, so a missing cta2 or
            // screen falls to handleCardClick; matching ignores case, so "payment_checkout" also
            // counts.
            if (item?.cta2?.deeplink?.screen.equals("PAYMENT_CHECKOUT", true)) {
                trackCardEvent(item, position, "course_drop_card_buy_now_click")
                // This path skips handleCardClick, so no dialog is shown and the overview-card
                // event is not sent.
                callback.openDeeplinkWithFallback(item?.cta?.deeplink, item?.cta2?.deeplink)
            }
            else
                handleCardClick(item, position)
        }

        // A tap on any other part of the card always goes through handleCardClick, whatever cta2
        // contains.
        view.setOnClickListener {
            handleCardClick(item, position)
        }

        container.addView(view)
        return view
    }

    /**
     * Removes the view that instantiateItem added, which is the same object passed back here as
     * the key.
     */
    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }
    /**
     * resolveSource reads this value at click time, so a change affects every later click,
     * including clicks on pages already created.
     */
    fun setEventSource(source: String?) {
        this.eventSource = source
    }
    /**
     * For example, null or "" gives the BUY_NOW_PAYMENT_CARD name, while "home" is returned as is;
     * the `!!` cannot throw because a value that is not null-or-empty is non-null.
     */
    private fun resolveSource(): String {
        return if (eventSource.isNullOrEmpty()) {
            AppConstants.CardType2.BUY_NOW_PAYMENT_CARD.name
        } else {
            eventSource!!
        }
    }
    /**
     * Order is event first, then routing of the primary deeplink if one exists, then the dialog,
     * which is shown even when there is no deeplink to route.
     */
    private fun handleCardClick(item: CardResponseModel?, position: Int) {
        trackCardEvent(item, position, "course_overview_drop_card")
        item?.cta?.deeplink?.let {
            DeeplinkRouter.routeDeeplink(context, it, null)
        }
        callback.showDialog(resolveSource(), AppConstants.CardType2.BUY_NOW_PAYMENT_CARD.name)
    }

    /**
     * Parses the clicked card's own course details rather than the shared field. A parse failure
     * gives null, so the event is still sent with the card fields, and any other exception is
     * logged so that the click handling continues.
     */
    private fun trackCardEvent(item: CardResponseModel?, position: Int, eventName: String) {
        try {
            val courseInfo = try {
                Gson().fromJson(item?.cta2?.deeplink?.paramFour, RecentCourseInfoCardModel::class.java)
            } catch (e: Exception) {
                null
            }
            val map = HashMap<String, Any>().apply {
                item?.heading?.let { put("heading", it) }
                item?.subHeading?.let { put("sub_heading", it) }
                item?.imageUrl?.let { put("image_url", it) }
                item?.text?.let { put("text", it) }
                // course_id is added only when the course list has more than zero entries, and
                // only its first entry is used.
                if (courseInfo?.courseList?.size.isGreaterThan(0))
                    put("course_id", "${courseInfo?.courseList?.get(0)}")
                // toString turns a null name into "null", which is not empty, so the heading is
                // used only when courseName is blank; for example, "  " gives the heading, while a
                // missing course info gives "null".
                put(
                    "course_name",
                    if (courseInfo?.courseName.toString().trim().isEmpty())
                        item?.heading.toString() else courseInfo?.courseName.toString()
                )
                // These values are sent as strings; a missing amount or coupon code becomes
                // "null", and the two flags are the text of isYes's result.
                put("course_price", courseInfo?.currentAmount.toString())
                put("has_coupon", courseInfo?.isCouponApplied.isYes().toString())
                put("coupon_code", courseInfo?.couponCode.toString())
                put("is_installment", courseInfo?.installmentId.isYes().toString())
            }
            // The event carries the page position, the section id, the given event name, the
            // primary deeplink, the fixed "drop_card" type, the card title, the screen name and
            // the map built above.
            WebEngageEvents.trackCardClick(
                context,
                position,
                sectionId,
                eventName,
                null,
                item?.cta?.deeplink,
                "drop_card",
                item?.title,
                screenName,
                map
            )
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }
}
