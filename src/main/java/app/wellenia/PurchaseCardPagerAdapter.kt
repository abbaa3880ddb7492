/*
 * Builds one pager page per purchase card, creating each page in instantiateItem and removing it
 * in destroyItem, with the page view itself serving as the key that isViewFromObject matches. A
 * page shows the card's heading, subheading and image, then up to four optional emblems: emblem
 * labels tv_purchase_course, emblem1 fills tv_disc_price, emblem2 fills tv_price with a
 * strike-through, and emblem3 fills tv_discount. Tapping a page first sends a card-click event and
 * then opens the emblem's deeplink, if there is one.
 */
package app.wellenia

import analytics2.WebEngageEvents
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.colorToHex
import app.constants.loadImageWithFallback
import app.constants.setBackgroundColorSafe
import app.constants.setBackgroundWithColor
import app.constants.setTextColorSafe
import app.payment.di.visibilityOf
import app.pager.BaseCardPagerAdapter
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.edvin.yaakj.R
import java.util.HashMap

class PurchaseCardPagerAdapter(
    mContext: Context,
    val cards: ArrayList<CardResponseModel>?,
    private val source: String?,
    private val sectionPosition: Int
) : BaseCardPagerAdapter() {
    private val context: Context = mContext
    var screenName: String? = null

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        // A null card list gives a count of 0 rather than failing.
        return cards?.size ?: 0
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching so the page can be filled first and added to the collection
        // near the end of this method.
        val layout = inflater.inflate(co.edvin.yaakj.R.layout.dynamic_card_purchase_course, collection, false) as ViewGroup

        val courseTitle = layout.findViewById<TextView>(R.id.tv_course_title)
        val courseSubheading = layout.findViewById<TextView>(R.id.tv_course_subheading)
        val courseImage = layout.findViewById<ImageView>(R.id.iv_course_image)
        val discPrice = layout.findViewById<TextView>(R.id.tv_disc_price)
        val price = layout.findViewById<TextView>(R.id.tv_price)
        val discount = layout.findViewById<TextView>(R.id.tv_discount)
        val priceInfoLayout = layout.findViewById<LinearLayout>(R.id.ll_price_info)
        val purchaseCourse = layout.findViewById<TextView>(R.id.tv_purchase_course)

        // Null only when cards is null; a position beyond the list throws, so the list must not
        // shrink without the pager being told.
        val cardResponseModel = cards?.get(position)
        courseTitle.text = cardResponseModel?.heading
        courseSubheading.text = cardResponseModel?.subHeading
        courseImage.loadImageWithFallback(cardResponseModel?.imageUrl, co.edvin.yaakj.R.drawable.course_placeholder)
        // Passes color_FAFAFA as the fallback for a missing emblemBgColor.
        priceInfoLayout.setBackgroundColorSafe(cardResponseModel?.emblemBgColor, colorToHex(context, co.edvin.yaakj.R.color.color_FAFAFA))

        // Each emblem block sets visibility from whether the emblem exists, then fills text and
        // colors only inside the let; with emblem null the label gets visibilityOf(false) and
        // keeps its layout text.
        purchaseCourse.visibility = visibilityOf(cardResponseModel?.emblem != null)
        cardResponseModel?.emblem?.let { emblem ->
            purchaseCourse.text = emblem.text
            purchaseCourse.setTextColorSafe(emblem.color, colorToHex(context, com.otpless.R.color.white))
            setBackgroundWithColor(
                ErrorLogger.getResourceDrawable(co.edvin.yaakj.R.drawable.shape_rectangle_filled_green_r2, context),
                purchaseCourse,
                emblem.bgColor,
                colorToHex(context, co.edvin.yaakj.R.color.green_approved)
            )
        }

        discPrice.visibility = visibilityOf(cardResponseModel?.emblem1 != null)
        cardResponseModel?.emblem1?.let { emblem ->
            discPrice.text = emblem.text
            discPrice.setTextColorSafe(emblem.color, colorToHex(context, co.edvin.yaakj.R.color.colorPrimaryText))
        }

        price.visibility = visibilityOf(cardResponseModel?.emblem2 != null)
        cardResponseModel?.emblem2?.let { emblem ->
            price.text = emblem.text
            price.setTextColorSafe(emblem.color, colorToHex(context, co.edvin.yaakj.R.color.colorSecondaryText))
            // OR-ing adds the strike-through while keeping any paint flags already set on the
            // view.
            price.paintFlags = price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        discount.visibility = visibilityOf(cardResponseModel?.emblem3 != null)
        cardResponseModel?.emblem3?.let { emblem ->
            discount.text = emblem.text
            discount.setTextColorSafe(emblem.color, colorToHex(context, co.edvin.yaakj.R.color.colorSecondaryText))
            setBackgroundWithColor(
                ErrorLogger.getResourceDrawable(co.edvin.yaakj.R.drawable.shape_rectangle_filled_mild_green_r2, context),
                discount,
                emblem.bgColor,
                colorToHex(context, co.edvin.yaakj.R.color.color_6FBA00)
            )
        }

        layout.setOnClickListener {
            try {
                // Only non-null fields are added, so a card with just a heading sends a map
                // holding only the heading key.
                val additional = HashMap<String, Any>()
                cardResponseModel?.let {
                    it.heading?.let { heading ->
                        additional.put("heading", heading)
                    }
                    it.subHeading?.let { subHeading -> additional.put("sub_heading", subHeading) }
                    cardResponseModel.imageUrl?.let {
                        additional.put("image_url", it)
                    }
                    it.text?.let {
                        additional.put("text", it)
                    }

                }

                // The deeplink comes from emblem, so a card with no emblem reports a null deeplink
                // and does not navigate.
                val deeplink = cardResponseModel?.emblem?.deeplink
                WebEngageEvents.trackCardClick(
                    context,
                    position,
                    sectionPosition,
                    "info_3_card",
                    null,
                    deeplink,
                    null,
                    cardResponseModel?.title,
                    source,
                    additional
                )
            } catch (e: Exception) {
                // An analytics failure is only logged; navigation below still runs because it sits
                // outside the try.
                ErrorLogger.logException(e)
            }

            cardResponseModel?.emblem?.let {
                it.deeplink?.let { d ->
                    DeeplinkRouter.routeDeeplink(
                        context,
                        d,
                        null
                    )
                }
            }
        }

        // Adding the view here and removing it in destroyItem keeps the collection's children
        // matched to the pages the pager holds.
        collection.addView(layout)
        return layout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // True only for the view instantiateItem returned, since that view is the page key.
        return view == `object`
    }
}
