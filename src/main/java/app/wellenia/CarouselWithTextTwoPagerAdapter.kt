/*
 * Builds ViewPager pages from a list of card models, each showing a heading, sub-heading, image
 * and, when the card has one, a colored emblem. instantiateItem inflates a fresh page per
 * position, fills it, attaches it to the container and returns the page view itself as the page
 * key. destroyItem and isViewFromObject both depend on that view being the key. A page click sends
 * an analytics event and then routes the card's own deeplink.
 */
package app.wellenia

import analytics2.WebEngageEvents
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.edvin.yaakj.R
import app.pager.BaseCardPagerAdapter

/**
 * Pager adapter for the carousel_cards_with_text_2 layout.
 * Cards show heading, subHeading, image and an optional emblem;
 * a click tracks the card and opens its deeplink.
 */
class CarouselWithTextTwoPagerAdapter(
    val mContext: Context,
    val cards: ArrayList<CardResponseModel>?,
    private val sourceName: String?,
    private val sourceType: Int,
) : BaseCardPagerAdapter() {

    var sourceScreen: String? = null

    /**
     * A null card list gives zero pages.
     */
    override fun getCount(): Int = cards?.size ?: 0

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // Nothing is recycled: each call inflates a new layout with attachToRoot false, and the
        // page is added to the container explicitly further down.
        val inflater = LayoutInflater.from(mContext)
        val layout = inflater.inflate(
            R.layout.item_carousel_with_text_two,
            collection,
            false
        ) as ViewGroup

        cards?.get(position)
        val item = cards?.get(position)

        val heading = layout.findViewById<TextView>(R.id.heading)
        val subHeading = layout.findViewById<TextView>(R.id.subHeading)
        val imageView = layout.findViewById<ImageView>(com.google.android.material.R.id.image)
        val tvEmblem = layout.findViewById<TextView>(R.id.tvEmblem)

        heading.text = item?.heading
        subHeading.text = item?.subHeading

        // Supplies course_placeholder as the fallback drawable for the card's image URL.
        ViewUtils.loadImageWithFallback(
            imageView,
            item?.imageUrl,
            R.drawable.course_placeholder
        )

        // Handle emblem
        item?.emblem?.let { emblemData ->
            tvEmblem.text = emblemData.text
            // Both color calls get the emblem's own color plus a hex string built from a color
            // resource, white for the text and color_FF5454 for the background; a card with no
            // emblem keeps the layout's defaults, since the page is freshly inflated.
            ViewUtils.setTextColorSafe(
                tvEmblem,
                emblemData.color,
                ViewUtils.colorToHex(mContext, com.otpless.R.color.white)
            )
            ViewUtils.setBackgroundColorSafe(
                tvEmblem,
                emblemData.bgColor,
                ViewUtils.colorToHex(mContext, R.color.color_FF5454)
            )
        }

        // The item and position are captured when the page is built, so the click reports the
        // position this page was created for.
        layout.setOnClickListener { onCardClick(item, layout, position) }

        collection.addView(layout)
        return layout
    }

    /**
     * The cast holds because the object passed back is the layout instantiateItem returned.
     */
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison, matching instantiateItem's return of the page view as its own key.
        return view === `object`
    }

    fun onCardClick(item: CardResponseModel?, layout: ViewGroup, position: Int) {
        // Analytics errors are logged so routing still runs; here the cta argument is null and the
        // card's top-level deeplink is used both for tracking and for routing.
        try {
            // Only non-null fields are added, including the card's text, which the text_3 adapter
            // does not send.
            val attrs = HashMap<String, Any>()
            item?.heading?.let { attrs["heading"] = it }
            item?.subHeading?.let { attrs["sub_heading"] = it }
            item?.imageUrl?.let { attrs["image_url"] = it }
            item?.text?.let { attrs["text"] = it }

            WebEngageEvents.trackCardClick(
                mContext,
                position,
                sourceType,
                "carousel_cards_with_text_2_card",
                null,
                item?.deeplink,
                null,
                item?.title,
                sourceName,
                attrs
            )
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        item?.deeplink?.let {
            DeeplinkRouter.routeDeeplink(mContext, it, null)
        }
    }
}
