/*
 * Shows the onboarding tracks in a RecyclerView, one row per track with a heading, a description,
 * an icon loaded into the arrow view and an optional coloured label. Colours come from each track
 * with fixed defaults, and tapping a row routes that track's deeplink.
 */
package app.wellenia

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import co.valmera.app.data.model.wellenia.onboarding.OnboardingModel
import co.edvin.yaakj.R
import app.constants.DeeplinkRouter
import app.constants.ErrorLogger
import app.constants.ViewUtils

// --- Progress Track adapter ---
class ProgressTrackAdapter(
    private val mContext: Context,
    private val tracks: ArrayList<OnboardingModel.OnboardingTrack>?
) :
    RecyclerView.Adapter<ProgressTrackAdapter.TrackViewHolder>() {

    var query: String? = null

    /**
     * The click listener is set once per holder and reads absoluteAdapterPosition at tap time, so
     * a recycled holder opens the track it currently shows.
     */
    inner class TrackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.title_heading)
        val subtitleView: TextView = itemView.findViewById(R.id.tv_title_subheading)
        val labelView: TextView = itemView.findViewById(R.id.title_label_heading)
        val labelContainer: LinearLayout = itemView.findViewById(R.id.ll_label_container_heading)
        val arrowIcon: ImageView = itemView.findViewById(R.id.iv_right)

        init {
            // Opens the deeplink of the tapped track
            itemView.setOnClickListener {
                tracks?.get(absoluteAdapterPosition)?.deeplink?.let { deeplink ->
                    DeeplinkRouter.routeDeeplink(mContext, deeplink)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return if (tracks == null) 0 else tracks.size
    }

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        val track: OnboardingModel.OnboardingTrack? = tracks?.get(position)
            holder.titleView.text = track?.heading
        // Any exception in these steps is logged, and the rest of the row's binding is skipped.
        // The heading above is already set by then.
        try {
            // Defaults are translucent black in #AARRGGBB form. They are used both when the track
            // has no colour and as the fallback argument.
            val headingColor: String = track?.headingColor ?: "#DE000000"
            ViewUtils.setTextColorSafe(holder.titleView, headingColor, "#DE000000")
            holder.subtitleView.text = track?.description
            val descriptionColor: String = track?.descriptionColor ?: "#99000000"
            ViewUtils.setTextColorSafe(holder.subtitleView, descriptionColor, "#99000000")
            val icon: String? = track?.icon
            val chevron: Drawable? =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_chevron_right_black)
            // The chevron drawable is passed as the placeholder for loading the track's icon URL.
            ViewUtils.loadImage(holder.arrowIcon, icon, chevron)
            // A null emblem or null text becomes "", which hides the label. Both branches set
            // visibility, so a recycled row does not keep the previous track's label.
            if (!TextUtils.isEmpty(track?.emblem?.text ?: "")) {
                holder.labelContainer.visibility = View.VISIBLE
                holder.labelView.text = if (track?.emblem?.text != null) {
                    track.emblem?.text
                } else {
                    ""
                }
                val color: String = track?.emblem?.color ?: "#DE000000"
                ViewUtils.setTextColorSafe(holder.labelView, color, "#DE000000")
                val drawable: Drawable? = holder.labelContainer.background
                // Defaults to white when absent. Color.parseColor throws IllegalArgumentException
                // on a malformed string, which the catch below logs, leaving the label visible
                // without this tint.
                val bgColor = track?.emblem?.bgColor ?: "#FFFFFF"
                ViewUtils.setDrawableColorFilter(drawable, Color.parseColor(bgColor))
            } else {
                holder.labelContainer.visibility = View.GONE
            }
        } catch (exception: Exception) {
            ErrorLogger.logException(exception)
        }
    }

    /**
     * Rows are inflated with attachToRoot false because the RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_progress_track, parent, false)
        return TrackViewHolder(view)
    }

}
