/*
 * Binds one attachment row: its name, owner, icon and options menu, and decides what a tap does.
 * The shown name comes from the local path, then the stored file name, then the URL. Any query
 * match in it is drawn bold in the primary colour. A tap runs a fixed series of early exits:
 * selection mode, direct viewing of PDFs and images, non-downloadable items, a download already
 * running. Otherwise it opens a local or earlier downloaded file, or starts a download. The
 * visible progress bar doubles as the marker that a download is running, and the download
 * callbacks clear it.
 */
package app.freeresources

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.dialog.callback.ToastCallback
import app.payment.di.isNotBlank
import app.payment.di.isNotEmpty
import app.payment.di.visibilityOf
import app.ui.binding.AttachmentDetailBinding
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.edvin.yaakj.R
import app.constants.AttachmentDownloader
import app.constants.AttachmentUtils
import java.io.File
import app.freeresources.FileListAdapter.ItemActionListener

class AttachmentViewHolder(
    val binding: AttachmentDetailBinding,
    private val listener: ItemActionListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bindAttachment(model: Attachment, query: String?, showOptions: Boolean, isDownloadable: Boolean = true, isSharable: Boolean = false) {
        // Name order: file name of localPath if set, else model.fileName if set, else the file
        // name taken from the URL.
        val fileName =
            if (isNotEmpty(model.localPath)) AttachmentUtils.getFileName(model.localPath) else if (isNotEmpty(model.fileName)) model.fileName else AttachmentUtils.getFileName(
                model.url
            )


        binding.tvFolderOwner.text = binding.root.context.getString(R.string.by_person, model.createdByName)
        // The owner line is hidden when createdByName is blank, though its text is still set.
        binding.tvFolderOwner.visibility = isNotBlank(model.createdByName).visibilityOf()

        if (query != null) {
            // Case-insensitive search on the name itself, so the span indices fit the name.
            val index = fileName.indexOf(query, ignoreCase = true)
            // end is only used when the match is found; for "Notes.pdf" and query "note", index is
            // 0 and end is 4, so "Note" is highlighted.
            val end = index + query.length

            if (index != -1) {
                val spannableText = SpannableString(fileName)
                val spanColor = ColorStateList(
                    arrayOf(intArrayOf()),
                    intArrayOf(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
                )

                val boldHighlightSpan = TextAppearanceSpan(
                    null,
                    Typeface.BOLD,
                    -1,
                    spanColor,
                    null
                )

                // Highlight the part of the name that matches the query
                spannableText.setSpan(
                    boldHighlightSpan,
                    index, end, // Start and end index of the part to highlight
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.tvFolderName.text = spannableText
            } else {
                binding.tvFolderName.text = fileName
            }
        } else {
            binding.tvFolderName.text = fileName
        }

        if (showOptions) {
            binding.ivOptions.visibility = View.VISIBLE
            binding.ivOptions.setOnClickListener { showPopupMenu(binding.root.context, model, binding.ivOptions) }
        } else {
            binding.ivOptions.visibility = View.GONE
        }

        // The extension comes from the URL unless a local path exists, the same preference as for
        // the name.
        val extension = if (!isNotEmpty(model.localPath)) AttachmentUtils.getDotExtension(model.url) else AttachmentUtils.getDotExtension(model.localPath)

        binding.ivAttachmentIcon.setImageResource(AttachmentUtils.getFileIconResId(extension.lowercase()))

        itemView.setOnClickListener {
            // While the listener allows selection, a tap here does nothing further.
            if (listener?.isSelectionAllowed() == true) {
                return@setOnClickListener
            }

            // Unless sharing, PDFs and images open straight in the viewer from their URL
            if (!isSharable && (AttachmentUtils.isPdfExtension(extension) || AttachmentUtils.isImageExtension(extension))) {
                val intent = Intent(binding.root.context, PdfViewerActivity::class.java)
                intent.putExtra("PARAM_DOC_URL", model.url)
                binding.root.context.startActivity(intent)
                return@setOnClickListener
            }

            // Non-downloadable items only report a selection change to the listener.
            if (!isDownloadable) {
                listener?.onSelectionChanged()
                return@setOnClickListener
            }

            // A visible progress bar means this row's download is still running, so a second tap
            // only shows a wait message.
            if (binding.progressBar.isVisible) {
                Toast.makeText(binding.root.context, R.string.downloading_please_wait, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (isNotEmpty(model.localPath)) {
                AttachmentUtils.openFile(binding.root.context, File(model.localPath))
            } else {
                val context = binding.root.context
                val downloader = AttachmentDownloader
                // The same source name, with the same fallback, is passed to the check, the file
                // lookup and the download, so the three refer to the same saved file.
                val studyMaterialName = listener?.getCurrentSourceName() ?: "Free Study Material "
                if (downloader.isBatchAttachmentDownloaded(context, model, studyMaterialName)) {
                    AttachmentUtils.openFile(context, downloader.getBatchFile(context, model, listener?.getCurrentSourceName() ?: "Free Study Material "))
                } else {
                    downloadAttachment(model)
                }
            }
        }
    }

    private fun downloadAttachment(model: Attachment, position: Int = 0) {
        // Shown before the request starts so that the in-progress check on tap sees it at once.
        binding.progressBar.visibility = View.VISIBLE

        AttachmentDownloader.downloadBatchAttachment(
            binding.root.context,
            model,
            listener?.getCurrentSourceName() ?: "Free Study Material ",
            object : ToastCallback {
                // On success the downloaded file is opened from the given path and the progress
                // bar is cleared, which lets taps through again.
                override fun showDialog(downloadFilePath: String) {
                    AttachmentUtils.openFile(binding.root.context, File(downloadFilePath))
                    binding.progressBar.visibility = View.GONE
                }

                // On failure the row shows a failure message, clears the progress bar and falls
                // back to opening the URL in the viewer.
                override fun showToast(errorMessage: String) {
                    Toast.makeText(binding.root.context, R.string.downloading_failed_try_again, Toast.LENGTH_SHORT).show()
                    binding.progressBar.visibility = View.GONE

                    val intent = Intent(binding.root.context, PdfViewerActivity::class.java)
                    intent.putExtra("PARAM_DOC_URL", model.url)
                    binding.root.context.startActivity(intent)
                }
            })
        // This message appears as soon as the download is started, before either callback runs.
        Toast.makeText(binding.root.context, R.string.downloading, Toast.LENGTH_SHORT).show()
    }

    private fun showPopupMenu(context: Context, model: Attachment, view: View) {
        val popup = PopupMenu(context, view)
        // An extra item with id 101 is added beside the inflated single option, which is retitled;
        // the click handler tells them apart by id.
        popup.menu.add(0, 101, 0, context.getString(R.string.rename))
        popup.menuInflater.inflate(R.menu.menu_single_option, popup.menu)
        popup.menu.findItem(R.id.option_1).setTitle(R.string.delete)

        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.option_1 -> {
                    listener?.onAttachmentOpened(model)
                }

                101 -> {
                    listener?.onAttachmentAction(model, absoluteAdapterPosition)
                }
            }
            // Returning true marks every click as handled, including ids not matched above.
            true
        }

        popup.show()
    }

    companion object {
        const val SPACING = 8
    }
}
