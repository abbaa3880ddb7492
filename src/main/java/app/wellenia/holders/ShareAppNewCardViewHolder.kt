/*
 * Binds a share card with a title, heading, subheading, image and a share button built from the
 * emblem1 data. Tapping the button logs a card-click event and then routes the emblem1 deeplink.
 * The button views are looked up by id on every bind. The click listener is replaced on each bind,
 * so it captures the current item's data and cacheKey.
 */
package app.wellenia.holders

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.constants.DeeplinkRouter
import app.constants.ViewUtils
import app.syribex.SyriBexViewHolder
import analytics2.WebEngageEvents
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.edvin.yaakj.R

class ShareAppNewCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    optionsList: ArrayList<WelleNiaModel>
) : SyriBexViewHolder(itemView, viewType, mContext) {

    override fun bind(option: WelleNiaModel) {
        val data = option.data?.data as ShareCardModel?
        bindTitle(data?.title)
        bindViewAll(data?.viewAll)
        heading?.text = data?.heading
        subheading?.text = data?.subHeading
        data?.bgImageUrl?.let { ViewUtils.loadImageWithFallback(image, it, null) }

        val btnShare = itemView.findViewById<LinearLayout>(R.id.ll_Share)
        val ivShare = itemView.findViewById<ImageView>(R.id.iv_share)
        val tvShare = itemView.findViewById<TextView>(R.id.tv_share)

        ViewUtils.loadImageWithFallback(ivShare, data?.emblem1?.icon, null)

        // The label and its colors are applied only when the text is non-empty; with empty text
        // the label is hidden and the button background is left as it was drawn before.
        if (!TextUtils.isEmpty(data?.emblem1?.text)) {
            tvShare.visibility = View.VISIBLE
            tvShare.text = data?.emblem1?.text
            ViewUtils.setTextColorSafe(tvShare, data?.emblem1?.color, "#FFFFFF")
            // The button falls back to "#009AE0" when bgColor is missing or cannot be parsed.
            ViewUtils.setBackgroundWithColor(btnShare.background, btnShare, data?.emblem1?.bgColor, "#009AE0")
        } else {
            tvShare.visibility = View.GONE
        }

        // The button is hidden only when both the icon and the text are empty; for example, an
        // icon with no text keeps the button visible with just the icon.
        if (TextUtils.isEmpty(data?.emblem1?.icon) && TextUtils.isEmpty(data?.emblem1?.text)) {
            btnShare.visibility = View.GONE
        } else {
            btnShare.visibility = View.VISIBLE
        }

        btnShare.setOnClickListener { view ->
            onShareCardClick(
                data = data, holder = this, option = option, view = view
            )
        }
    }

    companion object {
        fun onShareCardClick(data: ShareCardModel?, holder: ShareAppNewCardViewHolder, option: WelleNiaModel, view: View) {
            val properties = HashMap<String, Any>()

            data?.heading?.let { properties["heading"] = it }
            data?.subHeading?.let { properties["sub_heading"] = it }
            data?.bgImageUrl?.let { properties["image_url"] = it }
            data?.emblem1?.text?.let { properties["cta_text"] = it }

            // No try block surrounds this call, so an exception from tracking would also skip the
            // routing below.
            WebEngageEvents.trackCardClick(
                holder.context,
                -1,
                holder.absoluteAdapterPosition,
                "share_new_card",
                null,
                data?.emblem1?.deeplink,
                null,
                data?.title,
                option.cacheKey,
                properties
            )

            // Uses the holder's context; nothing is routed when emblem1 or its deeplink is null.
            data?.emblem1?.deeplink?.let { DeeplinkRouter.routeDeeplink(holder.context, it) }
        }
    }

}
