/*
 * Renders a promotional card with an optional image, background, heading icon, emblem action and
 * cross icon. init finds the emblem text and cross views and wires them to two companion handlers.
 * Both handlers read the EzCredCardModel from optionsList at the holder's current position.
 * Tapping the emblem text tracks an "ez_credit_card" click and routes the emblem deeplink. Tapping
 * the cross icon hides it and routes the emblem1 deeplink with no tracking. bind sets each
 * optional view to VISIBLE or GONE depending on whether its source string is empty.
 */
package app.wellenia.holders

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import analytics2.WebEngageEvents
import app.constants.DeeplinkRouter
import app.constants.ViewUtils
import app.syribex.SyriBexViewHolder
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.valmera.app.data.model.wellenia.ezcred.EzCredCardModel
import co.edvin.yaakj.R
import java.util.ArrayList
import java.util.HashMap

class EzCredCardViewHolder(
    itemView: View,
    viewType: Int,
    context: Context,
    optionsList: ArrayList<WelleNiaModel>
) : SyriBexViewHolder(itemView, viewType, context) {


    /**
     * Looked up from R.id.ivCrossIcon in init; bind shows it only when emblem1 has an icon.
     */
    var crossIcon: ImageView? = null

    init {
        emblemText = itemView.findViewById<AppCompatTextView>(R.id.tv_emblem)
        crossIcon = itemView.findViewById<ImageView>(R.id.ivCrossIcon)
        // Each lambda passes this holder, so the handler reads the adapter position at click time
        // rather than at construction.
        emblemText?.setOnClickListener { onEzCardClick(optionsList,this,context,it) }
        crossIcon?.setOnClickListener { onEzCardEmblemClick(optionsList,this,context,it) }
    }

    companion object {
        fun onEzCardClick(
            optionsList: ArrayList<WelleNiaModel>, holder: EzCredCardViewHolder,
            context: Context, it: View
        ) {
            // With a nullable cast, a null payload gives null data: the click is still tracked,
            // with an empty map and no deeplink, and nothing is routed. A payload of another type
            // throws ClassCastException.
            val data = optionsList[holder.absoluteAdapterPosition].data?.data as EzCredCardModel?

            val tagValueData = HashMap<String, Any>()
            data?.heading?.let { tagValueData["heading"] = it }
            data?.subHeading?.let { tagValueData["sub_heading"] = it }
            data?.imageUrl?.let { tagValueData["image_url"] = it }
            // Only non-null fields are put in the map, so the tracking call gets only keys that
            // have values.
            data?.emblem?.text?.let { tagValueData["text"] = it}

            WebEngageEvents.trackCardClick(
                context,
                -1,
                holder.absoluteAdapterPosition,
                "ez_credit_card",
                null,
                data?.emblem?.deeplink,
                null,
                data?.title,
                optionsList[holder.absoluteAdapterPosition].cacheKey, tagValueData
            )
            data?.emblem?.deeplink?.let { DeeplinkRouter.routeDeeplink(context, it, null) }
        }

        fun onEzCardEmblemClick(
            optionsList: ArrayList<WelleNiaModel>,
            holder: EzCredCardViewHolder,
            context: Context,
            it: View
        ) {
            // The cross icon hides itself once tapped.
            it.visibility = View.INVISIBLE
            // Unlike the emblem text handler, this path records no tracking event and only routes
            // emblem1's deeplink.
            val data = optionsList[holder.absoluteAdapterPosition].data?.data as EzCredCardModel?
            data?.emblem1?.deeplink?.let { DeeplinkRouter.routeDeeplink(context, it, null) }
        }
    }

    override fun bind(option: WelleNiaModel) {
        // If data is null, let skips every step, and each view keeps its state from an earlier
        // bind.
        val data = (option.data?.data as EzCredCardModel?)
        data?.let {
            // TextUtils.isEmpty treats null and "" alike, so a missing URL hides the view with
            // GONE and collapses its space instead of leaving a blank area.
            if (!TextUtils.isEmpty(it.imageUrl)){
                image?.visibility = View.VISIBLE
                ViewUtils.loadImageWithFallback(image, it.imageUrl, null)
            }else{
                image?.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(it.bgImageUrl)){
                bgImage?.visibility = View.VISIBLE
                ViewUtils.loadImageWithFallback(bgImage, it.bgImageUrl, null)
            }else{
                bgImage?.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(it.headingIcon)){
                headingIcon?.visibility = View.VISIBLE
                ViewUtils.loadImageWithFallback(headingIcon, it.headingIcon, null)
            }else{
                headingIcon?.visibility = View.GONE
            }

            // This branch tests bgImageUrl and switches bgImage, so the result for bgImage matches
            // the check above.
            if (!TextUtils.isEmpty(it.bgImageUrl)){
                bgImage?.visibility = View.VISIBLE
                ViewUtils.loadImageWithFallback(bgImage, it.bgImageUrl, null)
            }else{
                bgImage?.visibility = View.GONE
            }

            // The emblem icon is tinted from emblem.color together with a second color string, the
            // same pair that colors the emblem text at the end of bind.
            if (it.emblem?.icon.isNullOrEmpty().not()){
                ViewUtils.loadImageWithFallback(emblemIconImage, it.emblem?.icon, null)
                emblemIconImage?.apply {
                    ViewUtils.setColorFilterSafe(this, it.emblem?.color, "#009AE0")
                }
                emblemIconImage?.visibility = View.VISIBLE
            }else{
                emblemIconImage?.visibility = View.GONE
            }

            // Every bind shows the cross icon again when emblem1 has an icon. This undoes the
            // INVISIBLE set by a tap if the row is rebound.
            if (TextUtils.isEmpty(it.emblem1?.icon).not()){
                ViewUtils.loadImageWithFallback(crossIcon, it.emblem1?.icon, null)
                crossIcon?.visibility = View.VISIBLE
            }
            else{
                crossIcon?.visibility = View.GONE
            }

            bindTitle(it.title)
            heading?.text = it.heading
            subheading?.text = it.subHeading
            emblemText?.text = it.emblem?.text
            emblemText?.let { view -> ViewUtils.setTextColorSafe(view, it.emblem?.color, "#009AE0") }

        }

    }

}
