/*
 * Binds a paged card carousel with a heading, a description, an optional background image and a
 * dot indicator. The dots are wired to the pager once in init; each bind then builds a fresh
 * CourseDropCardPagerAdapter and sets it on the pager.
 */
package ui.wellenia

import android.content.Context
import android.view.View
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.revampModels.SyriBexCommonDataModel
import co.edvin.yaakj.R
import com.google.android.material.tabs.TabLayout
import app.constants.ViewUtils
import app.syribex.SyriBexViewHolder
import app.syribex.WelleNiaView
import app.wellenia.CourseDropCardPagerAdapter
import app.payment.di.isNotEmpty
import app.payment.di.visibilityOf

class CardPagerViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    adapterCallback: WelleNiaView,
) : SyriBexViewHolder(itemView, viewType, mContext) {

    private val callback: WelleNiaView

    init {
        this.callback = adapterCallback
        val dotsIndicator: TabLayout? = dotsLayoutBold
        // With autoRefresh set to true, the dots re-sync whenever bind replaces the pager's
        // adapter.
        dotsIndicator?.setupWithViewPager(viewPager, true)
    }

    override fun bind(option: WelleNiaModel) {
        with(option.data?.data as? SyriBexCommonDataModel) {
            bindHeading(this?.heading, this?.headingColor)
            bindDescription(this?.description, this?.descriptionColor)
            clBackground?.visibility = visibilityOf(this?.bgImage?.let { isNotEmpty(it) })
            this?.bgImage?.let { ViewUtils.loadImageWithFallback(clBackground, it, R.drawable.course_placeholder) }
            // The adapter is built even when cards is null, and absoluteAdapterPosition is read at
            // bind time.
            val adapter = CourseDropCardPagerAdapter(
                context,
                this?.cards,
                callback,
                option.cacheKey,
                absoluteAdapterPosition
            )
            adapter.setEventSource(this?.heading)
            // A null payload or card list counts as 0, and three cards pass 3.
            setBoldDotsVisibility(this?.cards?.size ?: 0)
            viewPager?.adapter = adapter
        }
    }
}
