package app.doodle

import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.xprep.library.doodling.R
import com.xprep.library.doodling.models.SelectedFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectedImagesAdapter(private val selectedFiles: ArrayList<SelectedFile>,
                            private val listener: SelectionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at the second-to-last index, the entry just before the last one; with 4 entries that
     * is index 2.
     */
    private var selectedPosition = selectedFiles.size - 2

    override fun getItemViewType(position: Int): Int {
        // Type 1 marks the entry whose path equals ACTION_SELECT_MORE. onCreateViewHolder gives it
        // the action layout, and every other entry gets the image layout.
        return if (selectedFiles[position].getPath() == ACTION_SELECT_MORE)
            1
        else
            0
    }

    override fun getItemCount(): Int {
        return selectedFiles.size
    }

    /**
     * Selects the entry that takes the removed one's place. If the removed entry was
     * second-to-last, the one before it is selected instead. With 5 entries, removing 3 selects 2,
     * and removing 1 selects the entry that moved from 2 to 1.
     */
    fun removeItem(position: Int) {
        var newPosition = position
        // This is checked before removeAt, so lastIndex still counts the removed entry.
        if (position == selectedFiles.lastIndex - 1)
            newPosition -= 1
        selectedFiles.removeAt(position)
        notifyItemRemoved(position)
        selectedFiles[newPosition].setSelected(true)
        notifyItemChanged(newPosition)
        selectedPosition = newPosition
    }

    fun isIdle(): Boolean {
        // Clicks on images only act while the listener reports STATE_IDLE.
        return listener.getState() == RtcPeerModel.STATE_IDLE
    }

    inner class SelectedImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView = itemView.findViewById(R.id.ivImage) as ImageView
        val container = itemView.findViewById(R.id.llImageContainer) as LinearLayout
        var decodeJob: Job? = null
    }

    inner class ActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView = itemView.findViewById(R.id.ivImage) as ImageView

        init {
            // The action row is always hidden, and its click listener does nothing.
            itemView.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SelectedImageViewHolder) {
            if (selectedFiles[holder.adapterPosition].isSelected())
                holder.container.setBackgroundResource(R.drawable.bg_shape_rounded_corner_blue)
            else
                holder.container.setBackgroundResource(R.drawable.bg_shape_rounded_corner_white)
            // Decode off the main thread, then show the scaled bitmap on the main thread; the entry
            // is taken here, as the row may be removed or recycled before the decode runs, and the
            // holder's earlier decode is cancelled so its bitmap cannot land on this row
            val file = selectedFiles[position]
            holder.decodeJob?.cancel()
            holder.decodeJob = CoroutineScope(Dispatchers.IO).launch {
                // A bitmap stored through setImageBitmap takes precedence, so the path is decoded
                // only when none is set.
                val decodedBitmap = if (file.getBitmap() != null)
                    file.getBitmap()
                else
                    ImageUtils.decodeSampledBitmap(file.getPath(),
                        holder.imageView.width, holder.imageView.height)
                withContext(Dispatchers.Main) {
                    decodedBitmap?.apply {
                        val imageViewWidth = holder.imageView.width
                        val imageViewHeight = holder.imageView.height
                        // A floor of 100 px keeps the scaled bitmap usable when the view has not
                        // been laid out yet. A width of 0 becomes 100.
                        val finalWidth = imageViewWidth.coerceAtLeast(100)
                        val finalHeight = imageViewHeight.coerceAtLeast(100)
                        holder.imageView.setImageBitmap(ImageUtils.scaleBitmap(this, finalWidth, finalHeight))
                    }
                }
            }

            holder.itemView.setOnClickListener {
                if (isIdle() && holder.adapterPosition != RecyclerView.NO_POSITION) {
                    // The selection flags change before the listener is told, so onItemClicked
                    // already sees the new selection.
                    setSelectedPosition(holder.adapterPosition)
                    listener.onItemClicked(holder.adapterPosition)
                }
            }
        } else {
            (holder as? ActionViewHolder)?.itemView?.setOnClickListener {
                // doing nothing
            }
        }
    }

    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent
     * an item.
     *
     *
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     *
     * The new ViewHolder will be used to display items of the adapter using
     * [.onBindViewHolder]. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary [View.findViewById] calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     * @see .getItemViewType
     * @see .onBindViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View?
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 1) {
            val viewInflater = LayoutInflater.from(parent.context)
            view = viewInflater.inflate(R.layout.item_select_more_action, parent, false)
            viewHolder = ActionViewHolder(view)
        } else {
            val viewInflater = LayoutInflater.from(parent.context)
            view = viewInflater.inflate(R.layout.item_selected_image, parent, false)
            viewHolder = SelectedImageViewHolder(view)
        }

        return viewHolder
    }

    /**
     * Does nothing for the current position. Otherwise it clears the old flag, sets the new one
     * and redraws both rows.
     */
    fun setSelectedPosition(newPosition: Int) {
        if (newPosition != selectedPosition) {
            selectedFiles[newPosition].setSelected(true)
            selectedFiles[selectedPosition].setSelected(false)
            notifyItemChanged(selectedPosition)
            notifyItemChanged(newPosition)
            selectedPosition = newPosition
        }
    }

    fun setImageUri(position: Int, uri: Uri?) {
        // The path is taken from the Uri, so a null Uri clears both the path and the Uri.
        selectedFiles[position].setPath(uri?.path)
        selectedFiles[position].setUri(uri)
        notifyItemChanged(position)
    }

    fun setImageBitmap(position: Int, bitmap: Bitmap?) {
        // A null bitmap is ignored and any stored bitmap is kept.
        if (bitmap != null) {
            selectedFiles[position].setBitmap(bitmap)
            notifyItemChanged(position)
        }
    }

    companion object {
        private const val ACTION_SELECT_MORE = "ACTION_SELECT_MORE"
    }

    interface SelectionListener {
        fun onItemClicked(position: Int)
        fun getState(): RtcPeerModel
    }
}
