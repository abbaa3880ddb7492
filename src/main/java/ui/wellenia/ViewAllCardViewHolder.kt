/*
 * Binds a vertical list of cards under a heading and a view-all action, with no callback for card
 * events.
 */
package ui.wellenia

import android.content.Context
import android.view.View
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.revampModels.SyriBexCommonDataModel
import app.syribex.SyriBexViewHolder
import app.wellenia.ViewAllCardAdapter

class ViewAllCardViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
) : SyriBexViewHolder(itemView, viewType, mContext) {

    init {
        recyclerView?.layoutManager = createVerticalLayoutManager(mContext)
    }

    override fun bind(option: WelleNiaModel) {
        with(option.data?.data as? SyriBexCommonDataModel) {
            bindViewAll(this?.viewAll)
            bindHeading(this?.heading, this?.headingColor)
            // A null payload or card list sets the adapter to null, which clears any list left
            // from the previous bind.
            recyclerView?.adapter =
                this?.cards?.let { ViewAllCardAdapter(it, this.contentType) }
        }
    }
}
