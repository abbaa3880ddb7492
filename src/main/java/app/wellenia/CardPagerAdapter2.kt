/*
 * Builds one pager page per purchased-course card. instantiateItem inflates a layout and fills the
 * title, image and optional call-to-action button from the card at that position. It returns the
 * view itself as the page key, which isViewFromObject matches by equality and destroyItem removes.
 * Tapping a page records a card-click event, routes the cta deeplink if there is one, then asks
 * adapterCallback to show a dialog. source may be set after construction; it is read at click
 * time, so a new value also applies to pages already built.
 */
package app.wellenia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import analytics2.WebEngageEvents
import app.constants.AppConstants
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import app.syribex.WelleNiaView
import app.payment.di.isNotEmpty
import app.payment.di.visibilityOf
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.edvin.yaakj.R
import app.pager.BaseCardPagerAdapter

class CardPagerAdapter2(
    private val mContext: Context,
    private val cards: ArrayList<CardResponseModel>?,
    private val adapterCallback: WelleNiaView,
    private val screenName: String?,
    private val sectionId: Int
) : BaseCardPagerAdapter() {


    var source: String? = null

    /**
     * A null card list gives a count of zero, so the pager builds no pages.
     */
    override fun getCount(): Int = cards?.size ?: 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val inflater = LayoutInflater.from(mContext)
        val layout = inflater.inflate(
            R.layout.dynamic_card_items_purchased_courses, container, false
        ) as ViewGroup

        val model = cards?.get(position)

        val tvCourseTitle: TextView = layout.findViewById(R.id.tv_course_title)
        val ivCourseImage: ImageView = layout.findViewById(R.id.iv_course_image)
        val tvPurchaseCourse: TextView = layout.findViewById(R.id.tv_purchase_course)

        tvCourseTitle.text = model?.heading
        ViewUtils.loadImageWithFallback(ivCourseImage, model?.imageUrl, R.drawable.course_placeholder)

        // The button is hidden when the card has no cta, and the block below styles it only when a
        // cta exists.
        tvPurchaseCourse.visibility = (model?.cta != null).visibilityOf()
        model?.cta?.let {
            tvPurchaseCourse.text = it.text

            ViewUtils.setTextColorSafe(tvPurchaseCourse, it.color, ViewUtils.colorToHex(mContext, com.otpless.R.color.white))
            // The background is replaced only when bgColor passes isNotEmpty; otherwise the button
            // keeps the background from the layout.
            if (it.bgColor.isNotEmpty()) {
                ViewUtils.setBackgroundWithColor(
                    ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_primary_r4, mContext),
                    tvPurchaseCourse,
                    it.bgColor,
                    ViewUtils.colorToHex(mContext, R.color.colorPrimary)
                )
            }
        }

        layout.setOnClickListener {
            // Tracking sits in its own try, so an exception while building or sending the event is
            // only logged and the deeplink and dialog below still run.
            try {
                val additionalInfoMap = HashMap<String, Any>()
                model?.heading?.let { additionalInfoMap.put("heading", it) }
                WebEngageEvents.trackCardClick(this.mContext, position, this.sectionId, "carousel_purchase_v2_card", model?.cta, model?.cta?.deeplink, null, model?.title, this.screenName, additionalInfoMap)
            } catch (t: Exception) {
                ErrorLogger.logError(t)
            }
            model?.cta?.deeplink?.let { DeeplinkRouter.routeDeeplink(mContext, it, null) }
            // The dialog is shown on every tap, even when the card has no cta or deeplink.
            adapterCallback.showDialog(resolveSource(), AppConstants.CardType2.CAROUSEL_PURCHASE_CARD_V2.name)
        }
        container.addView(layout)
        return layout

    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast holds because instantiateItem returns the inflated layout as the page object.
        container.removeView(obj as View)
    }

    // Falls back to the card type name when no source has been set
    fun resolveSource(): String {
        return if (!source.isNullOrEmpty()) source!! else AppConstants.CardType2.CAROUSEL_PURCHASE_CARD_V2.name
    }
}
