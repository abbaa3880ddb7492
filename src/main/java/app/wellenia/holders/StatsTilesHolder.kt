/*
 * Shows a titled group of stat tiles in a staggered layout manager created once with 2. Each bind
 * installs a new StatsTilesAdapter built from the model's tiles, itemKey, the holder's position
 * and the option's cacheKey.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import app.syribex.SyriBexViewHolder
import app.wellenia.StatsTilesAdapter
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesData

class StatsTilesHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val itemKey: String?
) : SyriBexViewHolder(itemView, viewType, mContext) {

    init {
        recyclerView?.layoutManager = createStaggeredLayoutManager(
            mContext,
            2
        )
    }

    override fun bind(option: WelleNiaModel) {
        // A payload of another type casts to null, and the adapter is still built with null tiles
        // and a null sourceScreen.
        val model = option.data?.data as? StatsTilesData

        bindTitle(model?.title)
        bindViewAll(model?.viewAll)

        val adapter =
            StatsTilesAdapter(
                context,
                model?.statsTilesItem,
                itemKey,
                absoluteAdapterPosition,
                option.cacheKey
            )
        recyclerView?.adapter = adapter
        adapter.sourceScreen = model?.title
    }
}
