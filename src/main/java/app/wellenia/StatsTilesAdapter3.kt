/*
 * Binds a RecyclerView of stats tiles, choosing one of three tile layouts from a single
 * layoutVersion that applies to every row. updateData swaps the list, source id and version
 * without notifying, so the owner must call a notify method afterwards. onCreateViewHolder and
 * onBindViewHolder dispatch on the same view type numbers. The V2 holder shows a title, footer
 * arrow, background and tile icon, while the V3 holder, used for versions 3 and 4, shows only
 * title and background. Both holders are inner classes, so their click handlers read the adapter's
 * current items, sourceId, screenName and sectionIndex, route the tile's deeplink and send an
 * analytics click event.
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
import app.constants.ViewUtils
import app.payment.di.isNotEmpty
import app.payment.di.isTrue
import app.payment.di.makeVisible
import app.payment.di.visibilityOf
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesItem
import co.edvin.yaakj.R

class StatsTilesAdapter3(
    private val context: Context,
    private val screenName: String?,
    private val sectionIndex: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var items: ArrayList<StatsTilesItem>? = null
    /**
     * Starts empty rather than null and is forwarded as the source of every click event.
     */
    private var sourceId: String? = ""
    private var layoutVersion: Int = -1
    private var tag : String? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Only replaces the state. No notify call is made here, so the caller triggers the refresh.
     * Holders already created keep their layout class and view type, and binding follows the
     * holder's view type.
     */
    fun updateData(items: ArrayList<StatsTilesItem>?, sourceId: String?, version: Int) {
        this.items = items
        this.sourceId = sourceId
        this.layoutVersion = version
    }

    /**
     * viewType follows layoutVersion. Version 4 or higher and version 3 both use StatsTilesViewHolderV3 with
     * different layouts. Any other value, including -1, uses v2.
     */
    override fun getItemViewType(position: Int): Int =
        when {
            layoutVersion >= 4 -> 4
            layoutVersion == 3 -> 3
            else -> 2
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Types 3 and 4 share one holder class but inflate different layouts. Both layouts
            // must therefore contain tv_title_course and iv_bg_image for the V3 holder's lookups
            // to succeed.
            4 -> StatsTilesViewHolderV3(inflater.inflate(R.layout.item_stats_tiles_new_v4, parent, false))
            3 -> StatsTilesViewHolderV3(inflater.inflate(R.layout.item_stats_tiles_new_v3, parent, false))
            else -> StatsTilesViewHolderV2(inflater.inflate(R.layout.item_stats_tiles_new_v2, parent, false))
        }

    /**
     * These branches must match onCreateViewHolder, because each bind method casts the holder to
     * the class created for that view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            4 -> bindV4Holder(holder, position)
            3 -> bindV3Holder(holder, position)
            else -> bindV2Holder(holder, position)
        }
    }

    /**
     * Each optional element first gets its visibility from whether its field is non-empty, and its
     * content is filled only when shown. A recycled holder therefore never leaves a previous
     * item's element visible.
     */
    private fun bindV2Holder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as StatsTilesViewHolderV2
        // Direct indexing relies on RecyclerView asking only for positions below getItemCount, so
        // a null list produces no bind calls.
        val item = items?.get(position)

        viewHolder.titleView.visibility = visibilityOf(isTrue(isNotEmpty(item?.heading)))

        if(isNotEmpty(item?.heading)) {
            viewHolder.titleView.text = item?.heading
            // The fallback heading color is the white color resource, converted to a hex string to
            // match the string colors used elsewhere.
            ViewUtils.setTextColorSafe(viewHolder.titleView,item?.headingColor, ViewUtils.colorToHex(context, com.otpless.R.color.white))
        }


        viewHolder.moveForwardIcon.visibility = visibilityOf(isTrue(isNotEmpty(item?.footerIcon)))

        if(isNotEmpty(item?.footerIcon))
            ViewUtils.loadImageWithFallback(viewHolder.moveForwardIcon,item?.footerIcon,null)

        // An image URL wins over a flat bgColor; with neither, the image view is removed. Example:
        // an empty imageUrl with a set bgColor shows the view painted with bgColor, and both empty
        // gives GONE.
        when {
            isNotEmpty(item?.imageUrl) -> {
                viewHolder.backgroundImage.visibility = View.VISIBLE
                ViewUtils.loadImageWithFallback(viewHolder.backgroundImage, item?.imageUrl, null)
            }
            isNotEmpty(item?.bgColor) -> {
                viewHolder.backgroundImage.visibility = View.VISIBLE

                ViewUtils.setBackgroundColorSafe(viewHolder.backgroundImage,item?.bgColor,"#FF7B7B")

            }
            else -> viewHolder.backgroundImage.visibility = View.GONE
        }

        // visibilityOf already shows the icon for a non-empty URL; the block below loads the image
        // into it.
        viewHolder.tileIcon.visibility = visibilityOf(isTrue(isNotEmpty(item?.iconUrl)))
        item?.iconUrl?.let {
            if (it.isNotEmpty()) {
                viewHolder.tileIcon.makeVisible()
                ViewUtils.loadImageWithFallback(viewHolder.tileIcon, it, null)
            }
        }
    }

    /**
     * Binds only the heading and the background, with the same rules as bindV2Holder, since the V3
     * holder has no footer arrow or tile icon.
     */
    private fun bindV3Holder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as StatsTilesViewHolderV3
        val item = items?.get(position)

        viewHolder.titleView.visibility = visibilityOf(isTrue(isNotEmpty(item?.heading)))

        if(isNotEmpty(item?.heading)) {
            viewHolder.titleView.text = item?.heading
            ViewUtils.setTextColorSafe(viewHolder.titleView,item?.headingColor, ViewUtils.colorToHex(context, com.otpless.R.color.white))
        }

        when {

            isNotEmpty(item?.imageUrl) -> {
                viewHolder.backgroundImage.visibility = View.VISIBLE

                ViewUtils.loadImageWithFallback(viewHolder.backgroundImage, item?.imageUrl, null)

            }

            isNotEmpty(item?.bgColor) -> {
                viewHolder.backgroundImage.visibility = View.VISIBLE

                ViewUtils.setBackgroundColorSafe(viewHolder.backgroundImage,item?.bgColor,"#FF7B7B")

            }
            else -> viewHolder.backgroundImage.visibility = View.GONE
        }
    }


    /**
     * Identical to bindV3Holder; the type-4 difference lies only in the layout inflated by
     * onCreateViewHolder.
     */
    private fun bindV4Holder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as StatsTilesViewHolderV3
        val item = items?.get(position)

        viewHolder.titleView.visibility = visibilityOf(isTrue(isNotEmpty(item?.heading)))

        if(isNotEmpty(item?.heading)) {
            viewHolder.titleView.text = item?.heading
            ViewUtils.setTextColorSafe(viewHolder.titleView,item?.headingColor, ViewUtils.colorToHex(context, com.otpless.R.color.white))
        }

        when {

            isNotEmpty(item?.imageUrl) -> {
                viewHolder.backgroundImage.visibility = View.VISIBLE

                ViewUtils.loadImageWithFallback(viewHolder.backgroundImage, item?.imageUrl, null)

            }

            isNotEmpty(item?.bgColor) -> {
                viewHolder.backgroundImage.visibility = View.VISIBLE

                ViewUtils.setBackgroundColorSafe(viewHolder.backgroundImage,item?.bgColor,"#FF7B7B")

            }
            else -> viewHolder.backgroundImage.visibility = View.GONE
        }
    }

    /**
     * Views are looked up once per holder. The listener set in init resolves its item at click
     * time, so it stays correct after the holder is rebound to another position.
     */
    inner class StatsTilesViewHolderV2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title_course)
        val moveForwardIcon: ImageView = itemView.findViewById(R.id.iv_move_forward)
        private val cardView: CardView = itemView.findViewById(R.id.card_tiles_layout)
        private val container: ConstraintLayout = itemView.findViewById(R.id.ll_container)
        val backgroundImage: ImageView = itemView.findViewById(R.id.iv_bg_image)
        val tileIcon: ImageView = itemView.findViewById(R.id.ivTileIcon)

        init {
            itemView.setOnClickListener {
                onTileClick(it)
            }
        }

        private fun onTileClick(view: View) {
            // getOrNull returns null for NO_POSITION (-1), which occurs while a row is being
            // removed. In that case nothing is routed, and the event is sent with a null deeplink.
            val listItem = items?.getOrNull(bindingAdapterPosition)
            listItem?.deeplink?.let {
                DeeplinkRouter.routeDeeplink(context, it,null)
            }
            // Only the analytics step is inside the try. Routing runs before it, so navigation
            // still happens if building or sending the event throws.
            try {
                val widgetMetaData = HashMap<String, Any?>()
                listItem?.heading?.let {
                    widgetMetaData["heading"] = it
                }
                listItem?.subHeading?.let {
                    widgetMetaData["sub_heading"] = it
                }
                // The item lookup uses bindingAdapterPosition, but the reported index is
                // absoluteAdapterPosition. These differ when this adapter is nested in a
                // ConcatAdapter.
                WebEngageEvents.trackCardClick(
                    view.context,
                    absoluteAdapterPosition,
                    sectionIndex,
                    "stats_tiles_card_v2",
                    null,
                    listItem?.deeplink,
                    screenName,
                    null,
                    sourceId,
                    widgetMetaData
                )
            } catch (e: java.lang.Exception) {
                ErrorLogger.logException(e)
            }
        }



    }

    /**
     * Click handling matches the V2 holder, including the stats_tiles_card_v2 card type, so clicks
     * on all three layouts are reported under one name.
     */
    inner class StatsTilesViewHolderV3(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title_course)
        val backgroundImage: ImageView = itemView.findViewById(R.id.iv_bg_image)

        init {
            itemView.setOnClickListener {
                onTileClick(it)
            }
        }

        private fun onTileClick(view: View) {
            val listItem = items?.getOrNull(bindingAdapterPosition)
            listItem?.deeplink?.let {
                DeeplinkRouter.routeDeeplink(context, it,null)
            }
            try {
                val widgetMetaData = HashMap<String, Any?>()
                listItem?.heading?.let {
                    widgetMetaData["heading"] = it
                }
                listItem?.subHeading?.let {
                    widgetMetaData["sub_heading"] = it
                }
                WebEngageEvents.trackCardClick(
                    view.context,
                    absoluteAdapterPosition,
                    sectionIndex,
                    "stats_tiles_card_v2",
                    null,
                    listItem?.deeplink,
                    screenName,
                    null,
                    sourceId,
                    widgetMetaData
                )
            } catch (e: java.lang.Exception) {
                ErrorLogger.logException(e)
            }
        }

    }


    companion object

    fun setTag(tag: String?) {
        this.tag = tag
    }
}
