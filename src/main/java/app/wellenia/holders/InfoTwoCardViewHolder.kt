/*
 * Binds the second info card layout from an InfoTwoModel. The foreground image, background image
 * and emblem icon are each shown only when their URL is non-empty and hidden otherwise. After
 * that, the title, texts and emblem colour are set. The emblem click listener is attached once in
 * init rather than on every bind. At tap time, onInfoClick reads the card from optionsList by the
 * holder's adapter position, logs a card-click event with whatever fields are present, and then
 * routes the emblem deeplink.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import analytics2.WebEngageEvents
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import app.syribex.SyriBexViewHolder
import co.valmera.app.data.model.wellenia.Info.InfoTwoModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.edvin.yaakj.R

class InfoTwoCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    optionsList: ArrayList<WelleNiaModel>
) :
    SyriBexViewHolder(itemView, viewType, mContext) {

    /**
     * The emblem view is looked up and given its listener once, for the holder's lifetime; bind
     * only changes its text and colour.
     */
    init {
        emblemText = itemView.findViewById(R.id.tv_emblem)
        emblemText?.setOnClickListener {
            onInfoClick(optionsList, this@InfoTwoCardViewHolder, mContext, it)
        }
    }

    override fun bind(option: WelleNiaModel) {
        // When the payload is null the whole bind is skipped, and the views keep whatever an
        // earlier bind set on them.
        option.data?.data?.let { data ->
            (data as InfoTwoModel).run {
                // Visibility is set in both branches because the holder is reused. For example, an
                // item with no imageUrl that follows one with an image must hide the view.
                if (this.imageUrl.isNullOrEmpty().not()){
                    this@InfoTwoCardViewHolder.image?.visibility = View.VISIBLE
                    ViewUtils.loadImageWithFallback(image, this.imageUrl, null)
                }else{
                    this@InfoTwoCardViewHolder.image?.visibility = View.GONE
                }

                if (this.bgImageUrl.isNullOrEmpty().not()){
                    this@InfoTwoCardViewHolder.bgImage?.visibility = View.VISIBLE
                    ViewUtils.loadImageWithFallback(
                        bgImage,
                        this.bgImageUrl,
                        null
                    )
                }else{
                    this@InfoTwoCardViewHolder.bgImage?.visibility = View.GONE
                }

                // The icon is tinted with the same emblem colour and the same hex default that are
                // applied to the emblem text below.
                if (this.emblem?.icon.isNullOrEmpty().not()) {
                    ViewUtils.loadImageWithFallback(
                        emblemIconImage,
                        this.emblem?.icon,
                        null
                    )
                    emblemIconImage?.let {
                        ViewUtils.setColorFilterSafe(it,  this.emblem?.color, "#009AE0")
                    }
                    this@InfoTwoCardViewHolder.emblemIconImage?.visibility = View.VISIBLE
                }else{
                    emblemIconImage?.visibility = View.GONE
                }

                bindTitle(title)
                bindViewAll(viewAll)
                this@InfoTwoCardViewHolder.heading?.text = this.heading
                subheading?.text = this.subHeading
                emblemText?.text = this.emblem?.text
                emblemText?.let {
                    ViewUtils.setTextColorSafe(
                        it, this.emblem?.color,
                        "#009AE0"
                    )
                }
            }
        }
    }

    companion object {
        fun onInfoClick(
            optionsList: ArrayList<WelleNiaModel>,
            viewHolder:  InfoTwoCardViewHolder,
            mContext: Context,
            view: View
        ) {
            // The position must be a valid index into optionsList; a tap during a layout change
            // can give -1, and such a tap is ignored. optionsList must be the same list the adapter shows, or the
            // wrong card is read.
            val position = viewHolder.absoluteAdapterPosition
            if (position !in optionsList.indices) return
            val data: InfoTwoModel? = optionsList[position].data?.data as InfoTwoModel?

            try {
                // Keys are added only for non-null fields, so a card that has just a heading sends
                // a one-entry map.
                var extraInfo: HashMap<String, Any> = HashMap<String, Any>()
                data?.let {
                    it.heading?.let { heading -> extraInfo["heading"] = heading }
                    it.subHeading?.let { subHeading -> extraInfo["sub_heading"] = subHeading }
                    it.subHeadingIcon?.let { icon -> extraInfo["sub_heading_ICON"] = icon }
                    it.bgImageUrl?.let { url -> extraInfo["image_url"] = url }
                    it.emblem?.text?.let { text -> extraInfo["text"] = text }
                }
                // The string "info_2_card" names this layout in the event, and the model's title
                // and the item's cacheKey go along with it.
                WebEngageEvents
                    .trackCardClick(
                        mContext, -1, viewHolder.absoluteAdapterPosition,
                        "info_2_card", null, data?.emblem?.deeplink, null,
                        data?.title, optionsList[viewHolder.absoluteAdapterPosition].cacheKey,
                        extraInfo
                    )
            } catch (e: Exception) {
                // A failure while building or sending the event is only logged, so the deeplink
                // routing below still happens.
                ErrorLogger.w(e)
            }

            // When data is null or has no emblem deeplink, the tap only records the event.
            data?.emblem?.deeplink?.let { it1 ->
                DeeplinkRouter.routeDeeplink(
                    mContext, it1,
                    null
                )
            }
        }
    }
}
