package app.wellenia.holders

import android.content.Context
import android.view.View
import app.syribex.SyriBexViewHolder
import app.syribex.WelleNiaView
import app.wellenia.AlsaLioAdapter
import co.valmera.app.data.model.wellenia.AlsaLioCard.AlsaLioCardModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel

/**
 * Binds a course listing card. Each bind builds a fresh AlsaLioAdapter from the card's
 * items, so nothing from a previously bound card carries over.
 */
class AlsaLioViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val cacheKey: String?,
    private val adapterCallback: WelleNiaView,
) : SyriBexViewHolder(itemView, viewType, mContext) {
    private var alsaLioModel: AlsaLioCardModel? = null


    init {
        /* Init layout manager */
        recyclerView?.layoutManager = createVerticalLayoutManager(mContext)
    }

    /**
     * A null data payload leaves the model null, which passes a null title and null items to the
     * adapter. A payload of another type fails the cast with ClassCastException.
     */
    override fun bind(option: WelleNiaModel) {
        /* Parse data */
        alsaLioModel = (option.data?.data as AlsaLioCardModel?)
        /* Set title */
        bindTitle(alsaLioModel?.title)
        /* Init Course Listing Card Adapter */
        val alsaLioCardAdapter = AlsaLioAdapter(
            context,
            alsaLioModel?.items,
            option.cacheKey,
            cacheKey,
            adapterCallback,
            absoluteAdapterPosition
        )
        alsaLioCardAdapter.apply {
            card = alsaLioModel
        }
        /* Set adapter */
        recyclerView?.adapter = alsaLioCardAdapter
        // The source is set after the adapter is attached, so it must not be read while the
        // adapter is being built.
        alsaLioCardAdapter.source = alsaLioModel?.title
    }
}
