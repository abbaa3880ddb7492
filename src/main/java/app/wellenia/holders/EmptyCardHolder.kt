package app.wellenia.holders

import android.content.Context
import android.view.View
import app.syribex.SyriBexViewHolder
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel

// Holder for cards that need no binding
class EmptyCardHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : SyriBexViewHolder(itemView, viewType, mContext) {

    /**
     * Used for view types that need no data, so the item just renders its layout.
     */
    override fun bind(option: WelleNiaModel) {
        // Nothing to bind
    }
}
