/*
 * Adapts stats tiles to a RecyclerView: onCreateViewHolder inflates the tile layout with the
 * shared inflater, the holder looks up its views once, and onBindViewHolder fills them from the
 * item at that position. Each of the three texts and the footer icon is shown and filled only when
 * its value is non-empty, and the background picks the image URL first, then the background color,
 * else hides the image. The holder's click listener, set once, finds its item at click time, sends
 * a card-click event carrying screenName and source, then routes the item's deeplink.
 */
package app.wellenia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import analytics2.WebEngageEvents
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.colorToHex
import app.constants.loadImageWithFallback
import app.constants.setBackgroundColorSafe
import app.constants.setTextColorSafe
import app.payment.di.isNotEmpty
import app.payment.di.isTrue
import app.payment.di.visibilityOf
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesItem
import com.otpless.R
import java.util.HashMap

class StatsTilesAdapter2(
    mContext: Context,
    private val items: ArrayList<StatsTilesItem>?,
    private val source: String?,
    private val sectionPosition: Int
) : RecyclerView.Adapter<StatsTilesAdapter2.StatsTileViewHolder>() {

    private val context: Context = mContext
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Read when a tile is clicked, not when it is bound, so a value set after binding still
     * reaches the event.
     */
    var screenName: String? = null

    override fun getItemCount(): Int {
        // A null item list gives a count of 0.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: StatsTileViewHolder, position: Int) {
        val statsTilesItem = items?.get(position)

        // Visibility and filling use the same non-empty test; the text is not cleared otherwise,
        // so a recycled holder keeps its old text behind the visibility set here.
        holder.headingText.visibility = visibilityOf(statsTilesItem?.heading.isNotEmpty().isTrue())
        if (statsTilesItem?.heading.isNotEmpty()) {
            holder.headingText.text = statsTilesItem?.heading
            holder.headingText.setTextColorSafe(statsTilesItem?.headingColor, colorToHex(context, R.color.white))
        }
        holder.subHeadingText.visibility = visibilityOf(statsTilesItem?.subHeading.isNotEmpty().isTrue())
        if (statsTilesItem?.subHeading.isNotEmpty()) {
            holder.subHeadingText.text = statsTilesItem?.subHeading
            holder.subHeadingText.setTextColorSafe(statsTilesItem?.subHeadingColor, colorToHex(context, R.color.white))
        }
        holder.subHeading1Text.visibility = visibilityOf(statsTilesItem?.subHeading1.isNotEmpty().isTrue())
        if (statsTilesItem?.subHeading1.isNotEmpty()) {
            holder.subHeading1Text.text = statsTilesItem?.subHeading1
            holder.subHeading1Text.setTextColorSafe(statsTilesItem?.subHeading1Color, colorToHex(context, R.color.white))
        }
        holder.moveForwardIcon.visibility = visibilityOf(statsTilesItem?.footerIcon.isNotEmpty().isTrue())
        if (statsTilesItem?.footerIcon.isNotEmpty()) {
            // No fallback image is passed for the footer icon.
            holder.moveForwardIcon.loadImageWithFallback(statsTilesItem?.footerIcon, null)
        }

        // Image URL wins over color: with both set only the image loads; with only bgColor the
        // color is applied with #FF7B7B as fallback; with neither the image view is gone.
        if (statsTilesItem?.imageUrl.isNotEmpty()) {
            holder.bgImage.visibility = View.VISIBLE
            holder.bgImage.loadImageWithFallback(statsTilesItem?.imageUrl, null)
        } else if (statsTilesItem?.bgColor.isNotEmpty()) {
            holder.bgImage.visibility = View.VISIBLE
            holder.bgImage.setBackgroundColorSafe(statsTilesItem?.bgColor, "#FF7B7B")
        } else {
            holder.bgImage.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsTileViewHolder {
        // Not attached to the parent, since RecyclerView adds the row itself.
        val view = inflater.inflate(co.edvin.yaakj.R.layout.item_dynamic_card_free_content, parent, false)
        return StatsTileViewHolder(view)
    }

    /**
     * Inner so the click listener can read the adapter's items, sectionPosition, source,
     * screenName and context.
     */
    inner class StatsTileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val cardTilesLayout: CardView
        val container: ConstraintLayout
        val bgImage: ImageView
        val headingText: TextView
        val subHeadingText: TextView
        val subHeading1Text: TextView
        val moveForwardIcon: ImageView

        init {
            cardTilesLayout = itemView.findViewById(co.edvin.yaakj.R.id.card_tiles_layout)
            container = itemView.findViewById(co.edvin.yaakj.R.id.ll_container)
            bgImage = itemView.findViewById(co.edvin.yaakj.R.id.iv_bg_image)
            headingText = itemView.findViewById(co.edvin.yaakj.R.id.tv_title_course)
            subHeadingText = itemView.findViewById(co.edvin.yaakj.R.id.tv_sub_heading)
            subHeading1Text = itemView.findViewById(co.edvin.yaakj.R.id.tv_sub_heading_1)
            moveForwardIcon = itemView.findViewById(co.edvin.yaakj.R.id.iv_move_forward)
            itemView.setOnClickListener {
                try {
                    // bindingAdapterPosition is -1 while the holder is not bound to an adapter
                    // position; get then throws and the catch below logs it.
                    val item = items?.get(bindingAdapterPosition)
                    val additional = HashMap<String, Any>()
                    item?.heading?.let { it1 -> additional.put("heading", it1) }
                    item?.subHeading?.let { it1 -> additional.put("sub_heading", it1) }
                    WebEngageEvents.trackCardClick(
                        itemView.context,
                        bindingAdapterPosition,
                        sectionPosition,
                        "stats_tiles_horizontal_card",
                        null,
                        item?.deeplink,
                        null,
                        screenName,
                        source,
                        additional
                    )
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
                // getOrNull turns a -1 or stale position into null, so routing is skipped instead
                // of throwing.
                items?.getOrNull(bindingAdapterPosition)?.deeplink?.let { DeeplinkRouter.routeDeeplink(context, it, null) }
            }
        }
    }
}
