/*
 * Binds an info card with an image, title, heading, subheading, background image and an emblem.
 * Clicking the emblem logs a card-click event and then routes the emblem deeplink. The click
 * listener is attached once in init, so at click time it reads the model from optionsList by the
 * holder's current adapter position rather than from the item passed to bind. optionsList must
 * therefore stay in step with the adapter's items.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import app.syribex.SyriBexViewHolder
import analytics2.WebEngageEvents
import co.valmera.app.data.model.wellenia.Info.InfoTwoModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel

class InfoOneCardViewHolder(
    itemView: View, viewType: Int, mContext: Context, optionsList: ArrayList<WelleNiaModel>
) : SyriBexViewHolder(itemView, viewType, mContext) {

    init {
        // Set once per holder, not per bind, so rebinding does not replace the listener.
        emblemText?.setOnClickListener { view ->
            onInfoCardClick(optionsList, this, mContext, view)
        }
    }

    override fun bind(option: WelleNiaModel) {
        val data = option.data?.data as InfoTwoModel?
        ViewUtils.loadImageWithFallback(image, data?.imageUrl, null)
        bindTitle(data?.title)
        bindViewAll(data?.viewAll)
        heading?.text = data?.heading
        subheading?.text = data?.subHeading
        emblemText?.text = data?.emblem?.text
        ViewUtils.loadImageWithFallback(backgroundImage, data?.bgImageUrl, null)
        // "#009AE0" is passed as the fallback emblem text color.
        ViewUtils.setTextColorSafe(emblemText!!, data?.emblem?.color, "#009AE0")
    }

    companion object {
        fun onInfoCardClick(
            optionsList: ArrayList<WelleNiaModel>,
            holder: InfoOneCardViewHolder,
            mContext: Context,
            view: View
        ) {
            // absoluteAdapterPosition can be -1 (NO_POSITION) while the item is being removed or
            // moved, and this index is outside the try, so the click is ignored then.
            if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return
            val data = optionsList[holder.absoluteAdapterPosition].data
            val infoCarouselTwoModel = data?.data as InfoTwoModel?

            try {
                // Only non-null fields are added, so the properties map is empty when the model or
                // all of these fields are null.
                val properties = HashMap<String, Any>()
                infoCarouselTwoModel?.heading?.let { properties["heading"] = it }
                infoCarouselTwoModel?.subHeading?.let { properties["sub_heading"] = it }
                infoCarouselTwoModel?.subHeadingIcon?.let { properties["sub_heading_ICON"] = it }
                infoCarouselTwoModel?.imageUrl?.let { properties["image_url"] = it }
                infoCarouselTwoModel?.emblem?.text?.let { properties["text"] = it }

                WebEngageEvents.trackCardClick(
                    mContext,
                    -1,
                    holder.absoluteAdapterPosition,
                    "info_1_card",
                    null,
                    infoCarouselTwoModel?.emblem?.deeplink,
                    null,
                    infoCarouselTwoModel?.title,
                    optionsList[holder.absoluteAdapterPosition].cacheKey,
                    properties
                );
            } catch (e: Exception) {
                // A failure while building or sending the event is only logged, and the routing
                // below still runs.
                ErrorLogger.w(e)
            }

            // Routing comes after tracking and is skipped when the emblem or its deeplink is null.
            infoCarouselTwoModel?.emblem?.deeplink?.let { DeeplinkRouter.routeDeeplink(mContext, it, null) };
        }
    }
}
