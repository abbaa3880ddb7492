/*
 * Binds a fixed download card: a title, an optional description, an image, a background colour and
 * an optional trailing icon from the CTA. Tapping the card first sends a card-click event for the
 * "my_download_fixed_card" type. It then routes the CTA deeplink, if there is one. Colours fall
 * back to the theme's primary text, secondary text and white resources.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger.logException
import app.constants.color
import app.constants.loadImage
import app.constants.setBackgroundColorSafe
import app.constants.setTextColorSafe
import app.syribex.SyriBexViewHolder
import analytics2.WebEngageEvents
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.revampModels.SyriBexCommonDataModel
import co.edvin.yaakj.R
import app.payment.di.isNotEmpty
import app.payment.di.visibilityOf
import java.util.HashMap

class DownloadCardHolder(itemView: View, viewType: Int, mContext: Context) : SyriBexViewHolder(itemView, viewType, mContext) {

    private fun onCardClicked(data: SyriBexCommonDataModel?, option: WelleNiaModel) {
        // Tracking failures are only logged, so the deeplink below still runs when the analytics
        // call throws.
        try {
            WebEngageEvents.trackCardClick(context, -1,  absoluteAdapterPosition, "my_download_fixed_card", data?.cta,
                data?.cta?.deeplink, null, data?.title, option.cacheKey, HashMap())
        } catch (e : Exception) {
            logException(e)
        }
        // A card without a CTA deeplink is still tracked, but the tap opens nothing.
        data?.cta?.deeplink?.let {
            DeeplinkRouter.routeDeeplink(context, it, null)
        }
    }

    override fun bind(option: WelleNiaModel) {
        val data = option.data?.data as? SyriBexCommonDataModel
        heading?.text = data?.title
        description?.text = data?.description
        description?.visibility = data?.description?.isNotEmpty().visibilityOf()
        heading?.setTextColorSafe(data?.color, context.color(R.color.colorPrimaryText))
        description?.setTextColorSafe(data?.descriptionColor, context.color(R.color.colorSecondaryText))
        image?.loadImage(data?.imageUrl, ContextCompat.getDrawable(context, R.drawable.ic_image))
        rootConstraintLayout?.setBackgroundColorSafe(data?.bgColor, context.color(R.color.white))
        rightArrowIcon?.visibility = data?.cta?.icon?.isNotEmpty().visibilityOf()
        // The icon image loads only when a CTA icon is present; the placeholder is a chevron
        // drawable.
        data?.cta?.icon?.let {
            rightArrowIcon?.loadImage(it, ContextCompat.getDrawable(context, R.drawable.ic_chevron_right_black))
        }

        // The listener is replaced on every bind, so it captures this bind's data rather than that
        // of a card the holder showed before.
        itemView.setOnClickListener {
            onCardClicked(data, option)
        }
    }
}
