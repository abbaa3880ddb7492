/*
 * Shows a horizontal list of course cards, with an optional trailing "view all" button, in a
 * RecyclerView. The item count and view type both check whether the card's view-all deeplink is
 * set, which decides if the footer row exists. Binding fills each course row from its item model
 * and shows or hides its emblem, tag, like, price and status sections. Clicks on a row, on the
 * status area or on the footer open deeplinks through DeeplinkRouter. A row click also sends a
 * card-click analytics event and then asks the callback to show a dialog.
 */
package app.wellenia

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import analytics2.WebEngageEvents
import app.constants.AppConstants
import app.constants.ErrorLogger
import app.constants.DeeplinkRouter
import app.constants.ViewUtils
import app.syribex.WelleNiaView
import co.valmera.app.data.model.wellenia.AlsaLioCard.AlsaLioCardModel
import co.valmera.app.data.model.wellenia.AlsaLioItemModel
import co.edvin.yaakj.R

import java.util.HashMap

/**
 * The click and param sources are copied onto each clicked item's deeplink and passed to the
 * analytics event. listPosition is sent to analytics as the list's position, alongside the row's
 * own position.
 */
class AlsaLioAdapter(
    private val context: Context,
    private val items: ArrayList<AlsaLioItemModel>?,
    private val clickSource: String?,
    private val paramSource: String?,
    private val callback: WelleNiaView,
    private val listPosition: Int
) :
    RecyclerView.Adapter<AlsaLioAdapter.BaseViewHolder>() {

    /**
     * Passed as-is to callback.showDialog on every row click; it stays null unless the caller sets
     * it.
     */
    var source: String? = null
    /**
     * Read by getItemCount and getItemViewType to decide whether a footer row exists. A caller
     * that changes it after the list is shown must notify the adapter so the count and types
     * agree.
     */
    var card: AlsaLioCardModel? = null

    companion object {}

    /**
     * With 5 items and a view-all deeplink this returns 6, and without the deeplink it returns 5.
     * A null item list gives 0 either way, so no footer is shown.
     */
    override fun getItemCount(): Int {
        // one extra row for the "view all" footer when the card has a deeplink
        return if (card?.viewAll?.deeplink != null) {
            items?.size?.plus(1) ?: 0
        } else {
            items?.size ?: 0
        }
    }

    /**
     * View type 1 marks the footer, which can only be the position just past the last item: with 5
     * items, position 5. Every other position gets the default type from the superclass, which
     * onCreateViewHolder treats as a course row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (card?.viewAll?.deeplink != null && items != null && position == items.size) 1 else super.getItemViewType(
            position
        )
    }

    /**
     * The work is chosen by holder class, not by position. A footer holder only gets its button
     * wired, while a course holder is filled from the item at its position.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is FooterViewHolder) {
            holder.viewAll.visibility = View.VISIBLE
            // Uses the card's view-all deeplink that is current at click time, not at bind time.
            holder.viewAll.setOnClickListener(::onViewAllClick)
        } else if (holder is CourseViewHolder) {
            // Nothing is bound when the item list is null or the element at this position is null.
            items?.get(position)?.let { it ->
                val dynamicDrawable = ErrorLogger.getResourceDrawable(R.drawable.bg_left_label_triangle, context)
                // Set data to views
                holder.emblemText.text = it.emblem?.text
                holder.subheading.text = it.subHeading
                holder.likeText.text = it.likeEmblem?.text
                holder.priceText.text = it.priceText
                holder.strikePriceText.text = it.strikeThroughPriceText
                // The strike-through flag is set on every bind, so even recycled holders show the
                // struck price.
                holder.strikePriceText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                holder.offPercentText.text = it.percentageText
                holder.leftLabelText.text = it.tag?.heading
                holder.heading.text = it.heading
                // Only a faded value of "1" dims the row; any other, null or empty, shows it at
                // full alpha, also in a recycled holder that was dimmed.
                if (it.faded?.isNotEmpty() == true) {
                    when (it.faded) {
                        "1" -> {
                            holder.itemView.alpha = 0.7f
                        }
                        else -> holder.itemView.alpha = 1.0f
                    }
                } else holder.itemView.alpha = 1.0f
                // The course placeholder is shown while the image loads, and the image is drawn
                // with a corner radius of 8.
                ViewUtils.loadRoundedImage(
                    holder.thumbnail,
                    it.imageUrl,
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        R.drawable.course_placeholder
                    ),
                    8f
                )
                ViewUtils.loadUniversalImage(
                    holder.likeIcon,
                    it.likeEmblem?.icon,
                )
                ViewUtils.loadUniversalImage(holder.emblemIcon, it.emblem?.icon)
                ViewUtils.loadUniversalImage(holder.subheadingIcon, it.subHeadingIcon)

                // The emblem is shown only when its text is non-empty. Its text color falls back to
                // "#333333" when the emblem's color is missing or cannot be parsed.
                when (it.emblem != null && !it.emblem!!.text.isNullOrEmpty()) {
                    true -> {
                        holder.emblemLayout.visibility = View.VISIBLE
                        ViewUtils.setTextColorSafe(holder.emblemText, it.emblem!!.color, "#333333")
                    }

                    false -> holder.emblemLayout.visibility = View.GONE
                }
                // Set visibility for left_tagLayout
                when (!it.tag?.heading.isNullOrEmpty()) {
                    true -> {
                        holder.leftLabelLayout.visibility = View.VISIBLE
                        ViewUtils.setBackgroundWithColor(
                            dynamicDrawable,
                            holder.leftLabelTriangle,
                            it.tag?.bgTriangleColor,
                            "#000000"
                        )
                        ViewUtils.setBackgroundColorSafe(holder.leftLabelText, it.tag?.bgColor, "#FF5454")
                        ViewUtils.setTextColorSafe(holder.leftLabelText, it.tag?.color, "#FF5454")
                    }

                    false -> holder.leftLabelLayout.visibility = View.GONE
                }
                // like emblem
                // like emblem and status visibility check
                when (it.likeEmblem != null) {
                    true -> {

                        when (it.likeEmblem?.icon.isNullOrEmpty()) {
                            true -> when (it.likeEmblem?.text.isNullOrEmpty()) {
                                true -> holder.likeStatusLayout.visibility = View.GONE
                                false -> holder.likeStatusLayout.visibility = View.VISIBLE
                            }

                            false -> holder.likeStatusLayout.visibility = View.VISIBLE
                        }
                    }

                    false -> holder.likeStatusLayout.visibility = View.GONE
                }
                // emblem layout background
                val shapeDrawable =
                    ErrorLogger.getResourceDrawable(R.drawable.shape_rectangle_filled_white_radius_2, context)

                ViewUtils.setBackgroundWithColor(
                    shapeDrawable,
                    holder.emblemLayout,
                    it.emblem?.bgColor,
                    "#ffffff"
                )

                // price visibility checks
                when (it.priceText?.isNotEmpty() == true) {
                    true -> holder.priceLayout.visibility = View.VISIBLE
                    false -> holder.priceLayout.visibility = View.GONE
                }
                // status check
                val status = it.status
                // A status shows only with non-empty text. The click listener is set only when the
                // deeplink has a non-empty screen; a shown status clears it first, so a recycled
                // holder does not keep an earlier item's listener.
                if (status != null && !status.text.isNullOrEmpty()) {
                    holder.statusLayout.visibility = View.VISIBLE
                    holder.statusText.text = status.text
                    holder.statusLayout.setOnClickListener(null)
                    status.deeplink?.let { deeplink ->
                        if (!deeplink.screen.isNullOrEmpty()) {
                            holder.statusLayout.setOnClickListener { view -> onStatusClick(it, view) }
                        }
                    }
                } else {
                    holder.statusLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only view type 1 inflates the footer layout. Any other value inflates a course row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == 1) {
            val itemView =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.course_listing_footer, parent, false)
            FooterViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_course_listing, parent, false)
            CourseViewHolder(itemView)
        }
    }

    /**
     * A common base lets the adapter hold both footer and course holders under one type.
     */
    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Holds only the view-all button; its listener is attached in onBindViewHolder.
     */
    inner class FooterViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val viewAll: AppCompatButton = itemView.findViewById(R.id.viewAll)
    }

    /**
     * Declared inner so its click handler can read the adapter's items, context, sources and
     * callback.
     */
    inner class CourseViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.img_Thumbnail)
        val likeIcon: ImageView = itemView.findViewById(R.id.img_Like)
        val emblemIcon: ImageView = itemView.findViewById(R.id.img_emblem_icon)
        val subheadingIcon: ImageView = itemView.findViewById(R.id.img_subheading_icon)
        val statusIcon: ImageView = itemView.findViewById(R.id.img_status_icon)
        val emblemText: TextView = itemView.findViewById(R.id.tv_emblem_text)
        val heading: TextView = itemView.findViewById(R.id.heading)
        val subheading: TextView = itemView.findViewById(R.id.tv_subheading)
        val likeText: TextView = itemView.findViewById(R.id.tv_like)
        val priceText: TextView = itemView.findViewById(R.id.tv_price_text)
        val strikePriceText: TextView = itemView.findViewById(R.id.tv_striked_price_text)
        val offPercentText: TextView = itemView.findViewById(R.id.tv_off_percent_text)
        val leftLabelText: TextView = itemView.findViewById(R.id.tv_left_label_text)
        val statusText: TextView = itemView.findViewById(R.id.tv_status_text)
        val leftLabelTriangle: TextView = itemView.findViewById(R.id.iv_left_label_triangle)
        val courseTitle: LinearLayout = itemView.findViewById(R.id.course_title)
        val subheadingLayout: LinearLayout = itemView.findViewById(R.id.ll_subheading)
        val emblemLayout: LinearLayout = itemView.findViewById(R.id.ll_emblem)
        val statusLayout: LinearLayout = itemView.findViewById(R.id.ll_status)
        val priceLayout: LinearLayout = itemView.findViewById(R.id.price_layout)
        val leftLabelLayout: LinearLayout = itemView.findViewById(R.id.ll_left_label)
        val likeStatusLayout: LinearLayout = itemView.findViewById(R.id.ll_like_status)

        init {
            // Attached once when the holder is created. The clicked item is looked up by the
            // holder's current position at click time, so rebinding to another item needs no new
            // listener.
            itemView.setOnClickListener(::onItemClick)
        }

        /**
         * Runs in a fixed order: route the item's deeplink if it has one, then send the analytics
         * event, then always call the callback's showDialog. A failure while building or sending
         * the event is caught and logged, so the dialog call still happens.
         */
        private fun onItemClick(view: View) {
            val courseModel = items?.get(absoluteAdapterPosition)
            val item =
                items?.get(absoluteAdapterPosition)
            item?.let { it1 ->
                it1.deeplink?.let { it2 ->
                    it2.clickSource = ViewUtils.getAnalyticsScreenName(paramSource, this@AlsaLioAdapter.clickSource)
                    it2.paramSource = paramSource
                    DeeplinkRouter.routeDeeplink(context, it2, null)
                }
            }
            try {
                // A key is added only when its field is non-null, so the map may be empty, for
                // example when every field is null.
                val cardDetails = HashMap<String, Any>()
                courseModel?.heading?.let { cardDetails["heading"] = it }
                courseModel?.subHeading?.let { cardDetails["sub_heading"] = it }
                courseModel?.priceText?.let { cardDetails["price_text"] = it }
                courseModel?.imageUrl?.let { cardDetails["image_url"] = it }
                courseModel?.strikeThroughPriceText?.let { cardDetails["strike_through_price_text"] = it }
                courseModel?.percentageText?.let { cardDetails["percentage_text"] = it }
                // Sends the row's adapter position and the list position, with a fixed card name.
                // It passes the item's deeplink after the source fields were set on it above.
                WebEngageEvents.trackCardClick(
                    context,
                    absoluteAdapterPosition,
                    listPosition,
                    "course_listing_filter_sort_1_card",
                    null,
                    courseModel?.deeplink,
                    paramSource,
                    null,
                    clickSource,
                    cardDetails
                )
            } catch (ex: Exception) {
                ErrorLogger.logException(ex)
            }
            // Called even when the item has no deeplink or could not be found.
            callback.showDialog(source, AppConstants.CardType2.COURSE_LISTING_FILTER_SORT_1.name)
        }
    }


    /**
     * Does nothing when the card, its view-all or its deeplink is null.
     */
    private fun onViewAllClick(view: View) {
        card?.viewAll?.deeplink?.let {
            DeeplinkRouter.routeDeeplink(context, it, null)
        }
    }

    /**
     * This listener is attached only after the bind step saw a non-null status with a deeplink
     * that has a non-empty screen. The model is the item captured at bind time, not a position
     * looked up at click time.
     */
    private fun onStatusClick(model: AlsaLioItemModel, view: View) {
        model.status!!.deeplink?.let { DeeplinkRouter.routeDeeplink(context, it, null) }
    }

}
