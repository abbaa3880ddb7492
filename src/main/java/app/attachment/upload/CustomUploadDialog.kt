/*
 * Shows a progress dialog that uploads a list of local files one after another and hands the
 * resulting attachments to a listener. fetchFiles runs on an IO coroutine, can re-orient images
 * first, asks the API for a signed upload URL for each file and lets FileUploader send it. Every
 * outcome (success, failure or missing file) and every progress tick goes onto a private
 * AttachmentEventBus. Its main-thread subscriber updates the counter, the percentage and the bar,
 * and it dismisses the dialog once the count of finished attachments equals the number of paths.
 */
package app.attachment.upload

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView

import app.constants.AttachmentUtils
import app.constants.DateUtils2
import app.constants.ErrorLogger
import app.constants.FileUploader
import app.constants.ViewUtils
import androidx.core.content.ContextCompat
import app.data.DelegatingApiService as DataManager
import app.dialog.callback.AttachmentCallback

import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.model.s3Upload.UploadResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.edvin.yaakj.R

import java.io.File
import java.io.IOException

import com.google.gson.JsonObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class CustomUploadDialog(
    context: Context,
    private val paths: ArrayList<String>?,
    private val dataManager: DataManager,
    val listener: UploadListener,
    private val compressImages: Boolean = false
) : Dialog(context) {

    private var tvTitle: TextView? = null
    private var progressbar: ProgressBar? = null
    private var tvDone: TextView? = null
    private var tvDialogCount: TextView? = null
    private var tvDialogPercentage: TextView? = null
    /**
     * Only the main-thread event subscriber increments this, and the dialog finishes when it
     * equals totalAttachments.
     */
    @Volatile
    private var completeCount: Int = 0
    private var totalAttachments: Int = 0
    private var disposable: Disposable? = null
    /**
     * The bus belongs to this dialog alone, and its PublishSubject does not replay, so events
     * emitted before subscribeToEvents runs would be lost.
     */
    private val eventBus = AttachmentEventBus()
    /**
     * Collects every finished attachment, succeeded or failed, in the order its event arrives, and
     * is the list passed to onComplete.
     */
    private val attachments = ArrayList<Attachment>()
    /**
     * Holds the last progress value drawn, so repeated ticks with the same value skip the UI
     * update.
     */
    private var lastProgress = 0L
    /**
     * Runs fetchFiles and is cancelled in onStop, and a cancelled MainScope cannot launch again.
     */
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_upload_attachments)
        tvTitle = findViewById(R.id.tv_dialog_title)
        progressbar = findViewById(R.id.dialog_progressBar)
        tvDone = findViewById(R.id.tv_done)
        tvDialogCount = findViewById(R.id.tv_dialog_count)
        tvDialogPercentage = findViewById(R.id.tv_dialog_percentage)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back presses and outside touches cannot close the dialog, so the done button is the only
        // way out before all uploads end.
        setCancelable(false)
        // Tints the progress layer of the bar, and the cast throws if the layout's progress
        // drawable is not a LayerDrawable.
        ViewUtils.setDrawableColorFilter(
            (progressbar?.progressDrawable as LayerDrawable).findDrawableByLayerId(android.R.id.progress),
            ContextCompat.getColor(context, R.color.progress_front)
        )
        // Cancelling reports onCancel without handing over the attachments collected so far.
        tvDone?.setOnClickListener {
            dismiss()
            listener.onCancel()
        }
        // Subscribing before fetchFiles starts ensures the first emitted events already have a
        // receiver.
        subscribeToEvents()
        // With null paths totalAttachments stays 0, no file is processed and the dialog never
        // dismisses by itself.
        paths?.let {
            totalAttachments = it.size
            fetchFiles(it)
        }

        tvDialogCount?.text = "$completeCount/$totalAttachments"
        tvDialogPercentage?.text = "0%"
    }

    override fun onStop() {
        super.onStop()
        // Cancels the coroutine scope and disposes the subscription, so events emitted afterwards
        // no longer reach the views or the listener.
        scope.cancel()
        if (disposable != null && !disposable!!.isDisposed)
            disposable?.dispose()
    }

    private fun fetchFiles(filePaths: ArrayList<String>) {
        // Files are handled strictly one after another on the IO dispatcher, and uploadFile blocks
        // on the signed-URL request.
        scope.launch(Dispatchers.IO) {
            for (path in filePaths) {
                val file = if (compressImages) {
                    // With compression on, the decoded bitmap goes to fixBitmapOrientation, and a
                    // non-null result is used to build the file; otherwise the original path is
                    // used.
                    val b = BitmapFactory.decodeFile(File(path).absolutePath)
                    if (AttachmentUtils.fixBitmapOrientation(context, b, path) != null) {
                        File(AttachmentUtils.fixBitmapOrientation(context, b, path))
                    } else {
                        File(path)
                    }
                } else {
                    File(path)
                }
                // A path whose file does not exist emits a failed attachment, so completeCount
                // still reaches totalAttachments.
                if (file.exists()) {
                    uploadFile(file, path)
                } else {
                    emitFailed(file, path, R.string.unable_to_upload)
                }
            }
        }
    }

    /**
     * Asks the API for a signed upload URL synchronously, so it must run off the main thread. It
     * returns the body on HTTP 200 and passes a 401 to RetrofitException.handleError first. Any
     * other code or an IOException yields null, while other exceptions propagate.
     */
    fun executeUploadRequest(inputParams: JsonObject): UploadResponseModel? {
        val call = dataManager.getSignedUploadUrl(dataManager.getUserName(), inputParams)
        try {
            val response = call.execute()
            when (response.code()) {
                200 -> {
                    return response.body()
                }
                else -> {
                    if (response.code() == 401) {
                        val retrofitException = RetrofitException.create(response.raw().request.url.toString(), response, null)
                        retrofitException.handleError()
                    }
                    return null
                }
            }
        } catch (e: IOException) {
            return null
        }
    }

    private fun uploadFile(file: File, path: String) {
        // Requests an upload slot for the file's extension, with the other createUploadParams
        // arguments passed as they stand.
        val params = executeUploadRequest(
            DateUtils2.createUploadParams(
                AttachmentUtils.getFileExtension(file),
                1,
                false
            )
        )
        // Only the first entry of data is used, and the cast throws if it is not an
        // UploadResponse.
        if (params?.data != null && params.data!!.isNotEmpty()) {
            val uploadSignedUrl = (params.data!![0] as UploadResponseModel.UploadResponse).uploadSignedUrl
            val key = (params.data!![0] as UploadResponseModel.UploadResponse).key
            val extension = AttachmentUtils.getFileExtension(file)
            val fileUploader = FileUploader(file, uploadSignedUrl, key, extension, dataManager)
            fileUploader.setCallback(object : AttachmentCallback {

                // Progress values are forwarded unchanged, and calculatePercent reads them as the
                // current file's percentage.
                override fun onIdSelected(progress: Long) {
                    eventBus.emit(ProgressEvent(progress))
                }

                override fun onAttachmentSelected(attachment: Attachment) {
                    // isUploaded 1 marks success, and the local path and URI are kept so the
                    // caller can still show the file.
                    attachment.isUploaded = 1
                    attachment.localPath = path
                    attachment.pathUri = Uri.parse(path)
                    attachment.failureReason = ""
                    eventBus.emit(AttachmentAddedEvent(attachment))
                    // This is completing the current attachment
                }

                override fun onFailure(exception: Exception) {
                    // Builds the failed attachment the same way emitFailed does, with
                    // unable_to_upload as the reason.
                    val attachment = Attachment(AttachmentUtils.getFileExtension(file), "", "", file.name)
                    attachment.isUploaded = 2
                    attachment.localPath = path
                    attachment.pathUri = Uri.parse(path)
                    attachment.failureReason = context.getString(R.string.unable_to_upload)
                    eventBus.emit(AttachmentAddedEvent(attachment))
                    // This is completing the current attachment
                }
            })
            // The outcome is reported only through the callback above, not through this call.
            fileUploader.uploadFileWithProgress()
        } else {
            // A null or empty response, which includes an IOException or any non-200 reply, is
            // shown as a connection failure.
            emitFailed(file, path, R.string.no_internet_connection)
            // This is completing the current attachment
        }
    }

    /** Emits the file as a failed upload (isUploaded 2) with the reason shown for it. */
    private fun emitFailed(file: File, path: String, reason: Int) {
        val attachment = Attachment(AttachmentUtils.getFileExtension(file), "", "", file.name)
        attachment.isUploaded = 2
        attachment.localPath = path
        attachment.pathUri = Uri.parse(path)
        attachment.failureReason = context.getString(reason)
        eventBus.emit(AttachmentAddedEvent(attachment))
    }

    /**
     * The subscriber observes on the main thread, so the counter, the list and the views are
     * changed only there.
     */
    private fun subscribeToEvents() {
        disposable = eventBus.observe()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ message ->
                when(message) {
                    is AttachmentAddedEvent -> {
                        // This is when a single attachment is uploaded
                        completeCount++
                        tvDialogCount?.text = "$completeCount/$totalAttachments"
                        // An event without an attachment still counts toward completion but adds
                        // nothing to the list.
                        message.attachment?.let {
                            makeFileNameUnique(it)
                            attachments.add(it)
                        }
                        // Equality rather than >= ends the dialog, so the dialog relies on one
                        // added event per path.
                        if (completeCount == totalAttachments) {
                            // This is when all attachments are complete
                            dismiss()
                            listener.onComplete(attachments)
                        }
                    }
                    is ProgressEvent -> {
                        // This is when upload is in progress
                        message.value?.let {
                            if (lastProgress != it) {
                                lastProgress = it
                                // For example, 4 files with 1 done and progress 50 give 25 + 12.5
                                // = 37.5, which is shown as 37%.
                                val percent = calculatePercent(it, totalAttachments, completeCount)
                                progressbar?.progress = percent
                                tvDialogPercentage?.text = "$percent%"
                            }
                        }
                    }
                }
            }, {
                // Only the message of a stream error is logged, and after an error the
                // subscription ends and no further events are handled.
                ErrorLogger.logException(Exception(it.message))
            })
    }

    /**
     * Appends _1, _2 and so on to the base name until no collected attachment shares it. The
     * comparison ignores extensions, so photo.jpg followed by photo.png gives photo_1.png. The new
     * name keeps the extension that getExtensionFromPath returns for the old name.
     */
    private fun makeFileNameUnique(attachment: Attachment) {
        val nameWithoutExtension = AttachmentUtils.removeExtension(attachment.fileName)
        var newName = nameWithoutExtension
        var counter = 0
        while (attachments.firstOrNull { AttachmentUtils.removeExtension(it.fileName) == newName } != null) {
            counter++
            newName = "${nameWithoutExtension}_$counter"
        }
        attachment.fileName = "$newName.${AttachmentUtils.getExtensionFromPath(attachment.fileName)}"
    }

    /**
     * Each file is worth 100/totalAttachments percent, finished files count in full, and value/100
     * of the current file's share is added, then truncated toward zero. For example, 3 files with
     * 2 done and value 90 give 66.67 + 30 = 96.
     */
    private fun calculatePercent(value: Long, totalAttachments: Int, completeCount: Int): Int {
        val percPerAttachmentUpload = 100.0 / totalAttachments
        val percOfCurr = value / 100.0
        val percCurr = percOfCurr * percPerAttachmentUpload
        return ((completeCount * percPerAttachmentUpload) + percCurr).toInt()
    }

    /**
     * Receives the attachments once every path has produced an event, or a cancel when the done
     * button is pressed.
     */
    interface UploadListener {
        fun onComplete(attachments: ArrayList<Attachment>)
        fun onCancel()
    }
}
