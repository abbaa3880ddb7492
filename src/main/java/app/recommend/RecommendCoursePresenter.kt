/*
 * Sends a course recommendation for a list of students and reports the server's reply to a
 * RecommendView. sendRecommendation turns its arguments into a JSON body and runs
 * notifyRecommendation on the io scheduler. It handles the result on the ui scheduler, and only
 * while the view is attached. A 406 error is shown as a message and ends there. A retryable error
 * saves every argument in a Bundle under a tag, so onRetry can rebuild the same call.
 */
package app.recommend

import android.os.Bundle
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUser
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import app.data.DelegatingApiService
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import schedulers.SchedulerProvider
import javax.inject.Inject

class RecommendCoursePresenter<V : RecommendView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), RecommendPresenter<V> {
    override fun onRetry(bundle: Bundle?, tag: String?) {
        if (tag == Companion.API_REC_COURSE) {
            bundle?.let {
                // Missing keys fall back to courseId -1, an empty title and text, sendSMS false
                // and a null list, which sendRecommendation then turns into a null body.
                val courseId = it.getInt(PARAM_COURSE_ID, -1)
                val title = it.getString(PARAM_TITLE, "")
                val text = it.getString(PARAM_TEXT, "")
                val sendSMS = it.getBoolean(PARAM_SEND_SMS)
                val studentList: ArrayList<RecommendUser>? =
                    it.getParcelableArrayList(PARAM_LIST)
                sendRecommendation(courseId, title, text, sendSMS, studentList)
            }
        }
    }

    override fun sendRecommendation(
        courseId: Int,
        title: String,
        text: String,
        sendSMS: Boolean,
        studentList: ArrayList<RecommendUser>?
    ) {
        // A null studentList gives null params, which are still passed to notifyRecommendation.
        val requestParams: JsonObject? =
            studentList?.let { buildRecommendRequest(courseId, title, text, sendSMS, it) }
        getCompositeDisposable().add(
            getDataManager().notifyRecommendation(getDataManager().getUserName(), requestParams)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ response: BaseResponseModel ->
                    if (isViewAttached()) {
                        getView().hideLoading()
                        // On success the server's message is shown as a toast and the dialog is
                        // closed.
                        getView().run {
                            showToast(response.message)
                            dismissDialog()
                        }
                    }
                }) { throwable: Throwable? ->
                    if (isViewAttached()) {
                        getView().hideLoading()
                        if (throwable is RetrofitException) {
                            val ex: RetrofitException = throwable as RetrofitException
                            // A 406 shows the server's error text, when there is any, and returns
                            // without offering a retry.
                            if (ex.getStatusCode() == 406) {
                                ex.getErrorMessage()?.let { getView().showErrorMessage(it) }
                                return@subscribe
                            }
                            // Non-retryable errors other than 406, and errors that are not a
                            // RetrofitException, only hide loading.
                            if (ex.isRetryable()) {
                                val bundle = Bundle().apply {
                                    putInt(PARAM_COURSE_ID, courseId)
                                    putString(PARAM_TITLE, title)
                                    putString(PARAM_TEXT, text)
                                    putBoolean(PARAM_SEND_SMS, sendSMS)
                                    putParcelableArrayList(PARAM_LIST, studentList)
                                }
                                handleError(ex, bundle, Companion.API_REC_COURSE)
                            }
                        }
                    }
                }
        )
    }

    private fun buildRecommendRequest(
        courseId: Int,
        title: String,
        text: String,
        sendSMS: Boolean,
        studentList: ArrayList<RecommendUser>
    ): JsonObject {
        return JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("title", title)
            addProperty("message", text)
            // sendSMS is sent as 1 or 0 rather than as a JSON boolean.
            addProperty("sendSMS", if (sendSMS) 1 else 0)
            // studentIds is added only when courseId is not -1, and null ids are skipped. So
            // courseId 5 with ids 3, null and 8 sends "studentIds":[3,8], while courseId -1 sends
            // no studentIds key.
            if (courseId != -1) {
                val studentIds: MutableList<Int?> = ArrayList()
                studentList.forEach {
                    it.id?.let { id -> studentIds.add(id) }
                }
                val array =
                    Gson().toJsonTree(studentIds, object : TypeToken<ArrayList<Int?>>() {}.getType())
                add("studentIds", array.getAsJsonArray())
            }
        }
    }

    companion object {
        /**
         * Bundle keys for the saved arguments, which onRetry reads back.
         */
        private const val PARAM_COURSE_ID: String = "PARAM_COURSE_ID"
        private const val PARAM_TITLE: String = "PARAM_TITLE"
        private const val PARAM_TEXT: String = "PARAM_TEXT"
        private const val PARAM_SEND_SMS: String = "PARAM_SEND_SMS"
        private const val PARAM_LIST: String = "PARAM_LIST"

        /**
         * Tag that ties a retry to sendRecommendation.
         */
        private const val API_REC_COURSE: String = "API_REC_COURSE"
    }
}
