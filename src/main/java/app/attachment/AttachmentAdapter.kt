/*
 * Lists attachments in a RecyclerView, with a name and a type icon on each row, and routes taps.
 * The adapter holds the caller's list by reference; setAttachments replaces it whole and
 * updateAttachment replaces single items. In selection mode a row tap opens the file, downloading
 * it first when needed; otherwise the tap is only reported. The remove icon hands the row's
 * attachment to the listener, if one is set.
 */
package app.attachment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.constants.AttachmentDownloader
import app.constants.AttachmentUtils
import app.dialog.callback.ToastCallback
import app.payment.di.isNotEmpty
import app.ui.binding.ItemPracticeTestAttachmentBinding
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.edvin.yaakj.R
import java.io.File

/**
 * batchCode goes to AttachmentDownloader for remote files; when it is empty, tapping a remote
 * attachment that has no local path does nothing.
 */
class AttachmentAdapter internal constructor(
    private val context: Context,
    private var attachments: ArrayList<Attachment>,
    private val batchCode: String
) : RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    var selectionMode = false
    var listener: AttachmentActionListener? = null

    override fun getItemCount(): Int = this.attachments.size

    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    fun setAttachments(attachments: ArrayList<Attachment>) {
        this.attachments = attachments
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        with(attachments[position]) {
            // Name order: the last segment of localPath, else fileName, else the last segment of
            // url. For example, "/files/notes.pdf" gives "notes.pdf", and text with no slash is
            // shown whole because lastIndexOf returns -1.
            holder.binding.tvAttachmentName.text = if (localPath.isEmpty()) {
                if (fileName.isEmpty()) {
                    url.substring(url.lastIndexOf("/") + 1)
                } else {
                    fileName
                }
            } else {
                localPath.substring(localPath.lastIndexOf("/") + 1)
            }

            // Extension comes from the same source as the name; it includes the dot, e.g. ".pdf".
            // A path with no dot gives an empty extension.
            val extension = localPath.takeIf { it.isEmpty() }?.run {
                // Runs only when localPath is empty, so the extension comes from url even when
                // fileName was shown, and the last dot is searched for across the whole url.
                url.lastIndexOf(".").let { if (it < 0) "" else url.substring(it) }
            } ?: run {
                // Reached only for a non-empty localPath, since the url branch always yields a
                // non-null string.
                localPath.lastIndexOf(".").let { if (it < 0) "" else localPath.substring(it) }
            }
            holder.binding.ivAttachmentType.setImageResource(
                AttachmentUtils.getFileIconRes(extension)
            )
            // Handlers are set on every bind, so a recycled holder drops the previous row's
            // handlers; the item is looked up by adapterPosition at tap time.
            holder.binding.attachmentLayout.setOnClickListener {
                holder.onItemClick()
            }
            holder.binding.ivRemoveAttachment.setOnClickListener {
                holder.onActionClick()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        return AttachmentViewHolder(
            ItemPracticeTestAttachmentBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    fun updateAttachment(position: Int, attachment: Attachment) {
        if (position < attachments.size) {
            attachments[position] = attachment
            notifyItemChanged(position)
        }
    }

    interface AttachmentActionListener {
        fun onItemTapped()
        fun onAttachmentAction(item: Attachment)
    }

    inner class AttachmentViewHolder(val binding: ItemPracticeTestAttachmentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onItemClick() {
            // NO_POSITION means the holder is no longer tied to a row, so the tap is dropped.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            if (!selectionMode) {
                listener?.onItemTapped()
                return
            }
            attachments[adapterPosition].apply {
                // Order of preference: the local file, then an already downloaded batch copy, then
                // a new download.
                if (localPath != null && localPath.length > 0) {
                    AttachmentUtils.openFile(context, File(localPath))
                } else if (batchCode.isNotEmpty()) {
                    if (AttachmentDownloader.isBatchAttachmentDownloaded(
                            context,
                            this,
                            batchCode
                        )
                    ) {
                        AttachmentUtils.openFile(
                            context,
                            AttachmentDownloader.getBatchFile(context, this, batchCode)
                        )
                    } else {
                        AttachmentDownloader.downloadBatchAttachment(
                            context,
                            this,
                            batchCode,
                            object : ToastCallback {
                                // On failure the given message is not shown; a fixed toast appears
                                // instead and the url opens in PdfViewerActivity.
                                override fun showToast(errorMessage: String) {
                                    Toast.makeText(
                                        context,
                                        R.string.downloading_failed_try_again,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    val intent = Intent(context, PdfViewerActivity::class.java)
                                    intent.putExtra("PARAM_DOC_URL", url)
                                    context.startActivity(intent)
                                }

                                override fun showDialog(downloadFilePath: String) {
                                    AttachmentUtils.openFile(
                                        context,
                                        File(downloadFilePath)
                                    )
                                }
                            })
                    }
                }
            }
        }

        fun onActionClick() {
            // The return inside let exits onActionClick itself, so a stale holder sends nothing.
            listener?.let {
                if (adapterPosition == RecyclerView.NO_POSITION) return
                it.onAttachmentAction(attachments[adapterPosition])
            }
        }
    }

}
