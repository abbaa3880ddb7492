/*
 * Shows a share card with a title, heading, subheading, image and an optional change row whose
 * text and color come from emblem1. The click handler is attached once in the constructor. On each
 * click it reads the card at the holder's current adapter position from optionsList, so that list
 * must stay in the adapter's order. bind only updates what is displayed.
 */
package app.wellenia.holders

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.constants.DeeplinkRouter
import app.constants.ViewUtils
import app.syribex.SyriBexViewHolder
import co.valmera.app.data.model.wellenia.ShareCard.ShareCardModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.edvin.yaakj.R
import java.util.ArrayList

class KycChangeCardViewHolder(itemView: View, viewType: Int, mContext: Context, optionsList: ArrayList<WelleNiaModel>) :
    SyriBexViewHolder(itemView, viewType, mContext) {

    init {
        itemView.findViewById<View>(R.id.ll_change).setOnClickListener { openShareDeeplink(optionsList, this, mContext, it) }
    }

    override fun bind(option: WelleNiaModel) {
        // When any link of this chain is null, heading and subheading are cleared and the change
        // row is hidden.
        val responseData = option.data?.data as ShareCardModel?
        bindTitle(responseData?.title)
        bindViewAll(responseData?.viewAll)

        heading?.text = responseData?.heading
        subheading?.text = responseData?.subHeading

        val llChange = itemView.findViewById<LinearLayout>(R.id.ll_change)
        val tvChange = itemView.findViewById<TextView>(R.id.tv_change)


        ViewUtils.loadImageWithFallback(itemView.findViewById<ImageView>(R.id.iv_heading), responseData?.imageUrl, null)

        // The change row shows only when emblem1 has non-empty text, which then sets both its
        // label and its color.
        if (!TextUtils.isEmpty(responseData?.emblem1?.text)) {
            llChange.visibility = View.VISIBLE
            tvChange.text = responseData?.emblem1?.text
            ViewUtils.setTextColorSafe(tvChange, responseData?.emblem1?.color, "#009AE0")
        } else {
            llChange.visibility = View.GONE
        }

    }


    companion object {

        private fun openShareDeeplink(optionsList: ArrayList<WelleNiaModel>, holder: KycChangeCardViewHolder, mContext: Context, view: View) {
            // Nothing is routed when the card data, emblem1 or its deeplink is null, or when the
            // holder has no adapter position.
            if (holder.absoluteAdapterPosition < 0) return
            // The deeplink is read from optionsList at click time, not from the model last passed
            // to bind.
            optionsList[holder.absoluteAdapterPosition].data?.let { (it.data as ShareCardModel?)?.emblem1?.deeplink?.let(
                ok@{ deeplink -> DeeplinkRouter.routeDeeplink(mContext, deeplink) }
            )
            }
        }
    }


}
