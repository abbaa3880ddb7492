package app.wellenia.holders

import android.content.Context
import android.view.View
import app.syribex.BaseCardViewHolder
import app.wellenia.PurchaseCoursePagerAdapter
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
) : BaseCardViewHolder(itemView, viewType, mContext) {

    init {
        getDotsLayout()?.setupWithViewPager(getViewPager(), true)
    }

    override fun bind(option: WelleNiaModel) {
        // A nullable cast: a missing payload binds as empty, but a payload of another type throws.
        val model: PurchaseCourseDataModel? =
            option.data?.data as PurchaseCourseDataModel?

        bindTitle(model?.title)
        bindViewAll(model?.viewAll)

        getHeading()?.text = model?.heading
        getDescription()?.text = model?.description
        // An empty or null description hides the view rather than leaving blank space.
        getDescription()?.visibility = visibilityOf(model?.description?.isNotEmpty())

        getHeading()?.let { heading ->
            ViewUtils.setTextColorSafe(
                heading,
                model?.headingColor,
                ViewUtils.colorToHex(context, R.color.colorPrimaryText)
            )
        }

        getDescription()?.let { description ->
            ViewUtils.setTextColorSafe(
                description,
                model?.descriptionColor,
                ViewUtils.colorToHex(context, R.color.colorSecondaryText)
            )
        }

        // The background is shown only for a non-empty image URL; a null URL hides it and skips
        // the load below.
        getClBackground()?.visibility = visibilityOf(model?.bgImage?.isNotEmpty())
        model?.bgImage?.let { imageUrl ->
            ViewUtils.loadImageWithFallback(
                getClBackground(),
                imageUrl,
                R.drawable.course_placeholder
            )
        }

        getDescription()?.text = model?.description

        val adapter = PurchaseCoursePagerAdapter(
            context = context,
            cardArray = model?.cards,
            cacheKey = option.cacheKey,
            itemPosition = absoluteAdapterPosition
        )
        adapter.setSourceScreen(model?.title)

        // The dot count comes from the cards list, so a null list gives zero.
        val count = model?.cards?.size ?: 0
        setDotsVisibility(count)

        getViewPager()?.adapter = adapter
    }
}
