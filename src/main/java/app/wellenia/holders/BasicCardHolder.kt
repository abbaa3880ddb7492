/*
 * Binds one CardResponseModel into a horizontal content card: the title, an optional CTA button,
 * the preview image, a duration emblem and a play icon. Colours come from the card, with defaults
 * passed to ViewUtils. Clicks on the CTA and on the preview route their own deeplinks through
 * DeeplinkRouter. Because the holder is recycled, each optional part sets its visibility or clears
 * its listener on every bind.
 */
package app.wellenia.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.constants.DeeplinkRouter
import app.constants.ViewUtils
import app.syribex.WelleNiaView
import app.ui.binding.FreeContentsHorizontalBinding
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.wellenia.EmblemModel
import co.edvin.yaakj.R

class BasicCardHolder(
    private val binding: FreeContentsHorizontalBinding,
    private val adapterCallback: WelleNiaView
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val MAX_VISIBLE_ITEMS = 8
    }

    fun bindCard(card: CardResponseModel) {
        binding.apply {
            tvContentTitle.setText(card.heading)
            // The title colour comes from card.headingColor, with "black" passed as the default.
            ViewUtils.setTextColorSafe(
                tvContentTitle, card.headingColor,
                "black"
            )

            // With no CTA, the button is hidden and its click listener cleared so a recycled holder
            // does not keep a stale one.
            tvShowContent.visibility = if (card.cta != null) View.VISIBLE else View.GONE
            tvShowContent.setOnClickListener(null)
            card.cta?.let { cta: CTAModel ->
                tvShowContent.text = cta.text
                // The CTA click only navigates when the CTA has a deeplink, so a CTA without one
                // shows a button that does nothing on tap.
                tvShowContent.setOnClickListener {
                    cta.deeplink?.let {
                        DeeplinkRouter.routeDeeplink(
                            binding.root.context,
                            it
                        )
                    }
                }

                // The primary colour resource is turned into a hex string so that it can be passed
                // as the default next to the CTA's own colour string.
                ViewUtils.setTextColorSafe(
                    tvShowContent, cta.color,
                    ViewUtils.colorToHex(binding.root.context, R.color.colorPrimary)
                )

                ViewUtils.setBackgroundColorSafe(
                    tvShowContent, cta.bgColor,
                    "white"
                )
            }

            card.imageUrl?.let { imageUrl ->
                ViewUtils.loadImage(ivContentPreview, imageUrl, null)
            }

            // emblem2 drives the duration label: its text and colour when present, and the label
            // is hidden otherwise.
            card.emblem2?.let { emblem2: EmblemModel ->
                tvDuration.visibility = View.VISIBLE
                tvDuration.text = emblem2.text

                ViewUtils.setTextColorSafe(
                    tvDuration, emblem2.color,
                    "white"
                )
            } ?: run {
                tvDuration.visibility = View.GONE
            }

            // emblem1 only supplies an icon URL, which is loaded into the play icon; with no
            // emblem1 the icon is hidden.
            card.emblem1?.let { emblem: EmblemModel ->
                emblem.icon?.let { iconUrl ->
                    ivPlayIcon.visibility = View.VISIBLE
                    ViewUtils.loadImage(ivPlayIcon, iconUrl, null)
                }
            } ?: run {
                ivPlayIcon.visibility = View.GONE
            }

            // With no deeplink, an earlier click listener on the preview is cleared.
            binding.ivContentPreview.setOnClickListener(null)
            // Tapping the preview image routes the card's own deeplink, which is separate from the
            // CTA's deeplink.
            card.deeplink?.let { deeplinkModel: DeeplinkModel ->
                binding.ivContentPreview.setOnClickListener {
                    DeeplinkRouter.routeDeeplink(
                        binding.root.context,
                        deeplinkModel
                    )
                }
            }
        }
    }
}
