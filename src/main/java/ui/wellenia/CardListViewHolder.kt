/*
 * Binds a horizontal card row with a heading, a view-all action and a CardListAdapter over the
 * payload's cards, and forwards card events to the WelleNiaView callback.
 */
package ui.wellenia

import android.content.Context
import android.view.View
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.revampModels.SyriBexCommonDataModel
import app.syribex.SyriBexViewHolder
import app.syribex.WelleNiaView
import app.wellenia.CardListAdapter

class CardListViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    adapterCallback: WelleNiaView,
) : SyriBexViewHolder(itemView, viewType, mContext) {

    private val callback: WelleNiaView

    init {
        this.callback = adapterCallback
        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(mContext)
    }

    override fun bind(option: WelleNiaModel) {
        with(option.data?.data as? SyriBexCommonDataModel) {
            bindViewAll(this?.cta)
            bindHeading(this?.heading, this?.headingColor)
            // A payload that is not a SyriBexCommonDataModel, or one with no cards, sets the
            // adapter to null, which clears the old list on a recycled holder.
            recyclerView?.adapter =
                this?.cards?.let { CardListAdapter(it, this.contentType, callback) }
        }
    }
}
