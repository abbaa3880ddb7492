/*
 * Feeds a RecyclerView one combined list, all folders then all attachments, so positions split at
 * foldersList.size. addFolders, addAttachments and clearAll change the data, refresh every row and
 * then call the listener's onDataChanged. The mode flags and the latest sourceName apply to every
 * bound row and go to the view holders along with the listener.
 */
package app.freeresources

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AttachmentDetailBinding
import app.ui.binding.StudyMaterialItemBinding
import co.valmera.app.data.model.freeresources.FolderModel
import co.valmera.app.data.model.notices.history.Attachment
import java.util.ArrayList

class FileListAdapter(
        private val foldersList: ArrayList<FolderModel>,
        private val attachments: ArrayList<Attachment>,
        private val listener: ItemActionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  companion object

  /**
   * Each add call overwrites it, so every row shows the most recent name.
   */
  private var sourceName: String? = null
  private var isEditMode = false
  private var isDownloadable = false
  private var isSharable = false


  override fun getItemCount(): Int =
          foldersList.size.plus(attachments.size)

  // Folders come first (type 0), attachments follow them (type 1)
  override fun getItemViewType(position: Int): Int =
    if (position < foldersList.size) 0 else 1

  fun addFolders(folders: ArrayList<FolderModel>?, sourceName: String?) {
    this.sourceName = sourceName
    // A null list adds nothing but still refreshes; items are appended, never replacing existing
    // ones.
    this.foldersList.addAll(folders.orEmpty())
    notifyDataSetChanged()
    listener?.onDataChanged()
  }

  fun addAttachments(attachments: ArrayList<Attachment>?, sourceName: String?) {
    this.sourceName = sourceName
    this.attachments.addAll(attachments.orEmpty())
    notifyDataSetChanged()
    listener?.onDataChanged()
  }

  fun clearAll() {
    this.foldersList.clear()
    this.attachments.clear()
    notifyDataSetChanged()
    listener?.onDataChanged()
  }

  /**
   * Flag setters refresh nothing; a change shows when rows are next bound.
   */
  fun setDownloadable(downloadable: Boolean) {
    this.isDownloadable = downloadable
  }

  fun setSharable(sharable: Boolean) {
    this.isSharable = sharable
  }

  fun setEditMode(editMode: Boolean) {
    this.isEditMode = editMode
  }

  /**
   * With 3 folders, position 4 binds attachments[1]; the casts rely on onCreateViewHolder building
   * the holder for that type.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (position < foldersList.size)
      (holder as FolderViewHolder).bindFolder(foldersList[position], sourceName, isEditMode)
    else
      (holder as AttachmentViewHolder).bindAttachment(attachments[position.minus(foldersList.size)], sourceName, isEditMode, isDownloadable, isSharable);
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Any viewType other than 1 gets a folder holder.
    return if (viewType == 1) {
      AttachmentViewHolder(AttachmentDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    } else {
      FolderViewHolder(StudyMaterialItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    }
  }

  /**
   * With 2 folders, adapter position 3 renames attachments[1] and redraws that row alone.
   */
  fun renameAttachment(updatedName: String, position: Int) {
    if (attachments.size > position - foldersList.size) {
      attachments[position - foldersList.size].fileName = updatedName
      notifyItemChanged(position)
    }
  }

  /**
   * Holders ask permission and report user actions through this; onDataChanged follows every bulk
   * change.
   */
  interface ItemActionListener {
    fun isEditAllowed(): Boolean
    fun isSelectionAllowed(): Boolean
    fun getCurrentSourceName(): String?
    fun onFolderEdited(folder: FolderModel)
    fun onFolderOpened(folder: FolderModel)
    fun onFolderDeleted(folder: FolderModel)
    fun onAttachmentAction(attachment: Attachment, type: Int)
    fun onAttachmentOpened(attachment: Attachment)
    fun onSelectionChanged()
    fun onDataChanged()
  }
}
