/*
 * Drives a RecyclerView that lists folders first and resources after them. Positions below
 * foldersList.size are folders, and the rest index resourcesList after the folder count is
 * subtracted. getItemViewType, onCreateViewHolder and onBindViewHolder must all use this split.
 * Both lists are the caller's mutable lists and are changed in place, each change followed by a
 * notify call.
 */
package app.resources.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StudyMaterialItemBinding
import app.ui.binding.VideoItemBinding
import co.valmera.app.data.model.freeresources.FolderModel
import co.valmera.app.data.model.resources.ResourceItem

class ResourceAdapter(
    private val foldersList: MutableList<FolderModel>,
    private val resourcesList: MutableList<ResourceItem>,
    private val listener: ResourceItemListener,
    private val hideStatus: Boolean,
    private val showMoveOption: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return foldersList.size + resourcesList.size
    }

    /**
     * Example: 2 folders and 4 resources give 6 rows, where positions 0–1 are FOLDER_TYPE and 2–5
     * are VIDEO_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < foldersList.size) {
            FOLDER_TYPE
        } else {
            VIDEO_TYPE
        }
    }

    /**
     * Adds after the existing folders. Every resource row's position moves by the number added, so
     * the whole list is redrawn.
     */
    fun addFolders(folders: ArrayList<FolderModel>) {
        foldersList.addAll(folders)
        notifyDataSetChanged()
    }

    fun addResources(videoList: ArrayList<ResourceItem>) {
        resourcesList.addAll(videoList)
        notifyDataSetChanged()
    }

    fun clearItems() {
        foldersList.clear()
        resourcesList.clear()
        notifyDataSetChanged()
    }

    /**
     * position is the adapter position, as sent by ResourceViewHolder's rename menu, and must be
     * at least foldersList.size. With 3 folders, position 5 renames resourcesList[2].
     */
    fun renameResource(updatedName: String, position: Int) {
        resourcesList[position - foldersList.size].title = updatedName
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FolderViewHolder) {
            holder.bind(foldersList[position], listener, hideStatus, showMoveOption)
        } else if (holder is ResourceViewHolder) {
            holder.bind(resourcesList[position - foldersList.size], listener, hideStatus, showMoveOption)
        }
    }

    /**
     * getItemViewType returns only 0 or 1, so the exception branch is reached for no other type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIDEO_TYPE -> ResourceViewHolder(
                VideoItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            FOLDER_TYPE -> FolderViewHolder(
                StudyMaterialItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            else -> throw Exception("Invalid ViewType")
        }
    }

    /**
     * Queries and callbacks for the row holders. Both holders use shouldShowEmpty for their tag
     * rows, and FolderViewHolder uses searchQuery for highlighting.
     */
    interface ResourceItemListener {
        val searchQuery: String?
        fun formatDuration(duration: String): String
        fun onMoreClick(video: ResourceItem)
        fun onDeleteResource(video: ResourceItem)
        fun onResourceClick(video: ResourceItem)
        fun canEditResources(): Boolean
        fun onRenameResource(video: ResourceItem, position: Int)
        fun onToggleVisibility(item: ResourceItem)
        fun shouldShowEmpty(): Boolean
        fun onEditFolder(folder: FolderModel)
        fun onDeleteFolder(folder: FolderModel)
        fun canShowMoveOption(): Boolean
        fun onFolderClick(folderModel: FolderModel)
        fun isSelectionMode(): Boolean
    }

    companion object {
        private const val FOLDER_TYPE = 0
        private const val VIDEO_TYPE = 1
    }
}
