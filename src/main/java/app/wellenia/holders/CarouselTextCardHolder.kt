/*
 * Binds a card whose cards sit in a horizontal list with edge spacing, and remembers which entry
 * the user selected. The adapter reports a selection through the updateUserResponse callback. The
 * next bind of the same card passes that index back as the adapter's starting selection.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import app.syribex.SyriBexViewHolder
import app.wellenia.CarouselWithTextThreeAdapter
import app.ui.decor.EdgeSpacingDecoration
import co.valmera.app.data.model.wellenia.CarouselCardsWithText.CarouselCardsWithTextModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.edvin.yaakj.R

internal class CarouselTextCardHolder(itemView: View, viewType: Int, mContext: Context) :
    SyriBexViewHolder(itemView, viewType, mContext) {

    /**
     * Selected index in the list. It is 0 until the adapter reports a choice, and it is reset when
     * the holder shows a different card.
     */
    private var selectedOption = 0
    private var boundCacheKey: Any? = null

    init {
        // The layout manager and the decoration are set up once here, because each
        // addItemDecoration call appends one more spacing.
        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(mContext)
        val decoration = EdgeSpacingDecoration(mContext.resources.getDimension(R.dimen.ayp_8dp).toInt(), 0)
        recyclerView?.addItemDecoration(decoration)
    }


    private fun updateUserResponse(position: Int) {
        this.selectedOption = position
    }

    override fun bind(option: WelleNiaModel) {
        // A different cacheKey means the holder now shows another card. For example, after the
        // user picks entry 2, a rebind with the same key passes 2 to the adapter, but a new key
        // passes 0.
        if (boundCacheKey != option.cacheKey) {
            selectedOption = 0
            boundCacheKey = option.cacheKey
        }
        val model = option.data?.data as? CarouselCardsWithTextModel
        bindTitle(model?.title)
        bindViewAll(model?.viewAll)
        heading?.text = model?.heading
        description?.text = model?.description
        val adapter = CarouselWithTextThreeAdapter(
            context,
            model?.cards,
            ::updateUserResponse,
            selectedOption,
            option.cacheKey,
            absoluteAdapterPosition
        )
        recyclerView?.adapter = adapter
        adapter.sourceScreen = model?.title
    }
}
