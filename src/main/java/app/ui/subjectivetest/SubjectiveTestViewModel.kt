/*
 * Submits a subjective test with its attachments and exposes the outcome as a Resource stream,
 * whose success value is the returned preview deeplink. submitSubjectiveTest turns the ids and
 * attachments into a JSON body via buildRequestBody and sends it with the current userName. It
 * then moves previewLiveData from loading to success or error. handleApiError and the other
 * BaseContract calls are delegated to the injected BaseActivity2, which receives this ViewModel
 * through attach at construction.
 */
package app.ui.subjectivetest

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SubjectiveTestViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2
) : ViewModel(), BaseContract by base {

    companion object {}

    /**
     * Attaching in init means base already holds this ViewModel before any delegated BaseContract
     * call is made.
     */
    init {
        base.attach(this)
    }

    /**
     * Kept private and mutable; observers get the read-only LiveData from previewLiveData().
     */
    private var previewLiveData = MutableLiveData<Resource<DeeplinkModel>>()
    fun previewLiveData(): LiveData<Resource<DeeplinkModel>> = previewLiveData
    fun submitSubjectiveTest(
        attachments: ArrayList<Attachment>,
        testId: String,
        studentTestId: String,
        contentId: Int
    ) {

        // setValue must run on the main thread, so this method must be called from it. Observers
        // see loading before the request starts.
        previewLiveData.setValue(Resource.loading())
        // The subscription joins compositeDisposable, so it is disposed together with the others
        // held there. The request runs on the io scheduler and its callbacks run on the ui
        // scheduler, where setValue is called.
        compositeDisposable.add(
            dataManager.submitSubjectiveTest(
                dataManager.userName,
                buildRequestBody(attachments, testId, studentTestId, contentId)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        previewLiveData.setValue(Resource.success(it.data.previewDeeplink))
                    },
                    {
                        // Every failure posts the same generic error. The real throwable goes only
                        // to handleApiError, cast to RetrofitException (or null for other types),
                        // with an empty Bundle and the API tag.
                        previewLiveData.setValue(
                            Resource.error(
                                Exception("Error Occurred")
                            )
                        )
                        handleApiError(it as? RetrofitException, Bundle(), "CREATE_SUBJECTIVE_TEST_API")
                    }
                )
        )
    }


    /**
     * Produces an object with testId, studentTestId, contentId and files. Each attachment becomes
     * an object with url, fileName, type (taken from format) and order (its list index), so two
     * attachments get orders 0 and 1. An empty list still sends files as an empty array.
     */
    fun buildRequestBody(
        attachments: ArrayList<Attachment>,
        testId: String,
        studentTestId: String,
        contentId: Int
    ): JsonObject {
        val params = JsonObject()
        params.addProperty("testId", testId)
        params.addProperty("studentTestId", studentTestId)
        params.addProperty("contentId", contentId)
        val filesParams = JsonArray()
        for ((index, it) in attachments.withIndex()) {
            val fileParams = JsonObject()
            fileParams.addProperty("url", it.url)
            fileParams.addProperty("fileName", it.fileName)
            fileParams.addProperty("type", it.format)
            fileParams.addProperty("order", index)
            filesParams.add(fileParams)
        }
        params.add("files", filesParams)
        return params
    }

}
