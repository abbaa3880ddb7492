/*
 * Shows a headed pager of announcement cards with a CTA, a background colour and page dots. The
 * dots are linked once in the constructor, and each bind builds a new AnnouncementCardPagerAdapter
 * for the model's cards.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import app.constants.ViewUtils
import app.syribex.SyriBexViewHolder
import app.wellenia.AnnouncementCardPagerAdapter
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.revampModels.SyriBexCommonDataModel
import com.otpless.R

class TabbedCardViewHolder(
    itemView: View,
    viewType: Int,
    context: Context
) : SyriBexViewHolder(itemView, viewType, context) {

    init {
        dotsLayoutNew?.setupWithViewPager(viewPager, true)
    }

    override fun bind(option: WelleNiaModel) {

        // The safe cast turns any other model type into null data, which gives a dot count of 0
        // and null cards for the adapter.
        val data = option.data?.data as? SyriBexCommonDataModel

        bindHeading(data?.heading, data?.headingColor)
        bindCta(data?.cta)

        rootConstraintLayout?.let {
            ViewUtils.setBackgroundColorSafe(
                it,
                data?.bgColor,
                ViewUtils.colorToHex(context, R.color.white)
            )
        }

        val adapter = AnnouncementCardPagerAdapter(
            context,
            data?.cards,
            option.cacheKey,
            absoluteAdapterPosition
        )

        // The heading also serves as the adapter's sourceScreen.
        adapter.sourceScreen = data?.heading

        val count = data?.cards?.size ?: 0
        setNewDotsVisibility(count)

        viewPager?.adapter = adapter
    }
}
