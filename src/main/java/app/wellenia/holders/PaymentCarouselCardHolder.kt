/*
 * Binds a payment carousel card with a horizontal list of items and an optional CTA text.
 * Construction sets the layout and spacing once and wires two click listeners, one for the CTA and
 * one for view-all. Each listener reads this row's model from optionsList at click time, logs a
 * card click, and routes the matching deeplink if one exists. Each bind toggles the CTA, sets the
 * title and view-all, and attaches a new PaymentCardAdapter.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import analytics2.WebEngageEvents
import app.constants.DeeplinkRouter
import app.syribex.SyriBexViewHolder
import app.wellenia.PaymentCardAdapter
import app.ui.decor.EdgeSpacingDecoration
import co.valmera.app.data.model.wellenia.PaymentCarousel.PaymentCarouselCardModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.edvin.yaakj.R

class PaymentCarouselCardHolder(itemView: View, viewType: Int, mContext: Context, optionsList: ArrayList<WelleNiaModel>) :
    SyriBexViewHolder(itemView, viewType, mContext) {

    init {

        rvCarousel?.layoutManager = createHorizontalLinearLayoutManager(mContext)
        val edgeSpacing = EdgeSpacingDecoration(mContext.resources.getDimension(R.dimen.ayp_8dp).toInt(), 0)
        rvCarousel?.addItemDecoration(edgeSpacing)

        ctaText?.setOnClickListener {
            // optionsList must line up with the adapter's rows, since the position is read at
            // click time. Tracking runs even when no deeplink is present.
            val data = optionsList.get(absoluteAdapterPosition).data
            val model = data?.data as PaymentCarouselCardModel?
            WebEngageEvents.trackCardClick(mContext,
                -1,
                absoluteAdapterPosition,
                "payment_carousel_card",
                model?.cta,
                model?.cta?.deeplink,
                null,
                model?.title,
                optionsList.get(absoluteAdapterPosition).cacheKey, HashMap())
            model?.cta?.deeplink?.let { deeplink ->
                DeeplinkRouter.routeDeeplink(mContext,deeplink)
            }
        }

        viewAll?.setOnClickListener {
            val data = optionsList.get(absoluteAdapterPosition).data
            // The tracking call below passes null where the CTA click passes the cta object, with
            // the view-all deeplink in the next slot.
            val model = data?.data as PaymentCarouselCardModel?
            WebEngageEvents.trackCardClick(mContext,
                -1,
                absoluteAdapterPosition,
                "payment_carousel_card",
                null,
                model?.viewAll?.deeplink,
                null,
                model?.title,
                optionsList.get(absoluteAdapterPosition).cacheKey, HashMap())

            model?.viewAll?.deeplink?.let { deeplink ->
                DeeplinkRouter.routeDeeplink(mContext,deeplink)
            }
        }
    }

    override fun bind(option: WelleNiaModel) {

        val cardResponseModel = option.data
        // as? yields null for a payload of another type. bind then hides the CTA and hands the
        // adapter null items instead of throwing.
        val model = cardResponseModel?.data as? PaymentCarouselCardModel
        bindTitle(model?.title)
        bindViewAll(model?.viewAll)

        // The CTA is set to GONE whenever cta is null, so a reused row never keeps an earlier
        // card's button.
        if (model?.cta != null) {
            ctaText?.visibility = View.VISIBLE
            ctaText?.text = model?.cta?.text
        } else {
            ctaText?.visibility = View.GONE
        }
        val adapter = PaymentCardAdapter(
            context, model?.items,
            option.getCacheKey(), absoluteAdapterPosition
        )
        rvCarousel?.adapter = adapter
        adapter.sortKey = model?.title

    }


}
