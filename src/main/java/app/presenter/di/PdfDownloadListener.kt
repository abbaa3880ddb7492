/*
 * Handles the result of a PDF attachment download through ToastCallback. On failure it shows a
 * toast and still opens the in-app viewer with the attachment's remote URL. On success it sets the
 * content's status to 3 and passes the downloaded path to the adapter's listener. It then opens
 * the local file either in the viewer or through AttachmentUtils, chosen by the content's
 * outside-app flag.
 */
package app.presenter.di

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.dialog.callback.ToastCallback
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.edvin.yaakj.R
import app.constants.AttachmentUtils
import app.payment.di.isNo
import java.io.File

class PdfDownloadListener(
        private val context: Context,
        private val content: ContentBaseModel,
        private val fragment: ContentAdapter,
        private val attachment: Attachment
) : ToastCallback {

    override fun showToast(errorMessage: String) {
        // errorMessage is not shown; the toast uses a fixed string resource.
        Toast.makeText(context, context.getString(R.string.downloading_failed_try_again), Toast.LENGTH_SHORT).show()
        // This fallback passes a URL under PARAM_DOC_URL, not a file path.
        context.startActivity(Intent(context, PdfViewerActivity::class.java).putExtra("PARAM_DOC_URL", attachment.url))
    }

    override fun showDialog(downloadFilePath: String) {
        Toast.makeText(context, context.getString(R.string.file_successfully_downloaded_msg), Toast.LENGTH_SHORT).show()
        // The status is set before the listener runs, so the listener receives the updated
        // content.
        content.status = 3
        fragment.listener.onContentClicked(content, fragment.viewMode, downloadFilePath)
        // Open in the in-app viewer unless opening outside the app is allowed
        if (content.isAllowOutSideAppPdfDownload().isNo()) {
            val intent = Intent(context, PdfViewerActivity::class.java)
            intent.apply {
                putExtra("PARAM_DOC_NAME", content.name)
                putExtra("PARAM_DOC_DESCRIPTION", content.description)
                putExtra("PARAM_DOC_FILE", downloadFilePath)
            }
            context.startActivity(intent)
        } else {
            AttachmentUtils.openFile(context, File(downloadFilePath))
        }
    }
}
