/*
 * Binds a section with a title, "view all", heading and description over a pager of text cards.
 * The dots indicator is linked to the pager once in init. Each bind sets a new pager adapter.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import app.syribex.SyriBexViewHolder
import app.wellenia.CarouselWithTextTwoPagerAdapter
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel

class CarouselTextCardHolder2(
    itemView: View,
    viewType:Int,
    mContext: Context
): SyriBexViewHolder(itemView, viewType, mContext) {

    init {
        dotsLayout?.setupWithViewPager(viewPager, true)
    }

    override fun bind(option: WelleNiaModel) {
        // The cast lets null through but throws if the data is another non-null type.
        val model: CarouselCardsWithTextModel? = option.data?.data as CarouselCardsWithTextModel?
        bindTitle(model?.title)
        bindViewAll(model?.viewAll)

        heading?.text = model?.heading
        description?.text = model?.description

        val adapter = CarouselWithTextTwoPagerAdapter(
            context,
            model?.cards,
            option.cacheKey,
            absoluteAdapterPosition
        )



        adapter.sourceScreen = model?.title
        // The card count is 0 when the model or its cards are null, and that count sets the dots'
        // visibility.
        val count = model?.cards?.size ?: 0
        setDotsVisibility(count)
        viewPager?.adapter = adapter


    }
}
