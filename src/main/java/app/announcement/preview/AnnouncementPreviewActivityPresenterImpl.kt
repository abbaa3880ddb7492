/*
 * Presenter for the announcement preview screen. It formats author labels, file names, extensions
 * and thumbnail URLs, and sends deletes and edits through the one dataManager.updateAnnouncement
 * call. Each request runs a blocking execute() on an IO coroutine, then switches to the main
 * dispatcher before touching mvpView. A failed response goes to handleApiError with a Bundle and
 * an action key, which onRetry reads back to repeat the call.
 */
package app.announcement.preview

import android.os.Bundle
import app.constants.AppConstants
import app.constants.DateUtils3
import app.constants.ErrorLogger
import app.constants.DateUtils2
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.edvin.yaakj.R
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import java.util.ArrayList
import javax.inject.Inject
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AnnouncementPreviewActivityPresenterImpl<V : AnnouncementPreviewView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), AnnouncementPreviewPresenter<V> {

    /**
     * Joins R.string.by, the author name, R.string.at and createdAt; createdAt must match the UTC
     * pattern with a literal 'Z' to be converted into DateUtils3.timeFormat.
     */
    override fun buildAuthorLabel(createdAt: String, authorName: String): String {
        return ValmeraApplication.context.getString(R.string.by) + authorName + ValmeraApplication.context.getString(R.string.at) + DateUtils3.convertTimeZoneFormat(createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateUtils3.timeFormat)
    }

    /**
     * description is added only for non-null text and attachments only for a non-empty list, so a
     * delete body holds just toDelete and announcementId; each attachment is serialized by a fresh
     * Gson into a JSON object.
     */
    fun buildRequestBody(id: Int, toDelete: Int, text: String?, note: ArrayList<Attachment>?): JsonObject {
        val params = JsonObject()
        params.addProperty("toDelete", toDelete)
        params.addProperty("announcementId", id)

        if (text != null) {
            params.addProperty("description", text)
        }

        if (note != null && !note.isEmpty()) {
            val jsonArray = JsonArray()
            for (item in note) {
                jsonArray.add(Gson().toJsonTree(item).getAsJsonObject())
            }
            params.add("attachments", jsonArray)
        }

        return params
    }

    override fun getFileExtension(attachment: String): String {
        // Keeps everything from the last dot on, dot included: "notes.v2.pdf" gives ".pdf",
        // "README" gives "".
        return if (attachment.lastIndexOf(".") < 0) "" else attachment.substring(attachment.lastIndexOf("."))
    }

    override fun getThumbnailUrl(url: String): String {
        // index is the position just after the first "upload/", where the transformation segment
        // is handed to DateUtils2.insertAt.
        val index: Int = url.indexOf("upload/") + "upload/".length
        return DateUtils2.insertAt(url, "w_300,h_300,e_blur:500/", index)
    }

    override fun getFileName(attachment: String): String {
        // With no slash, lastIndexOf gives -1, so the start is 0 and the whole string is returned;
        // "a/b/c.png" gives "c.png".
        return attachment.substring(attachment.lastIndexOf("/") + 1)
    }

    override fun deleteAnnouncement(id: Int) {
        // Shown on the calling thread; the success, error-response and IOException paths below
        // each hide it again on the main dispatcher.
        mvpView!!.showLoading()
        val ioScope = CoroutineScope(Dispatchers.IO)
        ioScope.launch {
            try {
                var response: Response<BaseResponseModel>? = null
                // execute() blocks, hence Dispatchers.IO; the body sets toDelete to TriState.YES
                // with no description or attachments.
                response = dataManager.updateAnnouncement(dataManager.userName, buildRequestBody(id, AppConstants.TriState.YES.value, null, null)).execute()
                withContext(Dispatchers.Main) {
                    // Only status 200 counts as success; any other code becomes a
                    // RetrofitException carrying the request URL.
                    if (response!!.code() == 200) {
                        mvpView!!.onDeleteSucceeded()
                        mvpView!!.hideLoading()
                    } else {
                        val err = RetrofitException.fromResponse(response!!.raw().request.url.toString(), response!!, null)
                        val bundle = Bundle()
                        // This id and the "Delete_API" key are what onRetry reads to call
                        // deleteAnnouncement again.
                        bundle.putInt("param_announcement_id", id)
                        mvpView!!.hideLoading()
                        mvpView!!.showMessage(R.string.error_deleting_announcement_try_again)
                        handleApiError(err, bundle, "Delete_API")
                    }
                }
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    mvpView!!.hideLoading()
                    ErrorLogger.logException(e)
                }
            }
        }
    }

    override fun isCurrentUser(id: Int): Boolean {
        return id == dataManager.cachedCount2
    }

    override fun getAnnouncementTitle(): String {
        return mvpView!!.getAnnouncementTitle()
    }

    override fun onRetry(bundle: Bundle?, action: String?) {
        // Action strings and bundle keys must match those set by the two request methods; a null
        // bundle or any other action does nothing.
        if (action == "Delete_API") {
            if (bundle != null) {
                deleteAnnouncement(bundle.getInt("param_announcement_id", 0))
            }
        } else if (action == "Edit_API") {
            if (bundle != null) {
                val id = bundle.getInt("param_announcement_id")
                editOnlineCourseAnnouncement(bundle.getInt("PARAM_COURSE_ID"), id, bundle.getString("param_description"), null)
            }
        }
    }

    override fun editOnlineCourseAnnouncement(courseId: Int?, id: Int, description: String?, note: ArrayList<Attachment>?) {
        mvpView!!.showLoading()
        val ioScope = CoroutineScope(Dispatchers.IO)

        ioScope.launch {
            try {
                // Same endpoint as deletion, but with TriState.NO plus the given description and
                // attachments.
                val resp = dataManager.updateAnnouncement(dataManager.userName, buildRequestBody(id, AppConstants.TriState.NO.value, description, note)).execute()
                withContext(Dispatchers.Main) {
                    // Needs both a 2xx response and exactly 200; on failure the Bundle keeps id
                    // and description, so an "Edit_API" retry resends the text without
                    // attachments.
                    if (resp.isSuccessful && resp.code() == 200) {
                        mvpView!!.onEditSucceeded(description)
                    } else {
                        val err = RetrofitException.fromResponse(resp.raw().request.url.toString(), resp, null)
                        val bundle = Bundle()
                        bundle.putInt("param_announcement_id", id)
                        bundle.putString("param_description", description)
                        mvpView!!.showMessage(R.string.error_editing_announcement)
                        handleApiError(err, bundle, "Edit_API")
                    }
                    mvpView!!.hideLoading()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    mvpView!!.hideLoading()
                    ErrorLogger.logException(e)
                }
            }
        }
    }
}
