/*
 * Renders video cards with a thumbnail, a title and up to two coloured emblems, and opens the
 * item's deeplink on tap. The caller supplies the row layout. onBindViewHolder fills each holder
 * from optionsList and hands each emblem to bindEmblem, which decides its visibility and colours.
 */
package app.wellenia

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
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
import co.valmera.app.data.model.wellenia.kycVideos.KycVideoModel
import co.edvin.yaakj.R

class KycVideoAdapter(
    private val mContext: Context,
    private val optionsList: ArrayList<KycVideoModel.KycVideoData>,
    private var layoutResource: Int
) : RecyclerView.Adapter<KycVideoAdapter.KycVideoViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun getItemCount(): Int = optionsList.size

    override fun onBindViewHolder(holder: KycVideoViewHolder, position: Int) {
        val video = optionsList[position]

        // ic_dummy_bkg is passed as the fallback image for the thumbnail.
        ViewUtils.loadImageWithFallback(holder.thumbnail, video.icon, R.drawable.ic_dummy_bkg)

        holder.title.text = video.title

        // Emblem 1
        bindEmblem(video.emblem1, holder.llEmblem1, holder.tvEmblem1)

        // Emblem 2
        bindEmblem(video.emblem2, holder.llEmblem2, holder.tvEmblem2)

        holder.itemView.setOnClickListener {
            onVideoClick(video)
        }
    }

    /**
     * Shows the emblem only when it exists and has non-empty text; otherwise it sets GONE, so a
     * recycled row drops the previous emblem. The layout is made visible before the colour is
     * parsed. If Color.parseColor rejects bgColor, the exception is logged, and the text and text
     * colour are left as the view already had them.
     */
    private fun bindEmblem(emblem: EmblemModel?, layout: LinearLayout, textView: TextView) {
        try {
            if (emblem != null && !TextUtils.isEmpty(emblem.text)) {
                layout.visibility = View.VISIBLE

                // Apply background color to the emblem layout's background
                ViewUtils.setDrawableColorFilter(
                    layout.background,
                    Color.parseColor(emblem.bgColor)
                )

                textView.text = emblem.text
                // White is passed as the fallback text colour for the emblem.
                ViewUtils.setTextColorSafe(textView, emblem.color, "#FFFFFF")
            } else {
                layout.visibility = View.GONE
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * A video with no deeplinkModel does nothing when tapped.
     */
    private fun onVideoClick(video: KycVideoModel.KycVideoData) {
        video.deeplinkModel?.let { deeplink ->
            DeeplinkRouter.routeDeeplink(mContext, deeplink, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KycVideoViewHolder {
        val view = inflater.inflate(layoutResource, parent, false)
        return KycVideoViewHolder(view)
    }

    /**
     * Looks up all six views once per created row. The layout chosen through layoutResource must
     * contain every one of these ids, because each result goes into a non-null property.
     */
    class KycVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.iv_thumbnail)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val tvEmblem1: TextView = itemView.findViewById(R.id.tv_emblem1)
        val llEmblem1: LinearLayout = itemView.findViewById(R.id.ll_emblem1)
        val tvEmblem2: TextView = itemView.findViewById(R.id.tv_emblem2)
        val llEmblem2: LinearLayout = itemView.findViewById(R.id.ll_emblem2)
    }
}
