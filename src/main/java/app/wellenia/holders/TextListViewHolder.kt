/*
 * Shows a titled vertical list of course entries with dividers. The constructor adds the divider
 * and layout manager once, and each bind sets the title and view-all and attaches a new
 * CourseListAdapter whose query is the model title.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.syribex.SyriBexViewHolder
import app.wellenia.CourseListAdapter
import app.ui.decor.DividerDecoration
import co.valmera.app.data.model.wellenia.TextList.TextListModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.edvin.yaakj.R

class TextListViewHolder(
    itemView: View,
    viewType: Int,
    context: Context
) : SyriBexViewHolder(itemView, viewType, context) {

    init {
        // The divider drawable must resolve, or the !! throws while the holder is being built.
        // Adding the divider here keeps recycled binds from stacking decorations.
        val divider = ContextCompat.getDrawable(context, R.drawable.divider)
        recyclerView?.addItemDecoration(DividerDecoration(divider!!))
        recyclerView?.layoutManager =
            createVerticalLayoutManager(context)

    }

    override fun bind(option: WelleNiaModel) {

        val data = option.data?.data as TextListModel?

        bindTitle(data?.title)
        bindViewAll(data?.viewAll)

        val courseListAdapter = CourseListAdapter(
            context,
            data?.items,
            option.cacheKey,
            absoluteAdapterPosition
        )

        recyclerView?.adapter = courseListAdapter
        courseListAdapter.query = data?.title
    }
}
