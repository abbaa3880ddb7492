/*
 * Runs the network calls for one folder's detail screen: fetching its detail, deleting it, and
 * adding or deleting an attachment. Each call runs on the io scheduler and delivers its result on
 * the ui scheduler. Every callback returns early when no view is attached; otherwise it hides its
 * indicator and calls the matching view method. Only RetrofitException failures go to
 * handleApiError, tagged with an identifier and, for attachment calls, the attachment in a Bundle.
 * onRetry maps those identifiers back to the calls using the folderId field, so setFolderId must
 * be called first. The class also builds the JSON request bodies and derives file names,
 * extensions and thumbnail URLs from strings.
 */
package app.folderdetail.di

import android.os.Bundle

import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter

import app.constants.AppConstants
import app.constants.DateUtils2
import app.data.DelegatingApiService

import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import javax.inject.Inject

class FreeResourcesPresenter<V : FreeResourcesMvpView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), FreeResourcesView<V> {

    /**
     * Read only by onRetry; the action methods take their own folderId argument and never update
     * this field.
     */
    var folderId = AppConstants.TriState.NO.value
        private set

    companion object {
        const val MAX_ATTACHMENTS = 8
        /**
         * A path segment that getThumbnailUrl inserts into file URLs; its trailing slash separates
         * it from the segment that follows.
         */
        private const val THUMBNAIL_PATH = "w_300,h_300,e_blur:500/"
    }

    override fun setFolderId(id: Int) {
        folderId = id
    }


    override fun getFileExtension(attachment: String): String {
        // Keeps the dot, so "a/b.pdf" gives ".pdf"; with no dot the result is an empty string.
        val dot = attachment.lastIndexOf(".")
        if (dot < 0) return ""
        return attachment.substring(dot)

    }

    override fun fetchFolderDetail(folderId: Int) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.getFolderDetail(dataManager.userName, folderId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ res ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    mvpView.showFolderDetail(res.folderDetail)
                }, {
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    // Errors of any other type get no handling here beyond hiding the loading
                    // indicator.
                    if (it is RetrofitException) {
                        // This identifier must equal the matching branch in onRetry, or a retry
                        // does nothing.
                        handleApiError(it, null, "API_FOLDER_DETAIL")
                    }
                })
        )
    }

    override fun addAttachment(folderId: Int, attachment: Attachment?) {
        val body = buildAddAttachmentBody(folderId, attachment)
        compositeDisposable.add(
            dataManager.addAttachments(dataManager.userName, body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ res ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    // Unlike the other calls, this one shows no loading indicator itself and hides
                    // only the upload progress, on success and on failure alike.
                    mvpView.hideUploadProgress()
                    mvpView.onAttachmentAdded()
                }, {
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideUploadProgress()
                    val params = Bundle()
                    // Stored so that onRetry can read the same attachment back and repeat the
                    // upload.
                    params.putParcelable("PARAM_ATTACHMENT", attachment)
                    if (it is RetrofitException) {
                        handleApiError(it, params, "API_ADD_ATTACHMENT")
                    }
                })
        )
    }

    /**
     * Example: folder 5 gives
     * {"folderId":5,"attachments":[{"fileName":…,"format":…,"public_id":…,"url":…}]}, and a null
     * attachment yields JSON null for all four fields.
     */
    fun buildAddAttachmentBody(folderId: Int, attachment: Attachment?): JsonObject {
        val body = JsonObject()
        body.addProperty("folderId", folderId)
        val attachments = JsonArray()
        val object1 = JsonObject()
        object1.addProperty("fileName", attachment?.fileName)
        object1.addProperty("format", attachment?.format)
        object1.addProperty("public_id", attachment?.public_id)
        object1.addProperty("url", attachment?.url)
        attachments.add(object1)
        body.add("attachments", attachments)
        return body
    }

    override fun onRetry(bundle: Bundle?, identifier: String?) {
        // Unlisted identifiers and null are ignored, and a null bundle passes a null attachment on
        // to the retried call.
        when (identifier) {
            "API_FOLDER_DETAIL" -> fetchFolderDetail(folderId)
            "API_DELETE_FOLDER" -> deleteFolder(folderId)
            "API_DELETE_ATTACHMENT" -> {
                val attachment = bundle?.getParcelable<Attachment>("PARAM_ATTACHMENT")
                deleteAttachment(folderId, attachment)
            }
            "API_ADD_ATTACHMENT" -> {
                val attachment = bundle?.getParcelable<Attachment>("PARAM_ATTACHMENT")
                addAttachment(folderId, attachment)
            }
            else -> {
            }
        }
    }

    override fun getThumbnailUrl(fileUrl: String): String {
        // Adding 7, the length of "upload/", gives the index just past it: for
        // ".../upload/v1/a.jpg" the segment goes in right before "v1". If "upload/" is absent,
        // indexOf gives -1 and the index becomes 6.
        return DateUtils2.insertAt(
            fileUrl,
            THUMBNAIL_PATH,
            fileUrl.indexOf("upload/") + 7
        )
    }

    override fun deleteFolder(folderId: Int) {
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.deleteFolders(dataManager.userName, buildDeleteFolderBody(folderId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ res ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    mvpView.onFolderDeleted()
                }, {
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    if (it is RetrofitException) {
                        handleApiError(it, null, "API_DELETE_FOLDER")
                    }
                })
        )
    }

    /**
     * Example: folder 12 gives {"folderIdColl":[12]}, an array holding just that one id.
     */
    fun buildDeleteFolderBody(folderId: Int): JsonObject {
        val body = JsonObject()
        val folderIdColl = JsonArray()
        folderIdColl.add(folderId)
        body.add("folderIdColl", folderIdColl)
        return body
    }

    override fun getFileName(attachment: String): String {
        // Example: "a/b/c.pdf" gives "c.pdf"; with no slash, lastIndexOf is -1, so substring(0)
        // returns the whole string.
        return attachment.substring(attachment.lastIndexOf("/") + 1)
    }

    override fun deleteAttachment(folderId: Int, attachment: Attachment?) {
        // Shows the general loading indicator, unlike addAttachment, but its error path bundles
        // the attachment the same way so that onRetry can repeat the delete.
        mvpView.showLoading()
        compositeDisposable.add(
            dataManager.deleteAttachments(
                dataManager.userName,
                buildDeleteAttachmentBody(folderId, attachment)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ res ->
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    mvpView.onAttachmentDeleted()
                }, {
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    mvpView.hideLoading()
                    val params = Bundle()
                    params.putParcelable("PARAM_ATTACHMENT", attachment)
                    if (it is RetrofitException) {
                        handleApiError(it, params, "API_DELETE_ATTACHMENT")
                    }
                })
        )
    }

    /**
     * Example: folder 3 and an attachment of id 9 give {"folderId":3,"attachmentsIdColl":[9]}, and
     * a null attachment adds JSON null to the array.
     */
    fun buildDeleteAttachmentBody(folderId: Int, attachment: Attachment?): JsonObject {
        val body = JsonObject()
        body.addProperty("folderId", folderId)
        val attachmentsIdColl = JsonArray()
        attachmentsIdColl.add(attachment?.id)
        body.add("attachmentsIdColl", attachmentsIdColl)
        return body
    }

    override fun getTagName() = "ValmeraFreeResources"
}
