/*
 * Binds a continue-learning card into a pager. The dots indicator is linked to the pager once, at
 * construction. Each bind reads the payload, sets the title and view-all, sizes the dots from the
 * content count and installs a new ContinueLearningPagerAdapter.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import app.syribex.SyriBexViewHolder
import app.wellenia.ContinueLearningPagerAdapter
import co.valmera.app.data.model.wellenia.Continue.ContinueLearningModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel

class ContinueLearningCardHolder(itemView: View, viewType: Int, mContext: Context) :
    SyriBexViewHolder(itemView, viewType, mContext) {

    init {
        dotsLayout?.setupWithViewPager(viewPager, true)
    }

    override fun bind(option: WelleNiaModel) {

        val cardResponseModel = option.data
        val continueLearningModel = cardResponseModel?.data as ContinueLearningModel?

        bindTitle(continueLearningModel?.title)
        bindViewAll(continueLearningModel?.viewAll)

        val adapter = ContinueLearningPagerAdapter(
            context, continueLearningModel?.contents,
            option.getCacheKey(), absoluteAdapterPosition
        )

        // Missing contents count as 0 items. The count is passed before the new adapter is
        // attached.
        setDotsVisibility(continueLearningModel?.contents?.size ?: 0)
        viewPager?.adapter = adapter
        adapter.pageTag = continueLearningModel?.title

    }

}
