/*
 * Shows a titled image carousel whose horizontal list is set up once in init with a layout manager
 * and an edge spacing decoration. Each bind builds a new CarouselAdapter from the card's images,
 * cache key, screen name and adapter position.
 */
package app.wellenia.holders

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import app.syribex.SyriBexViewHolder
import app.syribex.WelleNiaView
import app.wellenia.CarouselAdapter
import app.ui.decor.EdgeSpacingDecoration
import co.valmera.app.data.model.wellenia.CarouselFeaturedCard.CarouselFeaturedCardModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.edvin.yaakj.R

@SuppressLint("NotifyDataSetChanged")
class ImageCarouselTitleTagCardViewHolder(
    itemView: View, viewType: Int, mContext: Context, private val screenName: String?, private val adapterCallback: WelleNiaView
) : SyriBexViewHolder(itemView, viewType, mContext) {

    init {
        recyclerView?.layoutManager = createHorizontalLinearLayoutManager(mContext)
        // Kept in init because bind runs for every item, and adding the decoration there would
        // stack the spacing.
        val spacingInPx = mContext.resources.getDimension(R.dimen.ayp_3_5dp).toInt()
        val itemDecoration: ItemDecoration =
            EdgeSpacingDecoration(spacingInPx, 0)
        recyclerView?.addItemDecoration(itemDecoration)
    }

    override fun bind(option: WelleNiaModel) {
        val data = option.data?.data as CarouselFeaturedCardModel?
        bindTitle(data?.title)
        bindViewAll(data?.viewAll)
        val adapter = CarouselAdapter(context, data?.images, state, option.cacheKey, screenName, adapterCallback, absoluteAdapterPosition)
        recyclerView?.adapter = adapter
        // The title reaches the adapter through this call, not through its constructor arguments.
        adapter.setSectionTitle(data?.title)
    }
}
