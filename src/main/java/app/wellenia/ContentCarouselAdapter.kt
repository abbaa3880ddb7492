/*
 * Shows a list of CardImageResponse thumbnails in a RecyclerView. Binding loads each item's src
 * image and shows the icon only for items of type "VIDEO". Each holder attaches its click listener
 * once, when it is created, and looks the item up by adapter position only at click time. The
 * click records an analytics event and then routes the item's deeplink. A null list counts as zero
 * items.
 */
package app.wellenia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import co.valmera.app.data.model.wellenia.CardImageResponse
import co.edvin.yaakj.R

import java.util.ArrayList
import java.util.HashMap

import app.constants.DeeplinkRouter
import app.constants.ViewUtils
import analytics2.WebEngageEvents

class ContentCarouselAdapter(
    private val mContext: Context,
    private val items: ArrayList<CardImageResponse>?,
    private val sectionId: Int,
    private val screenName: String?,
    private val screenPosition: Int
) : RecyclerView.Adapter<ContentCarouselAdapter.ContentViewHolder>() {

    var sourceScreen: String? = null

    /**
     * Holds both ImageViews so binding does not search the view tree each time.
     */
    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val icon: ImageView = itemView.findViewById(R.id.iv_icon)

        init {
            // The listener is set once per holder, so the item is looked up when clicked rather
            // than captured at bind time. This keeps it matching a reused or moved row.
            itemView.setOnClickListener {
                val customData = HashMap<String, Any>().apply {
                    // Only non-null type and src are added.
                    items?.get(absoluteAdapterPosition)?.let { media ->
                        media.type?.let { put("type", it) }
                        media.src?.let { put("src", it) }

                    }
                }

                // Sends the item's position, screenPosition, the item's cta and deeplink, and its
                // title.
                WebEngageEvents.trackCardClick(
                    mContext,
                    absoluteAdapterPosition,
                    screenPosition,
                    "content_carousel_card",
                    items?.get(absoluteAdapterPosition)?.cta,
                    items?.get(adapterPosition)?.deeplink,
                    null,
                    items?.get(absoluteAdapterPosition)?.title,
                    screenName,
                    customData
                )


                // Routing happens only when the item has a deeplink.
                items?.get(adapterPosition)?.deeplink?.let { deeplink ->
                    DeeplinkRouter.routeDeeplink(mContext, deeplink,null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_content_carousel, parent, false)
        return ContentViewHolder(view)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        val item = items?.get(position)
        // The compare is exact and case-sensitive, so "video" or a null type hides the icon.
        holder.icon.visibility = if (item?.type == "VIDEO") View.VISIBLE else View.GONE
        // No fallback drawable is given, so a failed load gets no placeholder from this call.
        ViewUtils.loadImageWithFallback(holder.thumbnail, item?.src, null)
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
