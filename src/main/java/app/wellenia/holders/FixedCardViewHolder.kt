/*
 * Shows a fixed card with a heading, emblem text, background colour and image, and makes the
 * emblem text a tap target. A tap goes through onFixedCardClick, which records a card-click event
 * with the card's texts and then routes the emblem's deeplink if there is one.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import app.syribex.SyriBexViewHolder
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import analytics2.WebEngageEvents
import co.valmera.app.data.model.wellenia.Fixed.FixedModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import java.util.HashMap

class FixedCardViewHolder(
    itemView: View,
    viewType: Int,
    context: Context
) : SyriBexViewHolder(itemView, viewType, context) {

    override fun bind(option: WelleNiaModel) {

        val data = option.data?.data as FixedModel?

        heading?.text = data?.heading
        emblemText?.text = data?.emblem?.text

        // emblemText and contentView must exist in the layout, because the !! throws otherwise.
        // Model colours come with fixed hex fallbacks.
        ViewUtils.setTextColorSafe(emblemText!!, data?.emblem?.color, "#009AE0")

        ViewUtils.setBackgroundColorSafe(contentView!!, data?.bgColor, "#FFF8EC")

        // Load image
        ViewUtils.loadImageWithFallback(image, data?.imageUrl, null)

        // Click handling
        emblemText?.setOnClickListener {
            onFixedCardClick(data, this, option, it)
        }
    }

    companion object {

        fun onFixedCardClick(
            data: FixedModel?,
            holder: FixedCardViewHolder,
            option: WelleNiaModel,
            view: View
        ) {

            // Tracking errors are caught and logged so that the deeplink routing below still runs.
            try {
                val properties = HashMap<String, Any>()
                // Only non-null texts go into the event properties.
                data?.heading?.let { properties["heading"] = it }
                data?.subHeading?.let { properties["sub_heading"] = it }

                WebEngageEvents.trackCardClick(
                    holder.context,
                    -1,
                    holder.absoluteAdapterPosition,
                    "fixed_card",
                    null,
                    data?.emblem?.deeplink,
                    null,
                    data?.title,
                    option.cacheKey,
                    properties
                )
            } catch (e: Exception) {
                ErrorLogger.w(e)
            }

            // deeplink handling
            data?.emblem?.deeplink?.let {
                DeeplinkRouter.routeDeeplink(holder.context, it, null)
            }
        }
    }
}
