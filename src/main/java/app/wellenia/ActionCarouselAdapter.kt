/*
 * Binds an action carousel's card list into a RecyclerView of item_major_card rows, each showing a
 * heading and an icon, and turns a tap on a row into an analytics event followed by deeplink
 * navigation. The card list is read once from the carousel model, and the row position indexes
 * into it for both binding and clicks. On a click, tracking runs first inside a try/catch, so a
 * failure there is logged and routing still follows. The values context, source, sourceTitle and
 * sectionId are passed through unchanged to the tracking and routing calls.
 */
package app.wellenia

import analytics2.WebEngageEvents
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import app.payment.di.isTrue
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.edvin.yaakj.R

class ActionCarouselAdapter(
    private val context: Context,
    private val carousel: ActionCarouselModel,
    private val source: String?,
    private val sourceTitle: String?,
    private val sectionId: Int

) : RecyclerView.Adapter<ActionCarouselAdapter.ActionCarouselViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    /**
     * Captured once at construction, so reassigning carousel.cards later is not seen here, though
     * in-place changes to the same list are. A null list gives zero rows.
     */
    private val cards: ArrayList<CardResponseModel?>? = carousel.cards

    inner class ActionCarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingView: TextView = itemView.findViewById(R.id.heading)
        val iconView: ImageView = itemView.findViewById(R.id.iv_icon)

        init {
            // Set once per holder, but the position is read at click time through
            // absoluteAdapterPosition, so a recycled holder reports the row it currently shows.
            itemView.setOnClickListener { view: View? -> this.handleItemClick(view) }
        }

        private fun handleItemClick(view: View?) {
            try {
                // Extra event attributes: the heading and image_url keys are added only when the
                // card has those values, so a card without them sends an empty map.
                val map = HashMap<String, Any>()
                var values: String?
                cards?.get(absoluteAdapterPosition)?.heading?.let {
                    values = it
                    map.put("heading", values!!)
                }
                cards?.get(absoluteAdapterPosition)?.image?.let {
                    values = it
                    map.put("image_url", values!!)
                }

                // Arguments in order are the position, sectionId, a fixed card-type string, null,
                // the card's deeplink, source, the card title, sourceTitle and the attribute map.
                WebEngageEvents.trackCardClick(
                    context,
                    this.absoluteAdapterPosition,
                    sectionId,
                    "action_carousel_card",
                    null,
                    cards?.get(absoluteAdapterPosition)?.cta?.deeplink,
                    source,
                    cards?.get(absoluteAdapterPosition)?.title,
                    sourceTitle,
                    map
                )
            } catch (e: Exception) {
                // Tracking errors stop here, so navigation below still runs.
                ErrorLogger.logError(e)
            }

            // Runs after tracking whether or not tracking succeeded. A null card list skips
            // navigation entirely.
            cards?.let { this.handleConnectDeeplinkNavigation(it[this.absoluteAdapterPosition]) }
        }

        private fun handleConnectDeeplinkNavigation(card: CardResponseModel?) {
            val cta = card?.cta
            // Without a cta and a deeplink there is nothing to route, so such a card is tracked
            // but does not open anything.
            if (cta == null || cta.deeplink == null) {
                return
            }
            cta.deeplink?.let {
                DeeplinkRouter.routeDeeplink(context, it, null)
                if (it.screen.equals("UTIL_WEBVIEW")) {
                    card?.heading?.contains("whatsapp").isTrue()
                }
            }
        }
    }

    override fun getItemCount(): Int = cards?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionCarouselViewHolder {
        val view = inflater.inflate(R.layout.item_major_card, parent, false)
        return ActionCarouselViewHolder(view)
    }

    override fun onBindViewHolder(holder: ActionCarouselViewHolder, position: Int) {
        // Null entries are skipped, so that holder's views keep whatever they were last bound to.
        val card = cards?.get(position)
        if (card != null) {
            holder.headingView.text = card.heading
            // Passes the card's colour string together with "#000000".
            ViewUtils.setTextColorSafe(holder.headingView, card.color, "#000000")
            ViewUtils.loadImageWithFallback(holder.iconView, card.image, null)
        }
    }
}
