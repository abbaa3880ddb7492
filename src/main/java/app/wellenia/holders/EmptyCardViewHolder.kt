/*
 * Binds an empty-state card from a CardResponseModel onto the base holder's views and wires two
 * taps. Tapping the CTA text routes its deeplink. Tapping the emblem text first records a
 * card-click event and then routes the emblem's deeplink. Every field is read through the nullable
 * model, so a null payload binds null text rather than skipping the bind.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import analytics2.WebEngageEvents
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import app.syribex.SyriBexViewHolder
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel

class EmptyCardViewHolder(itemView: View, viewType: Int, mContext: Context ) : SyriBexViewHolder(itemView, viewType, mContext) {

    override fun bind(option: WelleNiaModel){
        val model = option.data?.data as CardResponseModel?

        bindTitle(model?.title)
        bindViewAll(model?.viewAll)
        heading?.text = model?.heading
        subheading?.text = model?.subHeading

        ViewUtils.loadImageWithFallback(image, model?.imageUrl, null)

        ctaText?.text = model?.cta?.text
        emblemText?.text = model?.emblem?.text

        // The model's emblem colour is passed here together with a fixed hex default for the
        // emblem text.
        ViewUtils.setTextColorSafe(
            emblemText!!,
            model?.emblem?.color,
            "#009AE0"
        )

        ctaText?.setOnClickListener {
            model?.cta?.deeplink?.let { it1 ->
                DeeplinkRouter.routeDeeplink(
                    context, it1,
                    null
                )
            }
        }
        emblemText?.setOnClickListener {
            // The analytics call is wrapped so that any exception is only logged, and the deeplink
            // routing below still runs.
            try {
                // Only the non-null heading and subheading are put in the map, so a card without
                // either sends an empty extra-info map.
                var extraInfo: HashMap<String, Any> = HashMap<String, Any>()
                model?.heading?.let { extraInfo["heading"] = it }
                model?.subHeading?.let { extraInfo["sub_heading"] = it }
                WebEngageEvents
                    .trackCardClick(
                        context, -1, absoluteAdapterPosition,
                        "empty_resource_card", model?.cta, model?.emblem?.deeplink,
                        null,
                        model?.title, option.cacheKey,
                        extraInfo
                    )
            } catch (e: Exception) {
                ErrorLogger.w(e)
            }
            model?.emblem?.deeplink?.let { it1 ->
                DeeplinkRouter.routeDeeplink(
                    context,
                    it1,
                    null
                )
            }
        }
    }
}
