/*
 * Binds a course carousel card. The constructor gives the horizontal list its layout manager and
 * edge spacing once per holder. Each bind reads the card payload, passes its title and view-all to
 * the base holder, and installs a new FeaturedCoursesAdapter built from the content, the cache key
 * and sourceTag.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import app.syribex.SyriBexViewHolder
import app.wellenia.FeaturedCoursesAdapter
import app.ui.decor.EdgeSpacingDecoration
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardNew
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.edvin.yaakj.R

class ContentCarouselCardHolder(itemView: View,
                                viewType: Int,
                                mContext: Context,
                                val sourceTag: String?) :
    SyriBexViewHolder(itemView, viewType, mContext) {

    init {
        rvCarousel?.layoutManager = createHorizontalLinearLayoutManager(mContext)
        // The decoration is added here rather than in bind, because adding it on every bind would
        // stack one more spacing decoration onto a reused holder.
        val edgeSpacing = EdgeSpacingDecoration(mContext.resources.getDimension(R.dimen.ayp_3_5dp).toInt(), 0)
        rvCarousel?.addItemDecoration(edgeSpacing)
    }

    override fun bind(option: WelleNiaModel) {

        val cardResponseModel = option.data
        // A null payload gives null here, but a non-null payload of another type throws
        // ClassCastException.
        val carouselCardNew = cardResponseModel?.data as CarouselCardNew?

        bindTitle(carouselCardNew?.title)
        bindViewAll(carouselCardNew?.viewAll)

        val adapter = FeaturedCoursesAdapter(
            context, carouselCardNew?.content,
            option.getCacheKey()?:"", sourceTag
        )
        rvCarousel?.adapter = adapter
        adapter.source = carouselCardNew?.title
    }
}
