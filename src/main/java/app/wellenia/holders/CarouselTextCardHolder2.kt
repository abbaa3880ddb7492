package app.wellenia.holders

import android.content.Context
import android.view.View
import app.syribex.BaseCardViewHolder
import app.wellenia.CarouselWithTextTwoPagerAdapter
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel

class CarouselTextCardHolder2(
    itemView: View,
    viewType:Int,
    mContext: Context
): BaseCardViewHolder(itemView, viewType, mContext) {

    init {
        // The dots follow the pager once here, so each bind only has to swap the pager adapter.
        getDotsLayout()?.setupWithViewPager(getViewPager(), true)
    }

    override fun bind(option: WelleNiaModel) {
        // The cast is nullable, so a missing payload renders every field as null, but a payload of
        // another type throws ClassCastException.
        val model: CarouselCardsWithTextModel? = option.data?.data as CarouselCardsWithTextModel?
        bindTitle(model?.title)
        bindViewAll(model?.viewAll)

        getHeading()?.text = model?.heading
        getDescription()?.text = model?.description

        val adapter = CarouselWithTextTwoPagerAdapter(
            context = getContext(),
            cardArray = model?.cards,
            cacheKey = option.cacheKey,
            itemPosition = absoluteAdapterPosition
        )



        adapter.setSourceScreen(model?.title)
        // A null cards list counts as zero pages for the dots.
        val count = model?.cards?.size ?: 0
        setDotsVisibility(count)
        getViewPager()?.adapter = adapter


    }
}
