/*
 * Shows a list of text items in a RecyclerView and routes their deeplinks when tapped.
 * onBindViewHolder sets each heading and its colour, and each holder's click listener first logs a
 * "staggered_text_card" analytics event and then routes the item's deeplink when there is one.
 * setSourceTitle stores a title in a field.
 */
package app.wellenia

import analytics2.WebEngageEvents
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import co.valmera.app.data.model.wellenia.StaggeredText.StaggeredTextItemModel
import co.edvin.yaakj.R

class StaggeredAdapter(private val mContext: Context, private val items:ArrayList<StaggeredTextItemModel>?,private val sourceName:String?,private val cacheKey:String?,private val carouselIndex:Int) :
    RecyclerView.Adapter<StaggeredAdapter.StaggeredViewHolder>() {
    private var sourceTitle: String?=null
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaggeredViewHolder {
        val view = inflater.inflate(R.layout.staggered_item, parent, false)
        return StaggeredViewHolder(view)
    }

    /**
     * A null item leaves the row unchanged. The text colour comes from the item, with black hex
     * passed as the fallback.
     */
    override fun onBindViewHolder(holder: StaggeredViewHolder, position: Int) {
        val item = items?.get(position)
        item?.apply{
            holder.headingView.text = heading
            ViewUtils.setTextColorSafe(holder.headingView,color, "#000000")
        }
    }

    inner class StaggeredViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headingView: TextView = itemView.findViewById(R.id.heading)

        init {
            // Tracking runs inside try so a failure is only logged. The heading travels as the
            // event's title argument with an empty custom map, and carouselIndex fills the
            // card-index slot.
            val listener = View.OnClickListener {
                try {
                    val model = items?.get(absoluteAdapterPosition)
                    WebEngageEvents.trackCardClick(mContext, absoluteAdapterPosition, carouselIndex, "staggered_text_card" , null, model?.deeplink, sourceName,model?.heading,cacheKey,HashMap<String, Any>())
                } catch (e: Exception) {
                    ErrorLogger.logError(e)
                }
                // Routing happens only when both the item and its deeplink are non-null, and the
                // deeplink is passed on without its source fields being set.
                items?.get(absoluteAdapterPosition)?.apply {
                    deeplink?.apply {
                        DeeplinkRouter.routeDeeplink(mContext,  this)
                    }
                }
            }
            itemView.setOnClickListener(listener)
        }
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return items?.size ?: 0
    }

    fun setSourceTitle(sourceTitl:String?) {
        sourceTitle = sourceTitl
    }

}
