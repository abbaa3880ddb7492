/*
 * Shows a focus content card with a heading, subheading and background image, plus a video icon
 * for VIDEO items. The thumbnail click listener is set once in the constructor. At tap time it
 * looks up the model in optionsList by the holder's current adapter position, records a card-click
 * event and routes the model's deeplink if there is one.
 */
package app.wellenia.holders

import android.content.Context
import android.view.View
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import analytics2.WebEngageEvents
import app.syribex.SyriBexViewHolder
import co.valmera.app.data.model.wellenia.FocusContent.FocusContentModel
import co.valmera.app.data.model.wellenia.cards.WelleNiaModel
import co.edvin.yaakj.R
import java.util.ArrayList
import java.util.HashMap

class FocusContentViewHolder(
    itemView: View,
    viewType: Int,
    context: Context,
    optionsList: ArrayList<WelleNiaModel>
) : SyriBexViewHolder(itemView, viewType, context) {

    /**
     * Because the listener is set only once, it cannot capture a single bind's model. It reads
     * optionsList instead, so that list must stay index-aligned with the adapter.
     */
    init {
        itemView.findViewById<View>(R.id.rl_thumbnail).setOnClickListener {
            onFocusContentClick(
                optionsList,
                this,
                context,
                it
            )
        }
    }

    override fun bind(option: WelleNiaModel) {

        val data = option.data?.data as FocusContentModel?

        heading?.text = data?.heading
        subheading?.text = data?.subHeading

        // Show video icon only for VIDEO type
        if (data?.type.equals("VIDEO")) {
            videoIcon?.visibility = View.VISIBLE
        }

        // Load background image
        ViewUtils.loadImageWithFallback(
            mediaImage,
            data?.bgImageUrl,
            null
        )
    }

    companion object {

        fun onFocusContentClick(
            dataList: ArrayList<WelleNiaModel>,
            holder: FocusContentViewHolder,
            context: Context,
            view: View
        ) {

            // absoluteAdapterPosition must be a valid index into dataList when the tap happens.
            val item = dataList[holder.absoluteAdapterPosition]
            val data = item.data?.data as FocusContentModel?

            try {
                val properties = HashMap<String, Any>()
                data?.heading?.let { properties["heading"] = it }
                data?.subHeading?.let { properties["sub_heading"] = it }
                data?.type?.let { properties["type"] = it }

                WebEngageEvents.trackCardClick(
                    context,
                    -1,
                    holder.absoluteAdapterPosition,
                    "focus_content_card",
                    null,
                    data?.deeplink,
                    null,
                    data?.title,
                    dataList[holder.absoluteAdapterPosition].cacheKey,
                    properties
                )
            } catch (e: Exception) {
                ErrorLogger.w(e)
            }

            // Handle deeplink
            data?.deeplink?.let {
                DeeplinkRouter.routeDeeplink(context, it, null)
            }
        }
    }
}
