/*
 * Binds carousel cards into a RecyclerView and handles their clicks. onCreateViewHolder picks one
 * of two layouts from the cache key, and onBindViewHolder fills the heading, the star and
 * thumbnail images, and an optional coloured tag. Each click logs an analytics event with the row
 * position and card index, routes the item's deeplink, and asks the WelleNiaView callback to show
 * a dialog. That dialog gets the section title, which setSectionTitle stores and which is null
 * until it is called.
 */
package app.wellenia

import analytics2.WebEngageEvents
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConstants
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import app.syribex.WelleNiaView
import co.valmera.app.data.model.wellenia.CarouselFeaturedCardContentModel
import co.edvin.yaakj.R

class CarouselAdapter(private val mContext: Context, private val items: ArrayList<CarouselFeaturedCardContentModel>?, private val carouselIndex: Int, private val cacheKey:String?,private val sourceName: String?,private val adapterCallback:WelleNiaView, private val cardIndex: Int ) :
    RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Read at click time rather than bind time, so a title set after binding still reaches the
     * dialog.
     */
    private var sectionTitle: String?=null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        // Five cache keys select the course layout, and any other key, null included, gets
        // item_trending. Both layouts must contain all six view IDs the holder looks up, because
        // each lookup is assigned to a non-null property and a missing view throws.
        if(cacheKey == "personalHomeScreenPurchasedCourseCache"||cacheKey == "carousal_purchased_cache" ||(cacheKey == "recommended_student_cache" || cacheKey == "global_tutor_top_selling_cache" || cacheKey == "global_tutor_recommended_cache")) {
            val view = inflater.inflate(R.layout.item_trending_for_course, parent, false)
            return CarouselViewHolder(view)
        }
        else{
            val view = inflater.inflate(R.layout.item_trending, parent, false)
            return CarouselViewHolder(view)
            }
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val item = items?.get(position)
        if (item != null) {
            // apply runs even when footer or heading is null, so a missing heading sets the text
            // to null and clears text left over from a recycled row.
            item.footer?.heading.apply {
                holder.headingView.text = this
            }
            ViewUtils.loadUniversalImage(holder.starIcon,item.starUrl)
            ViewUtils.loadImageWithFallback(
                holder.thumbnailView,
                item.url,
                R.drawable.course_placeholder
            )
            // The tag shows only when its heading is non-empty, and colours come from the tag with
            // hex defaults passed alongside. Visibility is set in every branch because recycled
            // holders would otherwise keep an earlier row's tag.
            item.tag?.apply {
                if( !(heading.isNullOrEmpty()) ){
                    holder.tagLayout.visibility = View.VISIBLE
                    holder.labelView.text = heading
                    ViewUtils.setTextColorSafe(holder.labelView,color, "#FFFFFF")
                    ViewUtils.setBackgroundColorSafe(holder.labelView,bgColor, "#FF5454")
                    ViewUtils.setColorFilterSafe(holder.triangleView,bgTriangleColor,"#FF5454")
                }else{
                    holder.tagLayout.visibility = View.GONE
                }

            }?:run {
                // Reached only when tag is null, since apply returns its non-null receiver even
                // when the heading is empty.
                holder.tagLayout.visibility = View.GONE
            }
        }
    }


    inner class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnailView: ImageView = itemView.findViewById(R.id.img_thumbnail)
        val starIcon: ImageView = itemView.findViewById(R.id.img_star_icon)
        val headingView: TextView = itemView.findViewById(R.id.tv_heading)
        val labelView: TextView = itemView.findViewById(R.id.tv_label_text)
        val triangleView:ImageView=itemView.findViewById(R.id.iv_left_label_triangle)
        val tagLayout: LinearLayout = itemView.findViewById(R.id.ll2)

        init {
            // Analytics sit inside try so a tracking failure is logged and does not stop
            // navigation or the dialog.
            val listener = View.OnClickListener {
                try {
                    val model = items?.get(absoluteAdapterPosition)
                    // Heading and image_url are added to the event only when present, so the map
                    // may be empty.
                    val customMap = HashMap<String, Any>()
                    model?.let {
                        model.footer?.heading?.let { customMap["heading"] = it }
                        model.url?.let{customMap["image_url"] = it}
                    }
                    WebEngageEvents.trackCardClick(mContext, absoluteAdapterPosition, cardIndex,"image_carousel_title_tag_card" , null, model?.deeplink, sourceName,null,cacheKey,customMap)
                } catch (e: Exception) {
                    ErrorLogger.logError(e)
                }
                items?.get(absoluteAdapterPosition)?.apply {
                    deeplink?.apply {
                        // These fields are written onto the item's own deeplink object, so the
                        // stored model keeps them after routing.
                        clickSource = ViewUtils.getAnalyticsScreenName(sourceName, "recommended_student_cache")
                        paramSource = sourceName
                        DeeplinkRouter.routeDeeplink(mContext, this)
                    }
                }
                // The dialog is requested on every click, whether or not a deeplink was routed.
                adapterCallback.showDialog(sectionTitle,AppConstants.CardType2.IMAGE_CAROUSEL_TITLE_TAG.name)
            }
            itemView.setOnClickListener(listener)
        }
    }
    fun setSectionTitle(sectionTitleNew:String?){
        sectionTitle = sectionTitleNew
    }
    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder is never called.
        return items?.size ?: 0
    }

}
