/*
 * Binds a carousel card with a title, a view-all link, an optional heading and description, and
 * paged cards with page dots. Each bind builds a new pager adapter from the model's cards. It
 * sizes the dots from the card count and then attaches the adapter. The dots were linked to the
 * pager once, at construction.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import app.syribex.SyriBexViewHolder
import app.wellenia.CarouselCardsPagerAdapter
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextModel

internal class CarouselCardsWithTextHolder(itemView: View, viewType: Int, mContext: Context) :
    SyriBexViewHolder(itemView, viewType, mContext) {
    init {
        dotsLayout?.setupWithViewPager(viewPager, true)
    }

    override fun bind(option: WelleNiaModel) {
        val model = option.data?.data as? CarouselCardsWithTextModel
        bindTitle(model?.title)
        bindViewAll(model?.viewAll)
        // Heading and description are hidden when null or empty, so a recycled holder never shows
        // text left over from an earlier card.
        if (!model?.heading.isNullOrEmpty()) {
            heading?.visibility = View.VISIBLE
            heading?.text = model?.heading
        } else
            heading?.visibility = View.GONE

        if (!model?.description.isNullOrEmpty()) {
            description?.visibility = View.VISIBLE
            description?.text = model?.description
        } else
            description?.visibility = View.GONE

        val adapter = CarouselCardsPagerAdapter(
            context,
            model?.cards,
            option.cacheKey,
            absoluteAdapterPosition
        )

        setDotsVisibility(model?.cards?.size ?: 0)
        viewPager?.adapter = adapter
        adapter.setLabel(model?.title)
    }
}
