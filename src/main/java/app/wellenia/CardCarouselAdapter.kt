/*
 * Binds each card of an ActionCarouselModel into a card view showing its heading, heading colour
 * and icon, and handles taps on it. A tap first reports a card-click analytics event, then routes
 * the card's CTA deeplink if there is one. The cards list is read from the model once and shared
 * by counting, binding and click handling, which look cards up by adapter position.
 */
package app.wellenia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import analytics2.WebEngageEvents
import androidx.recyclerview.widget.RecyclerView
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import app.payment.di.isTrue
import co.valmera.app.data.model.wellenia.ActionCarousel.ActionCarouselModel
import co.edvin.yaakj.R

class CardCarouselAdapter(
    private val mContext: Context,
    private val data: ActionCarouselModel,
    private val sourceName: String?,
    private val sourceId: String?,
    private val sectionPosition: Int,
) : RecyclerView.Adapter<CardCarouselAdapter.CardViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Captured once when the adapter is built; a null list means the adapter shows no items.
     */
    private val cards = data.cards

    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingView: TextView = itemView.findViewById(R.id.heading)
        val iconView: ImageView = itemView.findViewById(R.id.iv_icon)

        init {
            // The listener is set once per holder but reads absoluteAdapterPosition at tap time,
            // so it acts on whichever card the recycled holder currently shows.
            itemView.setOnClickListener {
                // Analytics errors are caught and logged, so navigation below still runs after a
                // tracking failure.
                try {
                    // Keys are added only for non-null values, so a card with a heading but no
                    // image sends a map holding only "heading".
                    val data = hashMapOf<String, Any>().apply {
                        cards?.get(absoluteAdapterPosition)?.heading?.let {
                            put("heading", it) }
                        cards?.get(absoluteAdapterPosition)?.image?.let {
                            put("image_url", it) }
                    }
                    WebEngageEvents.trackCardClick(
                        mContext,
                        absoluteAdapterPosition,
                        sectionPosition,
                        "exam_categories_card",
                        null,
                        cards?.get(absoluteAdapterPosition)?.cta?.deeplink,
                        sourceName,
                        cards?.get(absoluteAdapterPosition)?.title,
                        sourceId,
                        data
                    )
                } catch (ex: Exception) {
                    ErrorLogger.w(ex)
                }
                // Routing is outside the try block, so an exception here is not caught by it.
                cards?.get(absoluteAdapterPosition)?.cta?.let { cta ->
                    cta.deeplink?.let { deeplink ->
                        DeeplinkRouter.routeDeeplink(
                            mContext,
                            deeplink,
                            null
                        )
                        // Web view cards report whether their heading mentions WhatsApp
                        if (deeplink.screen.equals("UTIL_WEBVIEW")) cards[absoluteAdapterPosition]
                            ?.heading?.contains("whatsapp").isTrue()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = inflater.inflate(R.layout.item_major_card_v2, parent, false)
        return CardViewHolder(view)
    }

    override fun getItemCount(): Int = cards?.size ?: 0

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // A null card skips binding, leaving whatever the recycled views already showed.
        val card = cards?.get(position) ?: return
        holder.headingView.text = card.heading
        // Falls back to black when the card's colour is missing or unusable.
        ViewUtils.setTextColorSafe(holder.headingView, card.color, "#000000")
        ViewUtils.loadImageWithFallback(holder.iconView, card.image, null)
    }
}
