/*
 * Binds a list of card models into RecyclerView rows that each show a heading, sub-heading, image
 * and either accept/reject buttons or an accepted/rejected emblem. onCreateViewHolder inflates a
 * row, CardViewHolder wires its click listeners once, and onBindViewHolder fills the text and
 * image and picks buttons or emblem from the adapter-wide responseStatus. Clicking the row sends
 * an analytics event and then routes the card's CTA deeplink. Accepting or rejecting swaps the
 * buttons for the emblem in place, routes the deeplink with an input flag set, and reports 1 or 2
 * through updateUserResponse.
 */
package app.wellenia

import analytics2.WebEngageEvents
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.edvin.yaakj.R
import com.google.gson.JsonObject

/**
 * Adapter for the carousel_cards_with_text_3 layout.
 * Cards show heading, subHeading and image, with accept/reject buttons:
 * - On accept: sets input=true on the card's deeplink and routes to it
 * - On reject: sets input=false on the card's deeplink and routes to it
 * The chosen response is reported through updateUserResponse (1 = accepted, 2 = rejected).
 */
class CarouselWithTextThreeAdapter(
    private val mContext: Context,
    private val cards: ArrayList<CardResponseModel>?,
    val updateUserResponse: (Int) -> Unit,
    private var responseStatus: Int,
    private val sourceName: String?,
    private val sourceType: Int,
) : RecyclerView.Adapter<CarouselWithTextThreeAdapter.CardViewHolder>() {

    /**
     * Built once from the constructor context and reused for every row that onCreateViewHolder
     * inflates.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    var sourceScreen: String? = null

    /**
     * A null card list gives zero rows, so nothing is bound or clicked.
     */
    override fun getItemCount(): Int = cards?.size ?: 0

    /**
     * Inner so it can read cards, mContext, sourceType and sourceName from the adapter; each view
     * is looked up once per holder and reused on every rebind.
     */
    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val headingView: TextView = itemView.findViewById(R.id.heading)
        val subHeadingView: TextView = itemView.findViewById(R.id.subHeading)
        val imageView: ImageView = itemView.findViewById(com.google.android.material.R.id.image)

        private val acceptView: ImageView = itemView.findViewById(R.id.iv_accept)
        private val rejectView: ImageView = itemView.findViewById(R.id.iv_reject)
        val acceptRejectLayout: LinearLayout = itemView.findViewById(R.id.ll_accept_reject)
        val emblemView: TextView = itemView.findViewById(R.id.tv_emblem)

        /**
         * Listeners are set once per holder and look the card up by absoluteAdapterPosition at
         * click time, so a recycled holder acts on the card at its current position.
         */
        init {
            itemView.setOnClickListener { onCardClick() }
            acceptView.setOnClickListener { onAcceptClick() }
            rejectView.setOnClickListener { onRejectClick() }
        }

        private fun onCardClick() {
            // Tracking has its own try, so an analytics error is only logged and the deeplink
            // below still routes.
            try {
                val item = cards?.get(absoluteAdapterPosition)
                // Only non-null fields are added, e.g. a card with a heading but no sub-heading or
                // image yields just {heading}.
                val attrs = HashMap<String, Any>()
                item?.heading?.let { attrs["heading"] = it }
                item?.subHeading?.let { attrs["sub_heading"] = it }
                item?.imageUrl?.let { attrs["image_url"] = it }

                WebEngageEvents.trackCardClick(
                    mContext,
                    absoluteAdapterPosition,
                    sourceType,
                    "carousel_cards_with_text_3_card",
                    item?.cta,
                    item?.cta?.deeplink,
                    null,
                    item?.title,
                    sourceName,
                    attrs
                )
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }

            // The card is read again outside the try; a card with no CTA deeplink is tracked but
            // opens nothing.
            val item = cards?.get(absoluteAdapterPosition)
            val deeplink = item?.cta?.deeplink
            if (deeplink != null) {
                DeeplinkRouter.routeDeeplink(mContext, deeplink, null)
            }
        }

        private fun onAcceptClick() {
            // The buttons are hidden before routing, so the choice shows on this row at once
            // without a rebind.
            acceptRejectLayout.visibility = View.GONE
            emblemView.visibility = View.VISIBLE
            emblemView.text = ValmeraApplication.context.getString(R.string.accepted)

            val item = cards?.get(absoluteAdapterPosition)
            val deeplink = item?.cta?.deeplink
            if (deeplink != null) {
                // The deeplink's variables are replaced, not merged, with a single input flag:
                // true here, false on reject.
                val requestParams = JsonObject()
                requestParams.addProperty("input", true)
                deeplink.variables = requestParams
                DeeplinkRouter.routeDeeplink(mContext, deeplink, null)
            }

            // Reported even when the card has no deeplink, so the caller learns of the choice
            // either way.
            updateUserResponse.invoke(1)
        }
        /**
         * Same steps as onAcceptClick, with the rejected emblem, input=false and response code 2.
         */
        private fun onRejectClick() {
            acceptRejectLayout.visibility = View.GONE
            emblemView.visibility = View.VISIBLE
            emblemView.text = ValmeraApplication.context.getString(R.string.rejected)

            val item = cards?.get(absoluteAdapterPosition)
            val deeplink = item?.cta?.deeplink
            if (deeplink != null) {
                val requestParams = JsonObject()
                requestParams.addProperty("input", false)
                deeplink.variables = requestParams
                DeeplinkRouter.routeDeeplink(mContext, deeplink, null)
            }

            updateUserResponse.invoke(2)
        }


    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val item = cards?.get(position)
        item?.let {
            holder.run {
                headingView.text = it.heading
                subHeadingView.text = it.subHeading

                ViewUtils.loadUserPlaceholder(
                    imageView,
                    it.imageUrl,
                    it.heading
                )

                // One responseStatus covers every row: 1 shows the accepted emblem on all cards, 2
                // the rejected one, zero or below shows the buttons, and any other positive value
                // leaves both views as the recycled row last had them.
                if (responseStatus > 0) {
                    if(responseStatus == 1) {
                        emblemView.visibility = View.VISIBLE
                        emblemView.text = ValmeraApplication.context.getString(R.string.accepted)
                        acceptRejectLayout.visibility = View.GONE
                    } else if(responseStatus == 2) {
                        emblemView.visibility = View.VISIBLE
                        emblemView.text = ValmeraApplication.context.getString(R.string.rejected)
                        acceptRejectLayout.visibility = View.GONE
                    }
                } else {
                    emblemView.visibility = View.GONE
                    acceptRejectLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = inflater.inflate(R.layout.item_carousel_with_text_three, parent, false)
        return CardViewHolder(view)
    }
}
