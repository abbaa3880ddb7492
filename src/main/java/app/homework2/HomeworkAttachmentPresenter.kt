/*
 * Drives a homework screen: it loads a student's homework details and saves attachment changes,
 * reporting each outcome to a HomeworkView. Each call first shows loading on the view. It then
 * runs a data-manager request on the io scheduler, observes on the ui scheduler and adds the
 * subscription to the shared CompositeDisposable. Callbacks touch the view only while
 * isViewAttached() holds. A failed detail load stores the homework id in a Bundle under a tag, and
 * onRetry reads that tag and id to repeat the fetch. New uploads and edits share
 * buildAttachmentRequest and differ only in the endpoint and in whether removed ids are sent.
 */
package app.homework2

import android.os.Bundle
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import schedulers.SchedulerProvider
import javax.inject.Inject

class HomeworkAttachmentPresenter<V : HomeworkView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    HomeworkPresenter<V> {

    /**
     * Only the API_HW_DETAILS tag is handled. The id comes from the Bundle built in the
     * fetchHomeworkDetails error path, and a null bundle does nothing.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        if (tag == Companion.API_HW_DETAILS) {
            bundle?.let { fetchHomeworkDetails(it.getInt(PARAM_HW_ID)) }
        }
    }

    override fun getPreviewUrl(fileUrl: String): String? {
        // Returns null for every fileUrl; getDownloadUrl does the same.
        return null
    }

    override fun getFileExtension(fileUrl: String): String {
        // Includes the dot, so "a/b.pdf" gives ".pdf"; a URL with no dot gives an empty string.
        val dot = fileUrl.lastIndexOf(".")
        return if (dot < 0) "" else fileUrl.substring(dot)
    }

    override fun getFileName(fileUrl: String): String {
        // Takes everything after the last slash, so "a/b.pdf" gives "b.pdf". A URL with no slash
        // is returned whole, since -1 + 1 is 0.
        return fileUrl.substring(fileUrl.lastIndexOf("/") + 1)
    }

    override fun getDownloadUrl(): String? {
        return null
    }

    override fun fetchHomeworkDetails(homeworkId: Int) {
        getView().showLoading()
        // Sends getMaxRetries() only when it is not -1: a value of 3 sends 3, while -1 sends null.
        val submissionCount: Int? = if (shouldSendSubmissionCount()) getDataManager().getMaxRetries() else null
        getCompositeDisposable().add(
            getDataManager().getStudentHomework(getDataManager().getUserName(), homeworkId, submissionCount)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ response ->
                    if (isViewAttached()) {
                        getView().hideLoading()
                        // A response without data still hides loading but shows nothing.
                        response.data?.let {
                            getView().showHomeworkDetails(it)
                        }
                    }
                }) { throwable: Throwable? ->
                    if (isViewAttached()) {
                        getView().hideLoading()
                        // The homework id saved here is what onRetry reads back to repeat this
                        // fetch.
                        val bundle = Bundle()
                        bundle.putInt(PARAM_HW_ID, homeworkId)
                        // Only a RetrofitException reaches handleError; any other error just hides
                        // loading.
                        if (throwable is RetrofitException) {
                            handleError(throwable, bundle, API_HW_DETAILS)
                        }
                    }
                }
        )
    }

    override fun uploadAttachments(homeworkId: Int, attachments: ArrayList<Attachment>?) {
        getView().showLoading()
        // With isEdit false, the request leaves out the deleted-ids array.
        val requestParams: JsonObject = buildAttachmentRequest(attachments, null, false)
        getCompositeDisposable().add(
            getDataManager().addHomeworkAttachment(getDataManager().getUserName(), homeworkId, requestParams)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if (isViewAttached()) {
                        getView().hideLoading()
                        getView().onAttachmentsSaved(isEdit = false)
                    }
                }) {
                    if (isViewAttached()) {
                        // The attachment state is reset before loading is hidden. Unlike a failed
                        // detail load, no retry bundle is kept, so the failure is only reported as
                        // a toast.
                        getView().resetAttachmentState()
                        getView().hideLoading()
                        if (it is RetrofitException) {
                            getView().showToast(it.getErrorMessage())
                        }
                    }
                }
        )
    }

    override fun updateAttachments(
        homeworkId: Int,
        newList: ArrayList<Attachment>?,
        removalList: ArrayList<Attachment>?
    ) {
        getView().showLoading()
        // With isEdit true, the request also carries the removalList ids under attachmentIdsDel.
        val requestParams: JsonObject = buildAttachmentRequest(newList, removalList, true)
        getCompositeDisposable().add(
            getDataManager().resubmitHomework(getDataManager().getUserName(), homeworkId, requestParams)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({
                    if (isViewAttached()) {
                        getView().hideLoading()
                        getView().onAttachmentsSaved(isEdit = true)
                    }
                }) {
                    if (isViewAttached()) {
                        getView().resetAttachmentState()
                        getView().hideLoading()
                        if (it is RetrofitException) {
                            getView().showToast(it.getErrorMessage())
                        }
                    }
                }
        )
    }

    override fun getSubmissionCount(): Int {
        return getDataManager().getOrgId2()
    }

    /** The selected student's id is sent unless none is selected (-1). */
    private fun shouldSendSubmissionCount(): Boolean = getDataManager().getMaxRetries() != -1

    /**
     * Builds request params from the given list of new and removed [attachments]
     */
    private fun buildAttachmentRequest(
        newList: ArrayList<Attachment>?,
        removalList: ArrayList<Attachment>?,
        isEdit: Boolean
    ): JsonObject {
        // The attachments array is always added, and is empty when newList is null. For one new
        // file with url "u" and name "n", plus a removed id 7 in edit mode, the result is
        // {"attachments":[{"attachment":"u","filename":"n"}],"attachmentIdsDel":[7]}.
        val params = JsonObject()

        val attachments = JsonArray()
        newList?.forEach {
            val attachment = JsonObject().apply {
                addProperty(PARAM_URL, it.url)
                addProperty(PARAM_FILE_NAME, it.fileName)
            }
            attachments.add(attachment)
        }
        params.add(PARAM_ATTACHMENTS, attachments)

        if (isEdit) {
            val deletedAttachments = JsonArray()
            removalList?.forEach {
                deletedAttachments.add(it.id)
            }
            // In edit mode this array is added even when removalList is null or empty, giving [].
            params.add(PARAM_ATTACHMENT_ID_DEL, deletedAttachments)
        }

        return params
    }

    companion object {
        private const val PARAM_HW_ID = "PARAM_HW_ID"
        private const val PARAM_ATTACHMENTS = "attachments"
        private const val PARAM_FILE_NAME = "filename"
        private const val PARAM_ATTACHMENT_ID_DEL = "attachmentIdsDel"
        /**
         * The request key for an attachment's url is "attachment".
         */
        private const val PARAM_URL = "attachment"

        /**
         * Tag that onRetry matches to route a retry back to fetchHomeworkDetails.
         */
        private const val API_HW_DETAILS = "API_HW_DETAILS"
    }
}
