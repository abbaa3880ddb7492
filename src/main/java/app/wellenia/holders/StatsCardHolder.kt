/*
 * Shows a titled horizontal row of stat cards. The constructor adds edge spacing from the ayp_8dp
 * dimension and a horizontal layout manager once. Each bind builds a new StatsCardAdapter from the
 * model's cards.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import app.syribex.SyriBexViewHolder
import app.wellenia.StatsCardAdapter
import app.ui.decor.EdgeSpacingDecoration
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.edvin.yaakj.R

class StatsCardHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : SyriBexViewHolder(itemView, viewType, mContext) {

    init {
        val itemDecoration =
            EdgeSpacingDecoration(mContext.resources.getDimension(R.dimen.ayp_8dp).toInt(), 0)
        recyclerView?.addItemDecoration(itemDecoration)
        recyclerView?.layoutManager =
            createHorizontalLinearLayoutManager(mContext)
    }

    override fun bind(option: WelleNiaModel) {
        // A null model still binds and passes null cards to the adapter.
        val model = option.data?.data as StatsCardModel?

       bindTitle(model?.title)
       bindViewAll(model?.viewAll)
        val adapter =
            StatsCardAdapter(
                context,
                model?.cards,
                state,
                option.cacheKey,
                absoluteAdapterPosition
            )
        recyclerView?.adapter = adapter
        // source is set after the adapter is attached, using the model title.
        adapter.source = model?.title
    }
}
