/*
 * Binds a share card made of a heading, an optional subheading and an optional background image,
 * plus a share text view found by id in the item view. The share view's visibility, text and
 * colour all come from emblem1. A tap on it routes emblem1's deeplink when one is present.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import android.widget.TextView
import app.constants.DeeplinkRouter
import app.constants.ViewUtils
import app.syribex.SyriBexViewHolder
import app.payment.di.isNotEmpty
import app.payment.di.visibilityOf
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.edvin.yaakj.R

class ShareCardViewHolder2(itemView: View, viewType: Int, mContext: Context ) : SyriBexViewHolder(itemView, viewType, mContext) {
    override fun bind(option: WelleNiaModel) {
        // The safe cast turns a missing or differently typed payload into null, and each field
        // then binds as empty.
        val item = option.data?.data as? ShareCardModel
        heading?.text = item?.heading
        subheading?.visibility = isNotEmpty(item?.subHeading).visibilityOf()
        subheading?.text = item?.subHeading
        // The image is loaded only when a background URL exists; nothing resets it otherwise.
        item?.bgImageUrl?.let {
            ViewUtils.loadImageWithFallback(image, it, null)
        }
        itemView.findViewById<TextView>(R.id.tv_share).apply {
            this.visibility = isNotEmpty(item?.emblem1?.text).visibilityOf()
            this.text = item?.emblem1?.text
            // When emblem1 gives no colour, the fallback is the color_3C4852 resource passed
            // through colorToHex.
            ViewUtils.setTextColorSafe(
                this,
                item?.emblem1?.color,
                ViewUtils.colorToHex(this@ShareCardViewHolder2.context, R.color.color_3C4852)
            )
            // The listener is set again on every bind, so it captures the item of the current
            // bind.
            this.setOnClickListener {
                onShareClick(item, this@ShareCardViewHolder2, it)
            }
        }
    }

    private fun onShareClick(item: ShareCardModel?, shareCardViewHolder2: ShareCardViewHolder2, view: View?) {
        item?.emblem1?.deeplink?.let {
            DeeplinkRouter.routeDeeplink(shareCardViewHolder2.context, it)
        }
    }
}
