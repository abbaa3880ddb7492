/*
 * Binds a paged card section with a heading, a see-all link taken from cta, a background colour
 * with a white fallback, and a CardPagerAdapter2 on the pager. The dot indicator is linked to the
 * pager once in init and follows each adapter that bind installs.
 */
package ui.wellenia

import android.content.Context
import android.view.View
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.revampModels.SyriBexCommonDataModel
import com.google.android.material.tabs.TabLayout
import com.otpless.R
import app.constants.ViewUtils
import app.syribex.SyriBexViewHolder
import app.syribex.WelleNiaView
import app.wellenia.CardPagerAdapter2

class CardTabPagerViewHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    adapterCallback: WelleNiaView,
) : SyriBexViewHolder(itemView, viewType, mContext) {

    private val callback: WelleNiaView

    init {
        this.callback = adapterCallback
        val dotsIndicator: TabLayout? = dotsLayoutNew
        // With autoRefresh set to true, the dots track the adapter that each bind replaces.
        dotsIndicator?.setupWithViewPager(viewPager, true)
    }

    override fun bind(option: WelleNiaModel) {
        with(option.data?.data as? SyriBexCommonDataModel) {
            bindHeading(this?.heading, this?.headingColor)
            bindSeeAll(this?.cta)
            rootConstraintLayout?.let {
                ViewUtils.setBackgroundColorSafe(
                    it,
                    this?.bgColor,
                    ViewUtils.colorToHex(context, R.color.white)
                )
            }

            // The adapter is created even when cards is null, and the holder's
            // absoluteAdapterPosition is captured at bind time.
            val adapter = CardPagerAdapter2(
                context,
                this?.cards,
                callback,
                option.cacheKey,
                absoluteAdapterPosition
            )
            adapter.source = this?.heading
            // A null payload or card list gives zero.
            setNewDotsVisibility(this?.cards?.size ?: 0)
            viewPager?.adapter = adapter
        }
    }
}
