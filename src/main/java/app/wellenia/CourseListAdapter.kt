/*
 * Binds a list of items to rows that show a heading, a subtitle and an image. The subtitle comes
 * from a formatted timestamp when one is set, and from subHeading otherwise. Each view holder
 * registers a single click listener. That listener looks up the item at click time, records a
 * click event and routes the item's deeplink.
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
import app.constants.DateUtils3
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils
import co.valmera.app.data.model.wellenia.AlsaLioItemModel
import co.edvin.yaakj.R

class CourseListAdapter(
    private val context: Context,
    private val items: ArrayList<AlsaLioItemModel?>?,
    private val sourceName: String?,
    private val listPosition: Int
) : RecyclerView.Adapter<CourseListAdapter.CourseViewHolder>() {

    var query: String? = null

    inner class CourseViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val titleView: TextView = itemView.findViewById(R.id.tv_test_name)
        // subHeading -> subtitleView
        val subtitleView: TextView = itemView.findViewById(R.id.tv_assignee_name)

        // Image (imgDoubleQuotes)
        val imageView: ImageView = itemView.findViewById(R.id.imgDoubleQuotes)

        init {
            itemView.setOnClickListener {
                // Indexed at click time, not at bind time, so the click reports the row's current
                // adapter position; a NO_POSITION (-1) click is ignored.
                val clickedPosition = absoluteAdapterPosition
                if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // If items is null the model is null too, so the event is still sent with empty
                // metadata and nothing is routed.
                val model = items?.get(clickedPosition)
                try {
                    val metaData = hashMapOf<String, Any>().apply {
                        model?.heading?.let { put("heading", it) }
                        model?.subHeading?.let { put("sub_heading", it) }
                        model?.subHeadingIcon?.let { put("sub_heading_ICON", it) }
                        model?.imageUrl?.let { put("image_url", it) }
                        model?.emblem?.let { emblem ->
                            emblem.text?.let { put("text", it) }
                        }
                    }
                    // The event reports the emblem's deeplink, while the routing below uses the
                    // item's own deeplink field, so the two can differ.
                    WebEngageEvents.trackCardClick(
                        context,
                        absoluteAdapterPosition,
                        listPosition,
                        "text_list_card",
                        null,
                        model?.emblem?.deeplink ?: null,
                        null,
                        null,
                        sourceName,
                        metaData
                    )
                }catch (e:Exception){
                    ErrorLogger.logException(e)
                }
                model?.deeplink?.let {
                    DeeplinkRouter.routeDeeplink(context, it, null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_text_list, parent, false)
        return CourseViewHolder(view)
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        // An epoch of -1 is treated like null and falls back to subHeading; otherwise the subtitle
        // is text1 (or "" if null), then the formatted epoch, then text2, e.g. "Due " + date + "
        // today". The image is loaded with no fallback drawable.
        val model = items?.get(position)


        // -------------------------
        // HEADING
        // -------------------------
        holder.titleView.text = model?.heading

        // -------------------------
        // SUBHEADING
        // -------------------------
        holder.subtitleView.text =
            if (model?.epoch != null && model.epoch != -1L)
                "${model.text1 ?: ""}${DateUtils3.formatMillisAsDateTime(model.epoch)}${model.text2}"
            else model?.subHeading

        // -------------------------
        // DOUBLE QUOTE IMAGE
        // -------------------------
        ViewUtils.loadImageWithFallback(
            holder.imageView,
            model?.imageUrl,
            null
        )
    }

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0
}
