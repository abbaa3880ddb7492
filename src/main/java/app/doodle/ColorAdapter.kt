/*
 * Shows color swatches in a RecyclerView and reports the color the user picks to a listener. Each
 * row's view holder registers itself as the row's click handler. On a click it clears isActive on
 * the previously selected item, sets it on the clicked item, stores the new index and passes the
 * swatch drawable's paint color to onColorSelected. It then redraws both rows, so binding gives
 * the active swatch the thicker border.
 */
package app.doodle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xprep.library.doodling.R

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

import app.colors.ColorItem

class ColorAdapter(
    private val colorList: ArrayList<ColorItem>,
    private val colorClickListener: OnColorClickListener
) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {
    /**
     * Starts at 0, so the first click always clears isActive on item 0, whatever flags the list
     * arrived with.
     */
    private var selectedPosition = 0

    override fun getItemCount() = colorList.size

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        holder.colorImage.setImageDrawable(colorList[position].colorImage)
        holder.colorImage.borderWidth = if (colorList[position].isActive) 5 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_color_list, parent, false)
        return ColorViewHolder(view)
    }

    inner class ColorViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView), View.OnClickListener {
        val colorImage: CircleImageView = itemView.findViewById(R.id.view_color) as CircleImageView

        override fun onClick(v: View) {
            if (v.id == rootView.id) {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val previousPosition = selectedPosition
                    colorList[selectedPosition].isActive = false
                    colorList[adapterPosition].isActive = true
                    selectedPosition = adapterPosition
                    colorClickListener.onColorSelected(colorList[adapterPosition].colorImage.paint.color)
                    // Refreshing the old position as well as the new one makes the previous swatch
                    // rebind with the thinner border of 2.
                    notifyItemChanged(previousPosition)
                    notifyItemChanged(adapterPosition)
                }
            }

        }

        init {
            rootView.setOnClickListener(this)
        }
    }

    interface OnColorClickListener {
        fun onColorSelected(color: Int)
    }

    companion object
}
