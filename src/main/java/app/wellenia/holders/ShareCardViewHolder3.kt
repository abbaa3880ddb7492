/*
 * Renders a share card with a title, view-all link, heading, subheading, background image and two
 * emblem buttons. init attaches a listener to each emblem layout. Each listener calls a companion
 * handler that reads the ShareCardModel from optionsList at the holder's current position and
 * tracks a "share_card" click with that emblem's deeplink and text. The handler then routes the
 * deeplink if there is one. The two handlers differ only in whether they use emblem1 or emblem2.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import analytics2.WebEngageEvents
import app.constants.DeeplinkRouter
import app.constants.ViewUtils
import app.syribex.SyriBexViewHolder
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.edvin.yaakj.R
import java.util.ArrayList
import java.util.HashMap

class ShareCardViewHolder3(
    itemView: View,
    viewType: Int,
    context: Context,
    optionsList: ArrayList<WelleNiaModel>,
) : SyriBexViewHolder(itemView, viewType, context) {

    init {
        // One map is shared by both emblem listeners and refilled on every click.
        val tagValueData = HashMap<String, Any>()
        // The listeners are attached once per holder, and the layout must contain both
        // ll_emblemOne and ll_emblemTwo.
        itemView.findViewById<View>(R.id.ll_emblemOne).setOnClickListener {
            onShareCardEmblemOneClick(optionsList, this, context, tagValueData, it)
        }
        itemView.findViewById<View>(R.id.ll_emblemTwo).setOnClickListener {
            onShareCardEmblemTwoClick(optionsList, this, context, tagValueData, it)
        }
    }

    companion object {
        fun onShareCardEmblemOneClick(
            optionsList: ArrayList<WelleNiaModel>,
            holder: ShareCardViewHolder3,
            context: Context,
            tagValueData: HashMap<String, Any>,
            it: View,
        ) {
            // With a nullable cast, a null payload still tracks a click with a null deeplink and
            // null text, and routes nothing; a payload of another type throws ClassCastException.
            val data = optionsList[holder.absoluteAdapterPosition].data?.data as ShareCardModel?
            data?.heading?.let { tagValueData["heading"] = it }
            data?.subHeading?.let { tagValueData["sub_heading"] = it }
            data?.imageUrl?.let { tagValueData["image_url"] = it }

            WebEngageEvents.trackCardClick(
                context,
                -1,
                holder.absoluteAdapterPosition,
                "share_card",
                null,
                data?.emblem1?.deeplink,
                null,
                data?.emblem1?.text,
                optionsList[holder.absoluteAdapterPosition].cacheKey, tagValueData
            )
            data?.emblem1?.deeplink?.let { DeeplinkRouter.routeDeeplink(context, it) }
        }
        /**
         * Mirrors the emblem-one handler but reads emblem2 for the tracked deeplink, the text and
         * the route.
         */
        fun onShareCardEmblemTwoClick(
            optionsList: ArrayList<WelleNiaModel>,
            holder: ShareCardViewHolder3,
            context: Context,
            tagValueData: HashMap<String, Any>,
            it: View,
        ) {
            val data = optionsList[holder.absoluteAdapterPosition].data?.data as ShareCardModel?
            data?.heading?.let { tagValueData["heading"] = it }
            data?.subHeading?.let { tagValueData["sub_heading"] = it }
            data?.imageUrl?.let { tagValueData["image_url"] = it }

            WebEngageEvents.trackCardClick(
                context,
                -1,
                holder.absoluteAdapterPosition,
                "share_card",
                null,
                data?.emblem2?.deeplink,
                null,
                data?.emblem2?.text,
                optionsList[holder.absoluteAdapterPosition].cacheKey, tagValueData
            )
            data?.emblem2?.deeplink?.let { DeeplinkRouter.routeDeeplink(context, it) }
        }
    }


    override fun bind(option: WelleNiaModel) {
        // There is no early return on a null payload. With null data the texts are set to null and
        // the emblem icons are passed null URLs, while the background keeps its earlier image.
        val data = (option.data?.data as ShareCardModel?)
        bindTitle(data?.title)
        bindViewAll(data?.viewAll)

        heading?.text = data?.heading
        subheading?.text = data?.subHeading
        emblemOneText?.text = data?.emblem1?.text
        emblemTwoText?.text = data?.emblem2?.text
        // Only the background load is guarded by let, and it draws bgImageUrl into the image view,
        // not bgImage.
        data?.bgImageUrl?.let { ViewUtils.loadImageWithFallback(image, it, null) }

        ViewUtils.loadImageWithFallback(emblemOneIcon, data?.emblem1?.icon, null)
        ViewUtils.loadImageWithFallback(emblemTwoIcon, data?.emblem2?.icon, null)
    }

}
