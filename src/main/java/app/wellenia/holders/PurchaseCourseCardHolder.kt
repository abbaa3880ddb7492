/*
 * Binds a course purchase section: the title, "view all", a coloured heading and description, an
 * optional background image and a pager of purchase cards with a dots indicator. The dots are
 * linked to the pager once in init. Each bind recolours the texts, using theme colours passed as
 * defaults, and sets a new PurchaseCardPagerAdapter that receives the section's cacheKey and the
 * holder's adapter position.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import app.syribex.SyriBexViewHolder
import app.wellenia.PurchaseCardPagerAdapter
import app.constants.ViewUtils
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.purchaseCourse.PurchaseCourseDataModel
import co.edvin.yaakj.R
import app.payment.di.isNotEmpty
import app.payment.di.visibilityOf

class PurchaseCourseCardHolder(
    itemView: View,
    viewType: Int,
    mContext: Context
) : SyriBexViewHolder(itemView, viewType, mContext) {

    init {
        dotsLayout?.setupWithViewPager(viewPager, true)
    }

    override fun bind(option: WelleNiaModel) {
        // The cast lets null through but throws if the data is another non-null type.
        val model: PurchaseCourseDataModel? =
            option.data?.data as PurchaseCourseDataModel?

        bindTitle(model?.title)
        bindViewAll(model?.viewAll)

        heading?.text = model?.heading
        description?.text = model?.description
        // The description's visibility follows the isNotEmpty check on the model's description.
        description?.visibility = visibilityOf(model?.description?.isNotEmpty())

        // The primary text colour resource goes in as a hex string, the default beside
        // model.headingColor.
        heading?.let { heading ->
            ViewUtils.setTextColorSafe(
                heading,
                model?.headingColor,
                ViewUtils.colorToHex(context, R.color.colorPrimaryText)
            )
        }

        description?.let { description ->
            ViewUtils.setTextColorSafe(
                description,
                model?.descriptionColor,
                ViewUtils.colorToHex(context, R.color.colorSecondaryText)
            )
        }

        // The background container's visibility depends on whether a background image URL is set,
        // and course_placeholder is passed as the fallback drawable when loading it.
        clBackground?.visibility = visibilityOf(model?.bgImage?.isNotEmpty())
        model?.bgImage?.let { imageUrl ->
            ViewUtils.loadImageWithFallback(
                clBackground,
                imageUrl,
                R.drawable.course_placeholder
            )
        }

        description?.text = model?.description

        val adapter = PurchaseCardPagerAdapter(
            mContext = context,
            cards = model?.cards,
            source = option.cacheKey,
            sectionPosition = absoluteAdapterPosition
        )
        // The section title is passed to the adapter as its screenName.
        adapter.screenName = model?.title

        // With a null model or null cards the count is 0, and that count decides whether the dots
        // show.
        val count = model?.cards?.size ?: 0
        setDotsVisibility(count)

        viewPager?.adapter = adapter
    }
}
