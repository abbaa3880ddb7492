/*
 * Binds a featured image carousel, with the horizontal layout and edge spacing set once per
 * holder. Each bind creates a new CarouselAdapter from the payload's images, the holder's state,
 * the cache key, sourceTag, the WelleNiaView callback and this row's position, and then hands it
 * the card title.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import app.syribex.SyriBexViewHolder
import app.syribex.WelleNiaView
import app.wellenia.CarouselAdapter
import app.ui.decor.EdgeSpacingDecoration
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.edvin.yaakj.R

class FeaturedCarouselCardHolder(
    itemView: View, viewType: Int, mContext: Context, val sourceTag: String?,
    val callback: WelleNiaView
) :
    SyriBexViewHolder(itemView, viewType, mContext) {

    init {
        rvCarousel?.layoutManager = createHorizontalLinearLayoutManager(mContext)
        val edgeSpacing = EdgeSpacingDecoration(mContext.resources.getDimension(R.dimen.ayp_3_5dp).toInt(), 0)
        rvCarousel?.addItemDecoration(edgeSpacing)
    }

    override fun bind(option: WelleNiaModel) {
        val cardResponseModel = option.data
        val carouselFeaturedCardModel = cardResponseModel?.data as CarouselFeaturedCardModel?

        bindTitle(carouselFeaturedCardModel?.title)
        bindViewAll(carouselFeaturedCardModel?.viewAll)

        // absoluteAdapterPosition is read at bind time, so the adapter keeps the row index the
        // card had when it was bound. A new adapter on every bind means a reused holder shows only
        // this card's images.
        val adapter = CarouselAdapter(
            context, carouselFeaturedCardModel?.images, state,
            option.getCacheKey(), sourceTag, callback, absoluteAdapterPosition
        )
        rvCarousel?.adapter = adapter
        adapter.setSectionTitle(carouselFeaturedCardModel?.title)

    }
}
