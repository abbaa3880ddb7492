/*
 * Builds one announcement card page for each CardResponseModel in a pager. instantiateItem
 * inflates a binding and fills it from the card at that position: background image, three emblem
 * texts with colours and icons, and the description. It then adds the root view to the container
 * and returns that same view as the page key, which isViewFromObject matches and destroyItem
 * removes. A click on a page first sends a card-click analytics event and then routes the card's
 * CTA deeplink.
 */
package app.wellenia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.valmera.app.data.model.wellenia.CardResponseModel

import com.otpless.R

import java.util.ArrayList

import app.constants.DateUtils3
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import app.payment.di.isNotEmpty
import app.payment.di.isTrue
import app.payment.di.visibilityOf
import app.ui.binding.AnnouncementCardBinding
import analytics2.WebEngageEvents
import app.pager.BaseCardPagerAdapter

class AnnouncementCardPagerAdapter(
    private val mContext: Context,
    private val cards: ArrayList<CardResponseModel>?,
    private val screenName: String?,
    private val sectionId: Int
) : BaseCardPagerAdapter() {

    var sourceScreen: String? = null

    /**
     * The key that instantiateItem returns is the page's root view itself, so a page matches only
     * its own key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * A null card list gives zero pages, so instantiateItem is never called for it.
     */
    override fun getCount(): Int = cards?.size ?: 0

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // Not attached while inflating, because the root is added to the collection by hand
        // further down. Attaching it twice would throw, since the view would already have a
        // parent.
        val itemAnnouncementBinding = AnnouncementCardBinding.inflate(LayoutInflater.from(mContext), collection, /* attachToRoot = */ false)
        val card = cards?.get(position)

        // Card Image
        itemAnnouncementBinding.clAnnouncement.visibility = (card?.imageUrl != null).visibilityOf
        // The container is hidden only when imageUrl is null, so an empty URL still leaves it
        // visible.
        ViewUtils.loadBackgroundImage(itemAnnouncementBinding.clAnnouncement, card?.imageUrl)

        itemAnnouncementBinding.tvBatchTitle.visibility = card?.emblem1?.text.isNotEmpty().isTrue().visibilityOf
        itemAnnouncementBinding.tvBatchTitle.text = card?.emblem1?.text
        // Black, converted to hex, is passed as the fallback colour when emblem1 gives none.
        ViewUtils.setTextColorSafe(itemAnnouncementBinding.tvBatchTitle,card?.emblem1?.color, ViewUtils.colorToHex(mContext, R.color.black))

        itemAnnouncementBinding.ivQuotes.visibility = card?.descriptionIcon.isNotEmpty().isTrue().visibilityOf
        // The quotes drawable is the fallback image when descriptionIcon does not load.
        ViewUtils.loadImageWithFallback(itemAnnouncementBinding.ivQuotes,card?.descriptionIcon, co.edvin.yaakj.R.drawable.ic_quotes_icon)

        // Description
        itemAnnouncementBinding.tvDescTitle.visibility = card?.description.isNotEmpty().isTrue().visibilityOf
        itemAnnouncementBinding.tvDescTitle.text = card?.description
        ViewUtils.setTextColorSafe(itemAnnouncementBinding.tvDescTitle,card?.descriptionColor, ViewUtils.colorToHex(mContext, R.color.black))

        itemAnnouncementBinding.ivClock.visibility = card?.emblem2?.icon.isNotEmpty().isTrue().visibilityOf
        ViewUtils.loadImageWithFallback(itemAnnouncementBinding.ivClock,card?.emblem2?.icon, co.edvin.yaakj.R.drawable.ic_clock)

        itemAnnouncementBinding.tvTimeText.visibility = card?.emblem2?.text.isNotEmpty().isTrue().visibilityOf
        // A set epoch (other than -1) is shown as a formatted date, else the emblem text
        val dateText = card?.emblem2?.let {
            // Example: epoch1 null or -1 shows emblem2.text as it is, while epoch1 = 1700000000000
            // is formatted with DateUtils3.dateFormat. Visibility above depends only on
            // emblem2.text, so a date shows only when that text is also non-empty.
            if (it.epoch1 == -1L || it.epoch1 == null) it.text else DateUtils3.formatMillis(it.epoch1!!,DateUtils3.dateFormat).toString()
        }
        itemAnnouncementBinding.tvTimeText.text = dateText
        ViewUtils.setTextColorSafe(itemAnnouncementBinding.tvTimeText,card?.emblem2?.color, ViewUtils.colorToHex(mContext, co.edvin.yaakj.R.color.color_B3333333))


        itemAnnouncementBinding.tvTutorName.visibility = card?.emblem3?.text.isNotEmpty().isTrue().visibilityOf
        itemAnnouncementBinding.tvTutorName.text = card?.emblem3?.text
        ViewUtils.setTextColorSafe(itemAnnouncementBinding.tvTutorName,card?.emblem3?.color, ViewUtils.colorToHex(mContext, co.edvin.yaakj.R.color.color_B3333333))

        // Tracking sits inside try, so a failure there is only logged and the deeplink is still
        // routed.
        itemAnnouncementBinding.root.setOnClickListener {
            try {
                // Only non-null fields are put, so the map can be empty.
                val customData = hashMapOf<String, Any>().apply {
                    card?.heading?.let { put("heading", it) }
                    card?.imageUrl?.let { put("image_url", it) }
                    card?.description?.let { put("description", it) }
                }

                WebEngageEvents.trackCardClick(
                    mContext,
                    position,
                    sectionId,
                    "carousel_cards_with_text_4_announcement_card",
                    null,
                    null,
                    null,
                    card?.title,
                    screenName,
                    customData
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
            // With no CTA deeplink, a click only records the analytics event.
            card?.cta?.deeplink?.let { deeplink ->
                deeplink.let { DeeplinkRouter.routeDeeplink(mContext, it, null) }
            }

        }

        collection.addView(itemAnnouncementBinding.root)
        return itemAnnouncementBinding.root
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        // The object here is the root view that instantiateItem returned.
        collection.removeView(view as View)
    }
}
