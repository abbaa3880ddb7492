/*
 * Shows a list of selectable feedback options as rounded chips, styling each one as selected,
 * blocked by the selection cap, or available. Clicking a chip logs a card click carrying the
 * option text, flips the model's isSelected flag in place, and passes the position and model to
 * updateModel. selectedCount, maxSelections and disabled are private vals, so nothing in this
 * adapter changes them after a click.
 */
package app.wellenia

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics2.WebEngageEvents
import app.constants.ViewUtils
import co.valmera.app.data.model.wellenia.FeedbackOptionsModel
import co.edvin.yaakj.R
import java.util.HashMap

class FeedbackOptionsAdapter(
    private val mContext: Context,
    private val items: ArrayList<FeedbackOptionsModel>?,
    val updateModel: (Int, FeedbackOptionsModel) -> Unit,
    private val selectedCount: Int,
    private val maxSelections: Int,
    private val disabled: Boolean,
    private val sourceName: String?,
    private val cardPosition: Int
) : RecyclerView.Adapter<FeedbackOptionsAdapter.FeedbackOptionViewHolder>() {

    private val inflater = LayoutInflater.from(mContext)

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackOptionViewHolder =
        FeedbackOptionViewHolder(inflater.inflate(R.layout.item_feedbackoptions, parent, false))

    override fun onBindViewHolder(holder: FeedbackOptionViewHolder, position: Int) {
        // If the entry is null, the recycled holder keeps whatever text and style it showed
        // before.
        items?.get(position)?.apply {
            holder.tvHelpText.text = text

            // Branch order matters: a selected option stays enabled and filled even once the cap
            // is reached, so it can still be deselected. For example, with maxSelections 3 and
            // selectedCount 3, the three chosen chips are filled blue, and every other chip
            // becomes a disabled grey outline.
            when {
                isSelected -> {
                    holder.itemView.isEnabled = true
                    holder.tvHelpText.background = createRoundedDrawable(solid = true, color = Color.parseColor("#008DEA"))
                    ViewUtils.setTextColorSafe(
                        holder.tvHelpText,
                        "#FFFFFF",
                        "#FFFFFF"
                    )
                }
                selectedCount >= maxSelections -> {
                    holder.itemView.isEnabled = false
                    holder.tvHelpText.background = createRoundedDrawable(solid = false, color = mContext.resources.getColor(R.color.grayE5))
                    ViewUtils.setTextColorSafe(
                        holder.tvHelpText,
                        "#E5E5E5",
                        "#E5E5E5"
                    )
                }
                else -> {
                    holder.itemView.isEnabled = true
                    holder.tvHelpText.background = createRoundedDrawable(solid = false, color = Color.parseColor("#008DEA"))
                    // The model's own color is passed first here, with the blue hex as the second
                    // value, unlike the fixed white and grey of the other states.
                    ViewUtils.setTextColorSafe(
                        holder.tvHelpText,
                        color,
                        "#008DEA"
                    )
                }
            }

            // This runs after the state branch, so the disabled flag overrides every state,
            // including selected chips.
            if (disabled) {
                holder.itemView.isEnabled = false
            }
        }
    }

    inner class FeedbackOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvHelpText: TextView = itemView.findViewById(R.id.tv_help_text)

        init {
            itemView.setOnClickListener { onItemClicked(this, it) }
        }
        /**
         * The model is read at the holder's adapter position at click time, not at the position it
         * was bound with.
         */
        private fun onItemClicked(holder: FeedbackOptionViewHolder, view: View) {
            val model = items?.get(holder.absoluteAdapterPosition)
            val payload = HashMap<String, Any>()
            model?.text?.let { payload["text"] = it }

            // The click is tracked before the toggle, even when no model is found. The payload
            // holds the option text only when it is non-null.
            WebEngageEvents.trackCardClick(
                mContext, holder.absoluteAdapterPosition,
                cardPosition, "feedback_options_card",
                null, null, null, null,
                sourceName, payload
            )

            if (model != null) {
                // This mutates the shared list entry itself. Any redraw depends on what
                // updateModel does with the position.
                model.isSelected = !model.isSelected
                updateModel.invoke(holder.absoluteAdapterPosition, model)
            }
        }
    }

    /**
     * Each of the eight radii (an x and y pair per corner) is 4 px. Without STROKE the paint keeps
     * its default fill, so solid=true gives a filled chip and false gives an outline; strokeWidth
     * 3 only shows in the outline.
     */
    private fun createRoundedDrawable(solid: Boolean, color: Int): ShapeDrawable =
        ShapeDrawable().apply {
            shape = RoundRectShape(floatArrayOf(4f, 4f, 4f, 4f, 4f, 4f, 4f, 4f), null, null)
            paint.color = color
            paint.strokeWidth = 3f
            if (!solid) paint.style = Paint.Style.STROKE
        }
}
