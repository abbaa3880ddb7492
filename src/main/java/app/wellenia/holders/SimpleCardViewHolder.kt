/*
 * Binds one plain card from a CardResponseModel: heading and description with fallback colours, an
 * optional CTA, an image, a text emblem, an icon emblem, and a deeplink on the image. Most
 * optional parts either fill their view or reset it, because the holder may be reused for a
 * different card.
 */
package app.wellenia.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.constants.DeeplinkRouter
import app.constants.color
import app.constants.loadImageWithFallback
import app.constants.loadUniversalImage
import app.constants.setBackgroundColorSafe
import app.constants.setTextColorSafe
import app.ui.binding.ItemCardBinding
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.edvin.yaakj.R
import app.payment.di.isNotEmpty
import app.payment.di.visibilityOf

class SimpleCardViewHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object

    fun bindCard(card: CardResponseModel) {
        binding.tvHeading.text = card.heading
        binding.tvHeading.setTextColorSafe(card.headingColor,"black")
        binding.tvDescription.text = card.description
        binding.tvDescription.setTextColorSafe(card.descriptionColor,"grey")


        // With no cta, the text and listener already on the view are cleared.
        card.cta?.let { cta ->

                binding.tvCta.text = cta.text
                // The listener is set even when the CTA has no deeplink, and a click then does
                // nothing.
                binding.tvCta.setOnClickListener {
                    cta.deeplink?.let { deeplink ->
                        DeeplinkRouter.routeDeeplink(binding.root.context, deeplink)
                    }
                }
                binding.tvCta.setTextColorSafe(cta.color, binding.root.context.color(R.color.colorPrimary))
                binding.tvCta.setBackgroundColorSafe(cta.bgColor, "white")

        }?: run {
            // This branch runs when cta is null, and also whenever the let block above evaluates
            // to null.
            binding.tvCta.text = null
            binding.tvCta.setOnClickListener(null)
        }

        card.imageUrl?.let { imageUrl ->

            binding.ivCardImage.loadUniversalImage(imageUrl)

        }

        // With no emblem2, the text emblem is set to GONE. When emblem2 is present, the emblem is
        // made VISIBLE again, since a reused view may have been hidden.
        card.emblem2?.let {emblem->
            binding.tvEmblem.visibility = View.VISIBLE
            binding.tvEmblem.text = emblem.text
            binding.tvEmblem.setTextColorSafe(emblem.color, "white")

        }?: run {
            binding.tvEmblem.visibility = View.GONE
        }

        // The icon's visibility follows whether emblem1's icon is non-empty. The load below runs
        // either way, with ic_play_video_free_content as its second argument.
        binding.ivEmblemIcon.visibility = card.emblem1?.icon.isNotEmpty().visibilityOf()

        binding.ivEmblemIcon.loadImageWithFallback(card.emblem1?.icon, R.drawable.ic_play_video_free_content)

        // The image click is set only when a deeplink exists, and cleared otherwise so a
        // recycled view does not keep an earlier listener.
        card.deeplink?.let { deeplink ->
            binding.ivCardImage.setOnClickListener {
                DeeplinkRouter.routeDeeplink(binding.root.context, deeplink)
            }


        }?: run {
            binding.ivCardImage.setOnClickListener(null)
        }

    }


}
