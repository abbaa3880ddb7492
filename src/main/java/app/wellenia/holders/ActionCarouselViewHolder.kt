/*
 * Shows a heading over a horizontal card carousel. The constructor adds spacing and a horizontal
 * layout manager once, and each bind sets the heading and a new CardCarouselAdapter for the model.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.syribex.SyriBexViewHolder
import app.wellenia.CardCarouselAdapter
import app.ui.decor.EdgeSpacingDecoration
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.edvin.yaakj.R

class ActionCarouselViewHolder(
    itemView: View,
    viewType: Int,
    context: Context,
    private val sourceTag: String?
) : SyriBexViewHolder(itemView, viewType, context) {

    /**
     * This setup lives here, not in bind, because each addItemDecoration call adds another
     * decoration and a recycled holder is bound many times.
     */
    init {
        val spacing = context.resources.getDimension(R.dimen.ayp_8dp).toInt()

        recyclerView?.addItemDecoration(
            EdgeSpacingDecoration(
                spacing,
                0
            )
        )

        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(context)
    }

    override fun bind(option: WelleNiaModel) {
        val data = option.data?.data as ActionCarouselModel?

        bindHeading(data?.heading, data?.headingColor)

        // With null data the adapter is null, so the carousel shows no items.
        val adapter = data?.let {
            CardCarouselAdapter(
                context,
                it,
                sourceTag,
                option.cacheKey,
                absoluteAdapterPosition
            )
        }
        recyclerView?.adapter = adapter
    }
}
