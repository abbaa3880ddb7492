/*
 * Shows a titled pager of live class contents with page dots. The dots are linked to the pager
 * once in the constructor, and each bind sets the title, view-all, dot visibility and a new
 * LiveClassesAdapter.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import app.syribex.SyriBexViewHolder
import app.syribex.WelleNiaListView
import app.wellenia.LiveClassesAdapter
import co.valmera.app.data.model.wellenia.liveClasses.LiveClassesModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel

class LiveClassesViewHolder(
    itemView: View,
    viewType: Int,
    context: Context,
    private val welleNiaListView: WelleNiaListView?
) : SyriBexViewHolder(itemView, viewType, context) {

    /**
     * This is done once, because only the pager's adapter changes from one bind to the next.
     */
    init {
        dotsLayout?.setupWithViewPager(viewPager, true)
    }

    override fun bind(option: WelleNiaModel) {

        val data = option.data?.data as LiveClassesModel?

        bindTitle(data?.title)
        bindViewAll(data?.viewAll)

        val adapter = LiveClassesAdapter(
            context,
            data?.contents,
            welleNiaListView,
            option.cacheKey,
            absoluteAdapterPosition
        )

        // Null contents count as 0 items when dot visibility is decided.
        val itemCount = data?.contents?.size ?: 0
        setDotsVisibility(itemCount)

        if (viewPager != null) {
            viewPager?.adapter = adapter
        }

        adapter.setSectionTitle(data?.title)
    }
}
