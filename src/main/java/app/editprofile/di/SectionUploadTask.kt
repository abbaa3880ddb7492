package app.editprofile.di

import android.os.AsyncTask
import app.dialog.callback.AttachmentCallback
import app.constants.DateUtils2
import app.constants.ErrorLogger
import app.constants.FileUploader
import app.constants.AttachmentUtils
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.s3Upload.UploadResponseModel
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.data.network.retrofit.RetrofitException
import com.google.gson.JsonObject
import java.io.File
import java.io.IOException
import retrofit2.Response

/*
SectionUploadTask.kt

Purpose
- Upload local file attachments for a list of InfoItemModel items.
- For each item with a non-empty value marked for upload, it:
  1) Builds upload request metadata from file extension.
  2) Requests a signed upload url.
  3) Uploads the file.
  4) Replaces the item value with the uploaded attachment URL.
- After the background work, calls `SectionContract.saveSubSections`, unless an upload failed:
  then the error is shown and nothing is saved.

Key components
- `SectionUploadTask`: AsyncTask that performs uploads in background thread.
- `requestUploadUrl(...)`: Requests the signed upload url and key from the API.
- `uploadFile(...)`: Uploads a file using `FileUploader` and a callback.
- `uploadItemFile(...)`: Checks whether an item has a local file to upload.
*/

class SectionUploadTask(
    val subSections: ArrayList<InfoItemModel>,
    private var presenter: SectionContract<SectionView>,
    private val position: Int
) : AsyncTask<String, Void, Void>() {

    /** Set when a file could not be uploaded, so its local path is not saved as the value. */
    private var uploadFailed = false

    /**
     * Runs on the AsyncTask worker thread; uploads are done one item at a time, in list order,
     * with blocking network calls.
     */
    override fun doInBackground(vararg strings: String): Void? {
        subSections.forEachIndexed { index, infoItemModel ->
            uploadItemFile(infoItemModel, index)
        }
        return null
    }

    /**
     * Runs on the main thread after every upload attempt has finished; the list is saved only when
     * no upload failed, so each uploaded file's item holds its URL.
     */
    override fun onPostExecute(aVoid: Void?) {
        super.onPostExecute(aVoid)
        // A failed upload is shown as an error and nothing is saved; an item skipped by the size
        // check keeps its local file path as value.
        if (uploadFailed) {
            presenter.handleError(null, null, null)
            return
        }
        presenter.saveSubSections(position, subSections)
    }

    private fun uploadFile(file: File, item: InfoItemModel, index: Int) {
        // Upload metadata is derived from the file extension; the count argument 1 asks for a
        // single signed URL.
        val uploadRequestParams = DateUtils2.createUploadParams(AttachmentUtils.getFileExtension(file), 1, false)

        val requestUrlResponse = requestUploadUrl(uploadRequestParams)
        // A null response or an empty data list means no URL was granted: the upload failed.
        if (requestUrlResponse?.data != null && requestUrlResponse.data.size > 0) {
            val uploadUrl = requestUrlResponse.data[0].uploadSignedUrl
            // The cast assumes the first entry is an UploadResponse; any other subtype throws
            // ClassCastException on the worker thread.
            val key = (requestUrlResponse.data[0] as UploadResponseModel.UploadResponse).key
            val uploader = FileUploader(file, uploadUrl, key, AttachmentUtils.getFileExtension(file), presenter.dataManager)

            uploader.setCallback(object : AttachmentCallback {
                override fun onIdSelected(progress: Long) {

                }

                // On success the item value switches from the local path to the remote URL.
                override fun onAttachmentSelected(attachment: Attachment) {
                    item.value = attachment.getUrl()
                    // Writes back at the same index; the list must not be reordered or resized
                    // while the task runs.
                    subSections[index] = item
                }

                // A failure stops the save, so the local path never reaches the server.
                override fun onFailure(exception: Exception) {
                    uploadFailed = true
                }
            })

            uploader.uploadFile()
        } else {
            uploadFailed = true
        }
    }

    /**
     * Blocking Retrofit call via execute(); must not be run on the main thread.
     */
    fun requestUploadUrl(count: JsonObject): UploadResponseModel? {
        return try {
            val response: Response<UploadResponseModel> = presenter
                .dataManager
                .getSignedUploadUrl(presenter.dataManager.userName, count)
                .execute()
            // Only HTTP 200 yields a body; every other status, including other 2xx codes, returns
            // null.
            if (response.code() == 200) {
                response.body()
            } else if (response.code() == 401) {
                RetrofitException.create(response.raw().request.url.toString(),
                        response, null).handle()
                null
            } else {
                null
            }
        } catch (e: IOException) {
            null
        }
    }

    private fun uploadItemFile(item: InfoItemModel, index: Int) {
        // Only items flagged for upload with a non-empty value, taken as a local file path, are
        // uploaded.
        if (!item.value.isNullOrEmpty() && item.uploadFile) {
            val file = File(item.value)
            // Files failing the size check are skipped and keep their path.
            if (AttachmentUtils.isSizeAllowed(file)) {
                uploadFile(file, item, index)
            }
        }
    }
}
