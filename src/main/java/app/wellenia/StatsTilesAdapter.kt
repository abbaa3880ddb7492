/*
 * Binds a list of stat tiles and handles taps on them. Each tile can have a heading, two
 * sub-headings, a forward icon, a circle icon and a background. onBindViewHolder shows each piece
 * only when its field is non-empty, so recycled rows hide what the new item lacks. The click
 * listener is set once per holder and reads the item at the holder's current position. It sends a
 * card-click event tagged with screenName, cardPosition and source, adds a growth event for one
 * screen and deeplink pair, and then routes the deeplink.
 */
package app.wellenia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import analytics2.WebEngageEvents
import app.constants.AppUtils
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import app.payment.di.isNotEmpty
import app.payment.di.isTrue
import app.payment.di.visibilityOf
import co.valmera.app.data.model.wellenia.statsTilesCards.StatsTilesItem
import com.otpless.R

class StatsTilesAdapter(
    private val context: Context,
    private val items: ArrayList<StatsTilesItem>?,
    private val screenName: String?,
    private val cardPosition: Int,
    private val source: String?
) : RecyclerView.Adapter<StatsTilesAdapter.StatsTilesViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    var sourceScreen: String? = null

    /**
     * A null items list yields zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: StatsTilesViewHolder, position: Int) {
        val item = items?.get(position)

        // Text Course
        holder.titleCourse.visibility = visibilityOf(isNotEmpty(item?.heading).isTrue())
        // Visibility and text depend on the same isNotEmpty check. When the heading is empty, the
        // view is hidden but keeps the text of a previous item. White is the fallback colour for
        // all three text lines.
        if (isNotEmpty(item?.heading)) {
            holder.titleCourse.text = item?.heading
            ViewUtils.setTextColorSafe(holder.titleCourse, item?.headingColor,  ViewUtils.colorToHex(context, R.color.white))
        }

        // Sub heading
        holder.subHeading.visibility = visibilityOf(isNotEmpty(item?.subHeading).isTrue())
        if (isNotEmpty(item?.subHeading)) {
            holder.subHeading.text = item?.subHeading
            ViewUtils.setTextColorSafe(holder.subHeading, item?.subHeadingColor, ViewUtils.colorToHex(context, R.color.white))
        }

        // Sub heading 1
        holder.subHeading1.visibility = visibilityOf(isNotEmpty(item?.subHeading1).isTrue())
        if (isNotEmpty(item?.subHeading1)) {
            holder.subHeading1.text = item?.subHeading1
            ViewUtils.setTextColorSafe(holder.subHeading1, item?.subHeading1Color, ViewUtils.colorToHex(context, R.color.white))
        }

        // Move forward arrow
        holder.moveForward.visibility = visibilityOf(isNotEmpty(item?.footerIcon).isTrue())
        if (isNotEmpty(item?.footerIcon)) {
            // The icons are loaded with no fallback drawable.
            ViewUtils.loadImageWithFallback(holder.moveForward, item?.footerIcon, null)
        }

        // Circle icon
        holder.circleIcon.visibility = visibilityOf(isNotEmpty(item?.iconUrl).isTrue())
        if (isNotEmpty(item?.iconUrl)) {
            ViewUtils.loadImageWithFallback(holder.circleIcon, item?.iconUrl, null)
        }

        // Background Image
        if (isNotEmpty(item?.imageUrl)) {
            // An image URL takes priority over a colour. With both imageUrl and bgColor set, the
            // image is shown. With only bgColor, the view is painted with it, using #FF7B7B as the
            // fallback. With neither, the view is hidden.
            holder.bgImage.visibility = View.VISIBLE
            ViewUtils.loadImageWithFallback(holder.bgImage, item?.imageUrl, null)
        } else if (isNotEmpty(item?.bgColor)) {
            holder.bgImage.visibility = View.VISIBLE
            ViewUtils.setBackgroundColorSafe(holder.bgImage, item?.bgColor, "#FF7B7B")
        } else {
            holder.bgImage.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsTilesViewHolder {
        // Every tile uses the same layout whatever the viewType.
        val view = inflater.inflate(co.edvin.yaakj.R.layout.item_stats_tiles_new, parent, false)
        return StatsTilesViewHolder(view)
    }

    inner class StatsTilesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val card: CardView = itemView.findViewById(co.edvin.yaakj.R.id.card_tiles_layout)
        val container: ConstraintLayout = itemView.findViewById(co.edvin.yaakj.R.id.ll_container)
        val mainContent: LinearLayout = itemView.findViewById(co.edvin.yaakj.R.id.ll_main_content)
        val bgImage: ImageView = itemView.findViewById(co.edvin.yaakj.R.id.iv_bg_image)
        val circleIcon: ImageView = itemView.findViewById(co.edvin.yaakj.R.id.iv_circle_icon)
        val titleCourse: TextView = itemView.findViewById(co.edvin.yaakj.R.id.tv_title_course)
        val subHeading: TextView = itemView.findViewById(co.edvin.yaakj.R.id.tv_sub_heading)
        val subHeading1: TextView = itemView.findViewById(co.edvin.yaakj.R.id.tv_sub_heading_1)
        val moveForward: ImageView = itemView.findViewById(co.edvin.yaakj.R.id.iv_move_forward)
        val bottomIcon: ImageView = itemView.findViewById(co.edvin.yaakj.R.id.iv_bottom_icon)

        /**
         * The listener is attached once and looks up the item at tap time through
         * bindingAdapterPosition, so it follows rebinding. A holder with no current adapter
         * position (NO_POSITION) ignores the tap.
         */
        init {
            itemView.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val deeplink = items?.get(bindingAdapterPosition)?.deeplink
                val tileItem = items?.get(bindingAdapterPosition)
                // Tracking runs inside try, so an exception there is logged and the navigation
                // below still runs. heading and sub_heading go into params only when they are
                // non-null.
                try {
                    val params = HashMap<String, Any>()

                    tileItem?.heading?.let {
                        params["heading"] = it
                    }

                    tileItem?.subHeading?.let {
                        params["sub_heading"] = it
                    }

                    WebEngageEvents.trackCardClick(
                        it.context,
                        absoluteAdapterPosition,
                        cardPosition,
                        "stats_tiles_card",
                        null,
                        tileItem?.deeplink,
                        screenName,
                        null,
                        source,
                        params
                    )
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }

                // This extra event fires only on the grow screen when the tile opens marketing
                // collateral. A paramOne of "1" labels it a videos click. Any other value, null
                // included, labels it a posters click.
                if (screenName == "SCREEN_GROW" && deeplink?.screen == "SCREEN_MARKETING_COLLATERAL") {
                    val value = if (deeplink?.paramOne=="1") "Edit & Share Videos click" else "Edit & Share Posters click"

                    val params = HashMap<String, Any>()
                    params["action"] = value
                    params["screen_name"] = "growth"
                    // tutor_id is added only when the current tutor id is not -1.
                    if (AppUtils.getInstance().getCurrentTutorId(itemView.context) != -1) params["tutor_id"] =
                        AppUtils.getInstance().getCurrentTutorId(itemView.context)
                    WebEngageEvents
                        .trackEvent("grow_tiles_card", params, itemView.context)
                }

                // Navigation uses the adapter's context, not the tapped view's. A tile without a
                // deeplink only sends its events.
                if (deeplink != null) {
                    DeeplinkRouter.routeDeeplink(context, deeplink, null)
                }
            }
        }
    }
}
