/*
 * Binds an image carousel card. Construction adds edge spacing and a horizontal layout manager to
 * the list. Each bind reads a ContentCarouselModel, sets the title and view-all, and attaches a
 * new ContentCarouselAdapter over its images, together with the holder state, cache key and row
 * position, tagged with the card title.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import app.syribex.SyriBexViewHolder
import app.wellenia.ContentCarouselAdapter
import app.ui.decor.EdgeSpacingDecoration
import co.valmera.app.data.model.wellenia.ContentCarousel.ContentCarouselModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.edvin.yaakj.R

class ImageCarouselCardHolder(itemView: View, viewType: Int, mContext: Context) :
    SyriBexViewHolder(itemView, viewType, mContext) {

    init {

        val edgeSpacing = EdgeSpacingDecoration(mContext.resources.getDimension(R.dimen.ayp_8dp).toInt(), 0)
        rvCarousel?.addItemDecoration(edgeSpacing)
        rvCarousel?.layoutManager = createHorizontalLinearLayoutManager(mContext)
    }

    override fun bind(option: WelleNiaModel) {
        val cardResponseModel = option.data
        // A null payload yields null, while a payload of a different type throws here.
        val contentCarouselModel = cardResponseModel?.data as ContentCarouselModel?

        bindTitle(contentCarouselModel?.title)
        bindViewAll(contentCarouselModel?.viewAll)

        val adapter = ContentCarouselAdapter(
            context, contentCarouselModel?.images,
            state, option.getCacheKey(), absoluteAdapterPosition
        )
        adapter.sourceScreen = contentCarouselModel?.title
        rvCarousel?.adapter = adapter
        adapter?.sourceScreen = contentCarouselModel?.title


    }
}
