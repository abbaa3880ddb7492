/*
 * Renders one pager page per entry of cards, and each page shows a model's heading, image, coupon,
 * price emblems, tags and call-to-action button. instantiateItem inflates and fills a page, adds
 * it to the container and returns that same view as the page key. isViewFromObject matches against
 * that key by equality, and destroyItem removes it again. Each element's visibility comes from
 * whether the matching model field is non-null, so absent parts are hidden instead of left blank.
 * Tapping a page sends a click event, routes the CTA deeplink if there is one, and then always
 * asks the WelleNiaView callback to show a dialog.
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
import analytics2.WebEngageEvents
import app.constants.AppConstants
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtilsKt
import app.constants.ViewUtils
import app.syribex.WelleNiaView
import app.pager.BaseCardPagerAdapter
import app.payment.di.isNotEmpty
import app.payment.di.isYes
import app.payment.di.visibilityOf
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.edvin.yaakj.R

class CardPagerAdapter(
    private val context: Context,
    private val cards: ArrayList<CardResponseModel?>?,
    private val callback: WelleNiaView,
    private val sourceName:String?,
    private val screenPosition: Int
) : BaseCardPagerAdapter(){
    /**
     * A null or empty value reads back as the name of PURCHASE_COURSE_DESIGN_CARD_NEW, so
     * onCardClick never hands the dialog an empty type; assigning "" behaves the same as assigning
     * null.
     */
    var purchaseType:String? = null
        get() = if(field.isNullOrEmpty()) AppConstants.CardType2.PURCHASE_COURSE_DESIGN_CARD_NEW.name else field

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        // A null list means zero pages, so instantiateItem is never asked for a position in that
        // case.
        return cards?.size ?: 0
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dynamic_card_purchase_course_new, collection, false) as ViewGroup

        val rvTags = view.findViewById<RecyclerView>(R.id.rv_tags)
        val title = view.findViewById<TextView>(R.id.tv_course_title)
        val couponLayout = view.findViewById<LinearLayout>(R.id.ll_coupon_discount)
        val couponIcon = view.findViewById<ImageView>(R.id.iv_icon_coupon)
        val couponDiscount = view.findViewById<TextView>(R.id.tv_coupon_discount)
        val courseImage = view.findViewById<ImageView>(R.id.iv_course_image)
        val discountedPrice = view.findViewById<TextView>(R.id.tv_disc_price)
        val originalPrice = view.findViewById<TextView>(R.id.tv_price)
        val discountTag = view.findViewById<TextView>(R.id.tv_discount)
        val priceInfo = view.findViewById<LinearLayout>(R.id.ll_price_info)
        val purchaseButton = view.findViewById<TextView>(R.id.tv_purchase_course)
        // The list may hold null entries; a null model leaves the title empty and hides the
        // coupon, button and all three price views, because each visibility is a null check.
        val model = cards?.get(position)

        title.text = model?.heading
        ViewUtils.loadImageWithFallback(courseImage, model?.imageUrl, R.drawable.course_placeholder)

        // Coupon info
        couponLayout.visibility = visibilityOf(model?.emblem1 != null)

        // The layout's visibility is set before this block so a missing emblem1 still hides it;
        // the icon's own visibility follows whether icon is non-empty, and the white colour is the
        // default argument for text and background.
        model?.emblem1?.let {
            couponDiscount.text = it.text
            couponIcon.visibility = visibilityOf(it.icon?.isNotEmpty())
            ViewUtils.loadImageWithFallback(couponIcon,it.icon, R.drawable.ic_list)
            ViewUtils.setTextColorSafe(couponDiscount, it.color, ViewUtils.colorToHex(context,
                com.otpless.R.color.white))
            ViewUtils.setBackgroundWithColor(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_orange_r2, context), couponLayout, it.bgColor, ViewUtils.colorToHex(context, com.otpless.R.color.white))
        }


        // Purchase button
        purchaseButton.visibility = visibilityOf(model?.cta != null)
        model?.cta?.let { cta ->
            purchaseButton.text = cta.text
            ViewUtils.setTextColorSafe(purchaseButton, cta.color, ViewUtils.colorToHex(context, com.otpless.R.color.white))
            ViewUtils.setBackgroundWithColor(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_primary_r8, context),purchaseButton, cta.bgColor, ViewUtils.colorToHex(context, R.color.colorPrimary))
        }

        // Price info
        discountedPrice.visibility = visibilityOf(model?.emblem3 != null)
        model?.emblem3?.let {
            discountedPrice.text = it.text
            ViewUtils.setTextColorSafe(discountedPrice, it.color, ViewUtils.colorToHex(context, R.color.colorPrimaryText))
        }

        originalPrice.visibility = visibilityOf(model?.emblem4 != null)
        model?.emblem4?.let {
            // Strike-through is toggled from the isTextStrike flag on every bind, so a page
            // without the flag gets it cleared rather than inheriting it.
            ViewUtilsKt.setStrikeThrough(it.isTextStrike.isYes(), originalPrice)
            originalPrice.text = it.text
            ViewUtils.setTextColorSafe(originalPrice, it.color, ViewUtils.colorToHex(context, R.color.colorSecondaryText))
        }

        discountTag.visibility = visibilityOf(model?.emblem5 != null)
        model?.emblem5?.let {

            discountTag.text = it.text
            ViewUtils.setTextColorSafe(discountTag, it.color, ViewUtils.colorToHex(context, R.color.colorSecondaryText))
            // Only a non-empty bgColor replaces the tag's background; otherwise the background
            // from the layout stays as inflated.
            if(it.bgColor.isNotEmpty()) {
                ViewUtils.setBackgroundWithColor(ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_mild_green_r2, context),
                    discountTag, it.bgColor, ViewUtils.colorToHex(context, R.color.color_6FBA00)
                )
            }
        }



        // With no tags the RecyclerView gets neither a layout manager nor an adapter, so it shows
        // nothing.
        if ((model?.tagsArray?.size ?: 0) > 0) {
            rvTags.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rvTags.adapter = EmblemListAdapter(model?.tagsArray, AppConstants.CardType2.PURCHASE_COURSE_DESIGN_CARD_NEW.value)
        }

        // The position is captured when the page is built, which holds because pager pages are
        // rebuilt through instantiateItem rather than rebound.
        view.setOnClickListener {
            onCardClick(model, position, it)
        }

        // Adding the view here and returning it is what lets isViewFromObject and destroyItem find
        // the page later.
        collection.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }






    /**
     * Metadata holds only the non-null fields. Tracking sits in a try block so that a failure is
     * logged and does not stop deeplink routing or the dialog. The dialog is shown whether or not
     * a deeplink exists, after any routing.
     */
    private fun onCardClick(model: CardResponseModel?, position: Int, view: View?) {
        try {
            val metaData = hashMapOf<String, Any>().apply {
                model?.heading?.let { put("heading", it) }
                model?.subHeading?.let { put("sub_heading", it) }
                model?.imageUrl?.let { put("image_url", it) }
                model?.text?.let { put("text", it) }
            }
            WebEngageEvents.trackCardClick(
                context,
                position,
                screenPosition,
                "info_4_card",
                null,
                model?.cta?.deeplink ?: null,
                null,
                model?.title,
                sourceName,
                metaData
            )
        }catch (e:Exception){
            ErrorLogger.logException(e)
        }
        model?.cta?.deeplink?.let {
            DeeplinkRouter.routeDeeplink(context, it, null)
        }
        callback.showDialog(purchaseType, AppConstants.CardType2.PURCHASE_COURSE_DESIGN_CARD_NEW.name)
    }
}
