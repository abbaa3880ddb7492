/*
 * Turns a nullable list of listing items into payment carousel cards for a RecyclerView.
 * onCreateViewHolder inflates item_payment_card, and the view holder looks up its eight text views
 * once. onBindViewHolder fills the headings and footer lines, then shows up to two emblems, each
 * styled with its own text colour and background. A tap logs a card-click event that carries
 * screenName and sectionPosition, then routes the item's deeplink if one is present.
 */
package app.wellenia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics2.WebEngageEvents
import app.constants.DeeplinkRouter
import app.constants.drawableSafe
import app.constants.logError
import app.constants.setBackgroundWithColor
import app.constants.setTextColorSafe
import app.payment.di.visibilityOf
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterItemModel
import co.edvin.yaakj.R

class PaymentCardAdapter(
    private val mContext: Context,
    private val items: ArrayList<ListingWithoutFilterItemModel>?,
    private val screenName: String?,
    private val sectionPosition: Int
) : RecyclerView.Adapter<PaymentCardAdapter.PaymentCardViewHolder>() {

    var sortKey: String? = null
    override fun getItemCount(): Int {
        // A null list gives zero rows, so no holder is bound or clicked against a null list.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: PaymentCardViewHolder, position: Int) {
        // If the item at this position is null, the apply block is skipped and nothing is written
        // to the holder.
        val item = items?.get(position)
        // Two drawables from the same outline shape resource are fetched by separate calls, one
        // per emblem. Each is later handed to setBackgroundWithColor with that emblem's background
        // colour.
        val strokeDrawable = drawableSafe(R.drawable.shape_rectangle_filled_white_outline_gray_r17,mContext)
        val bgDrawable = drawableSafe(R.drawable.shape_rectangle_filled_white_outline_gray_r17,mContext)
        item?.apply {
            holder.headingView.text = heading
            holder.subHeadingView.text = subHeading
            holder.footerHeading1View.text = footer?.heading1
            holder.footerSubHeading1View.text = footer?.subHeading1
            holder.footerHeading2View.text = footer?.heading2
            holder.footerSubHeading2View.text = footer?.subHeading2

            // A missing emblem or missing text becomes an empty string, which decides both
            // visibility and whether the emblem is filled in. For example, emblem1 = null gives
            // "", so visibilityOf gets false and no text, text colour or background is set.
            val emblemText =
                footer?.emblem1?.text
                    ?: ""
            // Visibility is assigned on every bind from this check, so a recycled holder's emblem
            // state is always overwritten.
            holder.emblem1View.visibility = (emblemText.isNotEmpty()).visibilityOf
            if (emblemText.isNotEmpty()) {
                holder.emblem1View.text = emblemText

                holder.emblem1View.setTextColorSafe(footer?.emblem1?.color, "#F5A623")
                setBackgroundWithColor(strokeDrawable, holder.emblem1View, footer?.emblem1?.bgColor, "#F5A623")
            }



            // The second emblem follows the same rule with its own text, colours and drawable.
            val emblemText2 =
                footer?.emblem2?.text
                    ?: ""
            holder.emblem2View.visibility = (emblemText2.isNotEmpty()).visibilityOf

            if (emblemText2.isNotEmpty()) {
                holder.emblem2View.text = emblemText2
                holder.emblem2View.setTextColorSafe(footer?.emblem2?.color, "#F5A623")
                setBackgroundWithColor(bgDrawable, holder.emblem2View, footer?.emblem2?.bgColor, "#F5A623")




            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentCardViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_payment_card, parent, false)
        return PaymentCardViewHolder(view)
    }

    /**
     * This is an inner class so the click listener can read the adapter's items, mContext,
     * screenName and sectionPosition directly.
     */
    inner class PaymentCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val heading: TextView = itemView.findViewById(R.id.heading)
        private val subHeading: TextView = itemView.findViewById(R.id.subHeading)
        private val footerHeading1: TextView = itemView.findViewById(R.id.heading1)
        private val footerSubHeading1: TextView = itemView.findViewById(R.id.subHeading1)
        private val footerHeading2: TextView = itemView.findViewById(R.id.heading2)
        private val footerSubHeading2: TextView = itemView.findViewById(R.id.subHeading2)
        private val emblem1:TextView = itemView.findViewById(R.id.emblem1)
        private val emblem2:TextView = itemView.findViewById(R.id.emblem2)


        val emblem1View:TextView
            get() = emblem1
        val emblem2View:TextView
            get() = emblem2
        val headingView: TextView
            get() = heading
        val footerHeading1View: TextView
            get() = footerHeading1
        val footerHeading2View: TextView
            get() = footerHeading2
        val subHeadingView: TextView
            get() = subHeading
        val footerSubHeading1View: TextView
            get() = footerSubHeading1

        val footerSubHeading2View: TextView
            get() = footerSubHeading2

        init {
            // The listener is attached once per holder and resolves the item by
            // absoluteAdapterPosition at tap time, not at bind time.
            itemView.setOnClickListener {
                try {
                    val item = items?.get(absoluteAdapterPosition)
                    // The attributes hold the heading and the sub-heading, each added only when
                    // non-null; both may be absent, leaving the map empty.
                    val eventMap: HashMap<String, String> = HashMap()

                    item?.heading?.let {
                        eventMap["heading"] = it
                    }

                    item?.subHeading?.let {
                        eventMap["sub_heading"] = it
                    }

                    // The event is tagged payment_carousel_card and carries screenName. An
                    // exception while tracking is logged, and the navigation below still runs.
                    WebEngageEvents.trackCardClick(
                        mContext,
                        absoluteAdapterPosition,
                        sectionPosition,
                        "payment_carousel_card",
                        null,
                        item?.deeplink,
                        null,
                        null,
                        screenName,
                        eventMap
                    )
                } catch (e: Exception) {
                    logError(e)
                }
                // Navigation happens only when the item at this position has a non-null deeplink.
                items?.get(absoluteAdapterPosition)?.apply {
                    deeplink?.let { link ->
                        DeeplinkRouter.routeDeeplink(mContext, link)
                    }
                }
            }
        }
    }
}
