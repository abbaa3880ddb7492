/*
 * Binds featured-course carousel items into recycled rows. onCreateViewHolder inflates a row, and
 * the view holder looks up its views and wires three click listeners once. onBindViewHolder fills
 * the heading, images, an optional left tag label and up to three emblems through bindEmblem,
 * setting each optional view's visibility on every bind. Click handlers fetch the item again from
 * items by the holder's position at click time, then route the row's, the third emblem's or the
 * heading icon's deeplink. cacheKey and sourceName are used only to label the click source of the
 * third emblem's deeplink.
 */
package app.wellenia

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import co.valmera.app.data.model.wellenia.EmblemModel
import co.valmera.app.data.model.wellenia.carouselFeaturedNew.CarouselCardItemNew
import co.edvin.yaakj.R

class FeaturedCoursesAdapter(
    private val mContext: Context,
    private val items: ArrayList<CarouselCardItemNew>?,
    private val cacheKey: String,
    private val sourceName: String?
) :
    RecyclerView.Adapter<FeaturedCoursesAdapter.FeaturedCoursesViewHolder>() {

    /**
     * Created once from mContext and reused for every row inflated in onCreateViewHolder.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    var source: String? = null

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: FeaturedCoursesViewHolder, position: Int) {
        // ccin can be null only when items is null, and then getItemCount is zero, so the safe
        // calls below only follow the list's nullable type.
        val ccin = items?.get(position)

        holder.heading.text = ccin?.heading ?: ""

        ViewUtils.loadImageWithFallback(holder.thumbnail, ccin?.imgUrl, R.drawable.course_placeholder)

        // Visibility is set in both branches because rows are recycled; without the GONE branch an
        // item with no iconUrl would show the previous item's center icon.
        if (!ccin?.iconUrl.isNullOrEmpty()) {
            holder.centerThumb.visibility = View.VISIBLE
            ViewUtils.loadUniversalImage(holder.centerThumb, ccin?.iconUrl)
        } else {
            holder.centerThumb.visibility = View.GONE
        }

        if (!ccin?.headingIconUrl.isNullOrEmpty()) {
            holder.titleIcon.visibility = View.VISIBLE
            ViewUtils.loadUniversalImage(holder.titleIcon, ccin?.headingIconUrl)
        } else {
            holder.titleIcon.visibility = View.GONE
        }

        // The left label appears only when tag and its heading are both present; the triangle and
        // the label background share the fallback #FF5454, so the two halves match when colors are
        // missing.
        if (ccin?.tag != null) {
            if (ccin.tag?.heading != null) {
                val background = ErrorLogger.loadDrawable(R.drawable.bg_left_label_triangle, mContext)
                ViewUtils.setBackgroundWithColor(background, holder.leftLabelTriangle, ccin.tag?.bgTriangleColor, "#FF5454")

                holder.leftLabelContainer.visibility = View.VISIBLE
                holder.leftLabel.text = ccin.tag?.heading
                ViewUtils.setTextColorSafe(holder.leftLabel, ccin.tag?.color, "#ffffff")
                ViewUtils.setBackgroundColorSafe(holder.leftLabel, ccin.tag?.bgColor, "#FF5454")
            } else {
                holder.leftLabelContainer.visibility = View.GONE
            }
        } else {
            holder.leftLabelContainer.visibility = View.GONE
        }

        // Each emblem slot has its own fixed icon, text and container views; a null emblem hides
        // that container.
        bindEmblem(ccin?.emblem1, holder.label1Icon, holder.label1Text, holder.labelContainer1)

        bindEmblem(ccin?.emblem2, holder.label2Icon, holder.label2Text, holder.labelContainer2)

        bindEmblem(ccin?.emblem3, holder.label3Icon, holder.label3Text, holder.labelContainer3)

    }

    fun bindEmblem(
        emblem: EmblemModel?,
        iv: ImageView,
        tv: TextView,
        ll: LinearLayout
    ) {
        // The container stays visible for any non-null emblem, even one with neither text nor
        // icon, in which case both children are GONE.
        if (emblem != null) {
            ll.visibility = View.VISIBLE
            if (!emblem.text.isNullOrEmpty()) {
                tv.visibility = View.VISIBLE
                tv.text = emblem.text
                ViewUtils.setTextColorSafe(tv, emblem.color, "#333333")
                // The container tint is set only when text is present, so an icon-only emblem
                // keeps whatever tint was there before, including one from a recycled row. A
                // malformed bgColor falls back to white.
                val emblemBg = try {
                    // For example, a null bgColor parses #FFFFFF, while a value such as #12 makes
                    // parseColor throw IllegalArgumentException, a RuntimeException, so
                    // Color.WHITE is used.
                    Color.parseColor(emblem.bgColor ?: "#FFFFFF")
                } catch (e: RuntimeException) {
                    Color.WHITE
                }
                ViewUtils.setDrawableColorFilter(ll.background, emblemBg
                )
            } else {
                tv.visibility = View.GONE
            }
            // Emblem icon
            if (!emblem.icon.isNullOrEmpty()) {
                iv.visibility = View.VISIBLE
                ViewUtils.loadImageWithFallback(iv, emblem.icon, null)
            } else {
                iv.visibility = View.GONE
            }
        } else {
            ll.visibility = View.GONE
        }
    }

    /**
     * Declared inner so its listeners can reach the adapter's private click handlers and, through
     * them, items and mContext.
     */
    inner class FeaturedCoursesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val heading: TextView = itemView.findViewById(R.id.tv_heading)
        val leftLabel: TextView = itemView.findViewById(R.id.tv_left_label)
        val leftLabelTriangle: ImageView = itemView.findViewById(R.id.iv_left_label_triangle)
        val leftLabelContainer: LinearLayout = itemView.findViewById(R.id.ll_left_label)
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val titleIcon: ImageView = itemView.findViewById(R.id.iv_title_icon)
        var centerThumb: ImageView = itemView.findViewById(R.id.iv_center_thumb)
        val labelContainer1: LinearLayout = itemView.findViewById(R.id.ll_label_container1)
        val label1Icon: ImageView = itemView.findViewById(R.id.iv_label_1)
        val label1Text: TextView = itemView.findViewById(R.id.tv_label_1)
        val labelContainer2: LinearLayout = itemView.findViewById(R.id.ll_label_container2)
        val label2Icon: ImageView = itemView.findViewById(R.id.iv_label_2)
        val label2Text: TextView = itemView.findViewById(R.id.tv_label_2)
        val labelContainer3: LinearLayout = itemView.findViewById(R.id.ll_label_container3)
        val label3Icon: ImageView = itemView.findViewById(R.id.iv_label_3)
        val label3Text: TextView = itemView.findViewById(R.id.tv_label_3)

        /**
         * Listeners are attached once per holder at creation, not on each bind; each passes the
         * holder so the item is looked up at click time. Only the third emblem container is
         * clickable.
         */
        init {
            itemView.setOnClickListener { v -> onItemClicked(this, v) }
            labelContainer3.setOnClickListener { v -> onEmblemClicked(this, v) }
            titleIcon.setOnClickListener { v -> onHeadingIconClicked(this, v) }
        }

    }

    private fun onItemClicked(holder: FeaturedCoursesViewHolder, view: View) {
        // absoluteAdapterPosition is read at click time, so the item matches the row's current
        // place even if items moved after binding.
        val ccin = items?.get(holder.absoluteAdapterPosition)
        ccin?.deeplink?.let { deeplink ->
            DeeplinkRouter.routeDeeplink(mContext, deeplink, null)
        }
    }

    private fun onEmblemClicked(holder: FeaturedCoursesViewHolder, view: View) {
        val ccin = items?.get(holder.absoluteAdapterPosition)
        ccin?.emblem3?.deeplink?.let { deeplink ->
            deeplink.clickSource = ViewUtils.getAnalyticsScreenName(sourceName, cacheKey)
            DeeplinkRouter.routeDeeplink(mContext, deeplink)
        }
    }

    private fun onHeadingIconClicked(holder: FeaturedCoursesViewHolder, view: View) {
        val ccin = items?.get(holder.absoluteAdapterPosition)
        ccin?.headingIconDeeplink?.let { deeplink ->
            DeeplinkRouter.routeDeeplink(mContext, deeplink)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedCoursesViewHolder {
        // Passing false leaves attaching the row to RecyclerView.
        val view = inflater.inflate(R.layout.item_featured_courses_new, parent, false)
        return FeaturedCoursesViewHolder(view)
    }


}
