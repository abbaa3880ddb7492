/*
 * Binds a stats-tiles card: a coloured heading over a horizontal list of tiles, on a background
 * colour that falls back to white. Each bind creates a new tiles adapter from the data. It uses
 * the heading as the adapter's screenName and then attaches it.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import app.constants.color
import app.constants.setBackgroundColorSafe
import app.syribex.SyriBexViewHolder
import app.wellenia.StatsTilesAdapter2
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesData
import co.edvin.yaakj.R

class StatsTilesCardHolder(itemView: View, viewType: Int, mContext: Context) :
    SyriBexViewHolder(itemView, viewType, mContext) {

    init {
        // The layout manager is set once at construction; bind only replaces the adapter.
        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(mContext)
    }

    override fun bind(option: WelleNiaModel) {
        val data = option.data?.data as? StatsTilesData
        bindHeading(data?.heading, data?.headingColor)

        rootConstraintLayout?.let {
            it.setBackgroundColorSafe(
                data?.bgColor,
                context.color(R.color.white)
            )
        }

        val adapter =
            StatsTilesAdapter2(
                context,
                data?.statsTilesItem,
                option.cacheKey,
                absoluteAdapterPosition
            )
        // The heading doubles as screenName and is set before the adapter is attached to the list.
        adapter.screenName = data?.heading
        recyclerView?.adapter = adapter
    }
}
