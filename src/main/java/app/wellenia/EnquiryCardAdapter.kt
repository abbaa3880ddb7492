/*
 * Turns a nullable list of listing items into enquiry cards for a RecyclerView. onCreateViewHolder
 * inflates item_enquiry_card, and the view holder looks up its eight child views once.
 * onBindViewHolder then copies the heading, sub-heading, footer and status fields of the item at
 * each position into those views. Tapping a card first reports a card-click analytics event tagged
 * with this adapter's sectionPosition, then opens the item's deeplink if it has one.
 */
package app.wellenia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics2.WebEngageEvents
import app.constants.DeeplinkRouter
import app.constants.loadImage
import app.constants.logError
import app.constants.setTextColorSafe
import co.valmera.app.data.model.wellenia.ListingWithoutFilter.ListingWithoutFilterItemModel
import co.edvin.yaakj.R

class EnquiryCardAdapter(
    private val mContext: Context,
    private val items: ArrayList<ListingWithoutFilterItemModel>?,
    private val sectionPosition:Int
) : RecyclerView.Adapter<EnquiryCardAdapter.EnquiryCardViewHolder>() {

    var sortKey:String?=null
    override fun getItemCount(): Int {
        // A null list gives zero rows, so no holder is ever bound or clicked against a null list.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: EnquiryCardViewHolder, position: Int) {
        // Every field below is assigned on each bind, even when the item or a nested field is
        // null, so a recycled holder never keeps text from the card it showed before.
        val item = items?.get(position)
        holder.headingView.text = item?.heading
        holder.subHeadingView.text = item?.subHeading
        holder.footerHeadingView.text = item?.footer?.heading1
        holder.footerSubHeadingView.text = item?.footer?.heading2
        holder.statusTextView.text = item?.status?.text

        // Each colour call passes the colour string from the item together with a fixed hex
        // default chosen for that view.
        holder.statusTextView.setTextColorSafe(item?.status?.color,"#F5A623")
        holder.footerHeadingView.setTextColorSafe(item?.footer?.headingColor1,"#B8E986")
        holder.footerSubHeadingView.setTextColorSafe(item?.footer?.headingColor2,"#009AE0")

        // An icon is shown only for a non-null, non-empty URL. Both branches set visibility
        // because a recycled holder may still be hidden or still show another card's icon; for
        // example, headingIcon1 = "" gives GONE and no image load.
        if (!item?.footer?.headingIcon1.isNullOrEmpty()) {
            holder.footerHeadingIconView.visibility = View.VISIBLE
            holder.footerHeadingIconView.loadImage(item?.footer?.headingIcon1, null)
        } else {
            holder.footerHeadingIconView.visibility = View.GONE
        }

        // The status icon takes its image from status.url under the same show-or-hide rule.
        if (!item?.status?.url.isNullOrEmpty()) {
            holder.statusIconView.visibility = View.VISIBLE
            holder.statusIconView.loadImage(item?.status?.url, null)
        } else {
            holder.statusIconView.visibility = View.GONE
        }

        // The second footer icon URL, headingIcon2, is drawn into subHeadingIconView.
        if (!item?.footer?.headingIcon2.isNullOrEmpty()) {
            holder.subHeadingIconView.visibility = View.VISIBLE
            holder.subHeadingIconView.loadImage(item?.footer?.headingIcon2, null)
        } else {
            holder.subHeadingIconView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnquiryCardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_enquiry_card, parent, false)
        return EnquiryCardViewHolder(view)
    }

    /**
     * This is an inner class so the click listener can read the adapter's items, mContext and
     * sectionPosition directly.
     */
    inner class EnquiryCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val heading: TextView = itemView.findViewById(R.id.tv_heading)
        private val subHeading: TextView = itemView.findViewById(R.id.tv_subheading)
        private val footerSubHeading: TextView = itemView.findViewById(R.id.tv_footer_subheading)
        private val footerHeading: TextView = itemView.findViewById(R.id.tv_footer_heading)
        private val statusText: TextView = itemView.findViewById(R.id.tv_status_text)
        private val statusIcon: ImageView = itemView.findViewById(R.id.img_status_icon)
        private val footerHeadingIcon: ImageView = itemView.findViewById(R.id.img_footer_heading_icon)
        private val subHeadingIcon: ImageView = itemView.findViewById(R.id.img_tv_subheading_icon)


        /**
         * Read-only accessors let onBindViewHolder reach the private views.
         */
        val headingView: TextView
            get() = heading

        val footerHeadingView: TextView
            get() = footerHeading

        val subHeadingView: TextView
            get() = subHeading

        val footerSubHeadingView: TextView
            get() = footerSubHeading

        val statusTextView: TextView
            get() = statusText

        val statusIconView: ImageView
            get() = statusIcon

        val footerHeadingIconView: ImageView
            get() = footerHeadingIcon

        val subHeadingIconView: ImageView
            get() = subHeadingIcon

        init {
            // The listener is attached once per holder and looks up the item by
            // absoluteAdapterPosition at tap time, so it follows whichever row the holder
            // currently shows.
            itemView.setOnClickListener {
                try {
                    val item = items?.get(absoluteAdapterPosition)
                    // Only the heading goes into the event attributes, and only when it is
                    // non-null; otherwise the map stays empty.
                    val eventMap: HashMap<String, Any> = HashMap()

                    item?.heading?.let {
                        eventMap["heading"] = it
                    }
                    // Tracking runs inside try, so an exception here is logged and the deeplink
                    // routing below still runs afterwards.
                    WebEngageEvents.trackCardClick(
                        mContext,
                        absoluteAdapterPosition,
                        sectionPosition,
                        "listing_without_filter_sort_card",
                        null,
                        item?.deeplink,
                        null,
                        null,
                        null,
                        eventMap
                    )
                }catch (e:Exception){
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
