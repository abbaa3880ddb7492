/*
 * Uploads one local file to a storage URL through DelegatingApiService and reports the outcome to
 * an AttachmentCallback. Construct it with the file, key, public URL and media type, then call
 * setCallback, then one of the two upload methods. Both methods run a blocking Retrofit execute()
 * on the calling thread. They hand the callback an Attachment on HTTP 200 and call onFailure for
 * any other status or thrown exception.
 */
package app.constants

import app.data.DelegatingApiService
import app.dialog.callback.AttachmentCallback
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.notices.history.Attachment
import co.edvin.yaakj.R
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class FileUploader(private var file: File?, private val s3Key: String?, private val s3Url: String?, private val mediaType: String, private val dataManager: DelegatingApiService) {
    /**
     * Must be set to non-null before either upload method; both dereference it with !!, so a null
     * callback ends in a NullPointerException.
     */
    private var callback: AttachmentCallback? = null
    fun uploadFile()  {
        // All three inputs are checked before any request is built; a missing one throws straight
        // to the caller instead of reaching the callback.
        if (file == null || s3Key == null || s3Url == null) {
            throw RuntimeException("Set file and S3 key/Url before calling execute()")
        }
        file?.let {
            val requestFile = RequestBody.create(mediaType.toMediaTypeOrNull(), it)
            val uploadFileCall = dataManager.uploadToUrl(s3Key, requestFile, AttachmentUtils.getMimeType(mediaType))
            try {
                val responseFromS3 = uploadFileCall.execute()
                // Only 200 counts as success, so 201 or 204 also go to onFailure. On success the
                // Attachment carries s3Url in both URL slots plus the file's own name.
                if (responseFromS3.code() == 200) {
                    callback!!.onAttachmentSelected(Attachment(mediaType, s3Url, s3Url, it.name))
                } else {
                    callback!!.onFailure(Exception("Error Code : ${responseFromS3.code()}\n                            Error : ${responseFromS3.errorBody()}"))
                    println(ValmeraApplication.context.getString(R.string.failed_to_upload))
                    println(responseFromS3.errorBody())
                }
            } catch (e: Exception) {
                // If this throws because callback is null, the exception escapes the method.
                callback!!.onFailure(e)
                e.printStackTrace()
            }
        }
    }
    fun uploadFileWithProgress()  {
        if (file == null || s3Key == null || s3Url == null) {
            throw RuntimeException("Set file and S3 key/Url before calling execute()")
        }
        val requestFile: RequestBody = ImageUploadBody(file!!, AttachmentUtils.getMimeType(mediaType), callback!!)
        val uploadFileCall: Call<ResponseBody> = dataManager.uploadToUrl(s3Key, requestFile, AttachmentUtils.getMimeType(mediaType))
        try {
            val responseFromS3: Response<ResponseBody> = uploadFileCall.execute()
            if (responseFromS3.code() == 200) {
                callback!!.onAttachmentSelected(Attachment(mediaType, s3Url, s3Url, file!!.name))
            } else {
                callback!!.onFailure(Exception("Error Code : ${responseFromS3.code()}\n Error : ${responseFromS3.errorBody()}"))
            }
        } catch (e: Exception) {
            // A failure thrown by the first onFailure call is caught and passed to onFailure a
            // second time; a second failure there propagates.
            try {
                callback!!.onFailure(e)
                e.printStackTrace()
            } catch (e1: Exception) {
                callback!!.onFailure(e1)
                e1.printStackTrace()
            }
        }
    }
    fun setCallback(callback: AttachmentCallback?) {
        this.callback = callback
    }

}
