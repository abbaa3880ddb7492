/*
 * Binds a paged card section with a heading, a description, an optional background image and a
 * view pager of cards with bold page dots. The dots are linked to the pager once in init. Each
 * bind sets a new CardPagerAdapter, which is given the item's cache key and absolute position.
 */
package ui.wellenia

import android.content.Context
import android.view.View
import app.constants.ViewUtils
import app.syribex.SyriBexViewHolder
import app.syribex.WelleNiaView
import app.wellenia.CardPagerAdapter
import app.payment.di.isNotEmpty
import app.payment.di.visibilityOf
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.revampModels.SyriBexCommonDataModel
import co.edvin.yaakj.R

class TabCardHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private val adapterCallback: WelleNiaView
) : SyriBexViewHolder(itemView, viewType, mContext) {

    init {
        dotsLayoutBold?.setupWithViewPager(viewPager, true)
    }

    override fun bind(option: WelleNiaModel) {
        val data = option.data?.data as? SyriBexCommonDataModel

        bindHeading(data?.heading, data?.headingColor)
        bindDescription(data?.description, data?.descriptionColor)
        clBackground?.let {
            // The background view's visibility follows whether bgImage is non-empty, and a null
            // bgImage passes null to visibilityOf.
            it.visibility = visibilityOf(data?.bgImage?.let { bgImage -> isNotEmpty(bgImage) })
        }
        data?.bgImage?.let { ViewUtils.loadImageWithFallback(clBackground, it, R.drawable.course_placeholder) }

        val adapter = CardPagerAdapter(context, data?.cards, adapterCallback, option.cacheKey, absoluteAdapterPosition)
        adapter.purchaseType = data?.heading
        // Null cards count as zero for the dots visibility.
        val size = data?.cards?.size ?: 0
        setBoldDotsVisibility(size)
        viewPager?.adapter = adapter
    }

}
