/*
 * Binds a list of student stats cards: heading, subheading, optional emblem icon, and a footer
 * with up to two texts and an icon. A click tracks the card, with failures logged and swallowed.
 * On the coupon student list screen it then copies the card's heading and subheading into its
 * deeplink. Finally it routes that deeplink. A null items list counts as zero items. source is a
 * var that is read at click time and passed to tracking, so it can be set after the adapter is
 * built.
 */
package app.wellenia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import analytics2.WebEngageEvents
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.data.model.wellenia.StatsCard.StatsCardItemModel
import co.edvin.yaakj.R

/**
 * Student Stats Card Adapter
 *
 * Recycler view adapter for student statistics display items.
 * Handles binding of stat data and click tracking.
 *
 * @param context App context
 * @param items Stats list
 * @param screenName Screen name (utilized for tracking decisions)
 * @param sectionId Section identifier
 */
class StatsCardAdapter(
    private val context: Context,
    private val items: ArrayList<StatsCardItemModel>?,
    private val type: Int,
    private val screenName: String?,
    private val sectionId: Int
) : RecyclerView.Adapter<StatsCardAdapter.StatsViewHolder>() {

    private val inflater = LayoutInflater.from(context)
     /**
      * This is read on each click rather than copied at construction, so later assignments take
      * effect.
      */
     var source: String? = null

    /**
     * ViewHolder for stat item.
     * Contains bindings for heading, subheading, and icon.
     */
    inner class StatsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subHeadingView: TextView = itemView.findViewById(R.id.tv_stats)
        val headingView: TextView = itemView.findViewById(R.id.tv_no_stats)
        val iconView: ImageView = itemView.findViewById(R.id.imview1)

        val footerHeadingView1: TextView = itemView.findViewById(R.id.tv_percent)
        val footerHeadingView2: TextView = itemView.findViewById(R.id.tv_tag)
        val footerIconView: ImageView = itemView.findViewById(com.google.android.material.R.id.icon)

        init {
            // The holder passes itself, so the position is resolved at click time.
            itemView.setOnClickListener { view -> handleClick(this, view) }
        }

        fun handleClick(holder: StatsViewHolder, v: View) {
            // item is null when the items list is null. The null-safe reads below then send null
            // fields to tracking.
            val item = items?.get(holder.absoluteAdapterPosition)

            // Click tracking; failures are logged
            try {
                // Only non-null heading and subheading are added to the custom properties.
                val customProps = HashMap<String, Any>().apply {
                    item?.heading?.let { put("heading", it) }
                    item?.subHeading?.let { put("sub_heading", it) }
                }

                // Because tracking sits inside try/catch, a tracking failure never stops the
                // deeplink handling below.
                WebEngageEvents.trackCardClick(
                    context,
                    holder.absoluteAdapterPosition,
                    sectionId,
                    "stats_card",
                    null,
                    item?.deeplink,
                    null,
                    source,
                    screenName,
                    customProps
                )
            } catch (e1: Exception) {
                ErrorLogger.logException(e1)
            }

            // Student list deeplink handling
            if (screenName?.equals(
                    "coupon_student_list_cache",
                    ignoreCase = true
                ) == true
            ) {
                // The match ignores case, so for example "Coupon_Student_List_Cache" qualifies.
                // Because the same deeplink object is read again below, these values go out with
                // the routed deeplink.
                val services = items?.get(holder.absoluteAdapterPosition)?.deeplink
                // Calling toString on a null heading or subheading stores the text "null", not
                // null.
                services?.paramFour = items?.get(holder.absoluteAdapterPosition)?.heading.toString()
                services?.paramFive = items?.get(holder.absoluteAdapterPosition)?.subHeading.toString()
            }

            // Deeplinking
            val deeplink = items?.get(holder.absoluteAdapterPosition)?.deeplink
            // Nothing is routed when the item has no deeplink.
            deeplink?.let {
                DeeplinkRouter.routeDeeplink(context, it, null)
            }
        }
    }

    /**
     * Creates new ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsViewHolder {
        val view = inflater.inflate(R.layout.stats_item, parent, false)
        return StatsViewHolder(view)
    }

    /**
     * Returns total item count
     */
    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Binds data to ViewHolder
     */
    override fun onBindViewHolder(holder: StatsViewHolder, position: Int) {
        val item = items?.get(position)

        // Heading and subheading are assigned even when null, which clears text left over from a
        // recycled holder.
        holder.headingView.text = item?.heading
        holder.subHeadingView.text = item?.subHeading

        val footer = item?.footer
        // heading1 is set here unconditionally. Its visibility and colour are decided further
        // down.
        holder.footerHeadingView1.text = footer?.heading1

        // Both branches set visibility, because a recycled holder may have been hidden or shown by
        // an earlier item.
        if (!footer?.heading2.isNullOrEmpty()) {
            holder.footerHeadingView2.visibility = View.VISIBLE
            holder.footerHeadingView2.text = footer?.heading2

            // The footer's headingColor2 is applied with a fallback colour string for this label.
            ViewUtils.setTextColorSafe(
                holder.footerHeadingView2,
                footer?.headingColor2,
                "#99000000"
            )

        } else {
            holder.footerHeadingView2.visibility = View.GONE
        }

        // The same show-or-hide rule as heading2 applies, with its own fallback colour.
        if (!footer?.heading1.isNullOrEmpty()) {
            holder.footerHeadingView1.visibility = View.VISIBLE
            holder.footerHeadingView1.text = footer?.heading1

            ViewUtils.setTextColorSafe(
                holder.footerHeadingView1,
                footer?.headingColor1,
                "#00E700"
            )

        } else {
            holder.footerHeadingView1.visibility = View.GONE
        }

        // The footer icon is loaded only for a non-empty URL and hidden otherwise.
        if (!footer?.iconUrl.isNullOrEmpty()) {
            holder.footerIconView.visibility = View.VISIBLE
            ViewUtils.loadImageWithFallback(holder.footerIconView, footer?.iconUrl, null)
        } else {
            holder.footerIconView.visibility = View.GONE
        }

        // The emblem icon follows the same rule: it is hidden when the item, its emblem or the
        // icon URL is null or empty.
        if (!item?.emblem?.icon.isNullOrEmpty()) {
            holder.iconView.visibility = View.VISIBLE
            ViewUtils.loadImageWithFallback(holder.iconView, item?.emblem?.icon, null)
        } else {
            holder.iconView.visibility = View.GONE
        }
    }
}
