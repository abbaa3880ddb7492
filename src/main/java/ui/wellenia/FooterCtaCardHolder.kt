/*
 * Binds a card section that shows a heading, a see-all link, a vertical list of course cards and
 * an optional footer call-to-action. bind reads the section model and applies the heading, a
 * background color with a white fallback and the footer. It then attaches a new CourseCardAdapter
 * on each bind. Tapping the footer routes its deeplink.
 */
package ui.wellenia

import android.content.Context
import android.view.View
import android.widget.TextView
import app.constants.ErrorLogger
import app.constants.DeeplinkRouter
import app.constants.ViewUtils
import app.syribex.SyriBexViewHolder
import app.syribex.WelleNiaView
import app.wellenia.CourseCardAdapter
import app.payment.di.isNotEmpty
import app.payment.di.makeGone
import app.payment.di.makeVisible
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.revampModels.SyriBexCommonDataModel
import co.edvin.yaakj.R

class FooterCtaCardHolder(
    itemView: View,
    viewType: Int,
    mContext: Context,
    private var adapterCallback: WelleNiaView
) : SyriBexViewHolder(itemView, viewType, mContext) {

    private var lineView: View? = itemView.findViewById(R.id.vw_line)
    private var footerText: TextView? = itemView.findViewById(R.id.tv_footer)

    init {
        // The layout manager is set once per holder here, while the adapter is replaced on every
        // bind.
        recyclerView?.layoutManager = createVerticalLayoutManager(mContext)
    }

    override fun bind(option: WelleNiaModel) {
        // If the payload is another type, data is null and each bind step receives nulls.
        val data = option.data?.data as? SyriBexCommonDataModel

        bindHeading(data?.heading, data?.headingColor)
        bindSeeAll(data?.viewAll, data?.heading)
        bindFooter(data?.viewAllBottom)

        rootConstraintLayout?.let {
            ViewUtils.setBackgroundColorSafe(
                it,
                data?.bgColor,
                ViewUtils.colorToHex(context, com.otpless.R.color.white)
            )
        }

        val adapter = CourseCardAdapter(context, data?.cards, adapterCallback)
        adapter.setSourceType(data?.heading)
        recyclerView?.adapter = adapter
    }

    private fun bindFooter(footerViewAll: CTAModel?) {
        // The footer and its divider show only when the CTA text is not empty. Otherwise both are
        // hidden.
        if (isNotEmpty(footerViewAll?.text)) {
            footerViewAll?.let {
                lineView?.makeVisible()
                footerText?.makeVisible()

                footerText?.text = it.text
                footerText?.setOnClickListener { view -> onViewAllClicked(it, view) }

                footerText?.apply {
                    // Text and background colors are applied only when the model supplies them,
                    // and each falls back to the primary color.
                    if (isNotEmpty(it.color)) {
                        ViewUtils.setTextColorSafe(this, it.color, ViewUtils.colorToHex(this@FooterCtaCardHolder.context, R.color.colorPrimary))
                    }

                    if (isNotEmpty(it.bgColor)) {
                        val backgroundDrawable = ErrorLogger.getResourceDrawable(R.drawable.shape_rectangle_filled_primary_r8, this@FooterCtaCardHolder.context)
                        ViewUtils.setBackgroundWithColor(backgroundDrawable, this, it.bgColor, ViewUtils.colorToHex(this@FooterCtaCardHolder.context, R.color.colorPrimary))
                    }
                }
            }
        } else {
            lineView?.makeGone()
            footerText?.makeGone()
        }
    }

    private fun onViewAllClicked(footerViewAll: CTAModel, view: View?) {
        // A CTA with no deeplink does nothing when tapped.
        footerViewAll.deeplink?.let { DeeplinkRouter.routeDeeplink(context, it, null) }
    }

}
