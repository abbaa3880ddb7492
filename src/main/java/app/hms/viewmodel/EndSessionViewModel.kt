/*
 * Holds the end-of-session screen state and runs the post-session survey. It loads the survey with
 * a coroutine and submits answers with RxJava, and each reports loading, success or error through
 * its own LiveData. Fields such as liveSessionId, title and rating are plain mutable properties
 * that the screen sets. liveSessionId must be set before submitting, because it goes into the
 * request body. The BaseContract methods forward to the injected BaseActivity2.
 */
package app.hms.viewmodel

import io.reactivex.disposables.CompositeDisposable

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.constants.ErrorLogger
import app.data.DelegatingApiService
import app.mvp.ErrorResponse
import schedulers.SchedulerProvider
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.liveClasses.LiveClassSurveyData
import co.valmera.app.data.model.liveClasses.LiveClassSurveyQuestionModel
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject

class EndSessionViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2
): ViewModel(), BaseContract {

    var isSurveyRequired = false
    var isFeedbackEnabled = false
    var isEndedByHost = false
    /**
     * -1 means no session has been set; buildSurveyRequest sends whatever value is here.
     */
    var liveSessionId = -1
    var surveyMessage: String = ""
    var rating: Int? = -1

    var sessionId: String? = null
    var title: String? = null
    var subtitle: String? = null
    var sessionTitle: String? = null
    var sessionDate: String? = null
    var sessionTime: String? = null
    var surveyTitle: String = ""
    var surveyDescription: String = ""

    private val liveSurveyDataMutable: MutableLiveData<Resource<LiveClassSurveyData>> =
        MutableLiveData()
    val liveSurveyData: LiveData<Resource<LiveClassSurveyData>>
        get() = liveSurveyDataMutable

    private val submitSurveyResultMutable: MutableLiveData<Resource<BaseResponseModel>> =
        MutableLiveData()
    val submitSurveyResult: LiveData<Resource<BaseResponseModel>>
        get() = submitSurveyResultMutable

    /**
     * Turns each question into an object with _id, isRequired, type and answerText, in list order,
     * and wraps them as {questions: [...], liveSessionId: n}; an empty list gives an empty
     * questions array.
     */
    fun buildSurveyRequest(questionModelList: ArrayList<LiveClassSurveyQuestionModel>): JsonObject {

        val questionParamsArrayList = JsonObject()

        val paramsArray = JsonArray()
        questionModelList.forEach {
            val params = JsonObject()
            params.addProperty("_id", it.id)
            params.addProperty("isRequired", it.isRequired)
            params.addProperty("type", it.type)
            params.addProperty("answerText", it.answerText)
            paramsArray.add(params)
        }

        questionParamsArrayList.add("questions", paramsArray)
        questionParamsArrayList.addProperty("liveSessionId", liveSessionId)
        return questionParamsArrayList
    }

    fun submitSurvey(
        surveyId: String,
        questionModelList: ArrayList<LiveClassSurveyQuestionModel>
    ) {

        // Set synchronously, so submitSurvey must be called on the main thread; the request runs
        // on the io scheduler and results arrive on the ui scheduler.
        submitSurveyResultMutable.value = Resource.loading()
        compositeDisposable.add(
            dataManager.submitSurvey(
                dataManager.userName, surveyId, buildSurveyRequest(
                    questionModelList
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    submitSurveyResultMutable.value = Resource.success(it)
                }, {
                    // Errors that are not a RetrofitException become a null cause inside
                    // ErrorResponse.
                    submitSurveyResultMutable.value =
                        Resource.error(ErrorResponse(it as? RetrofitException))
                })
        )
    }

    fun fetchLiveClassSurveyData() {
        // postValue is used because the result arrives on an IO thread; a fast result may coalesce
        // with this loading value, so observers can see only the last one.
        liveSurveyDataMutable.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = dataManager.getLiveClassSurvey(dataManager.userName, ITEM_PER_PAGE)
                // Success needs both a 2xx response and a non-null survey list. Any other
                // response, or a thrown exception, yields an error with no details, and only
                // exceptions are also logged.
                if (response.isSuccessful && response.body()?.data?.surveyDataList != null) {
                    liveSurveyDataMutable.postValue(Resource.success(response.body()?.data))
                } else liveSurveyDataMutable.postValue(Resource.error(null))
            } catch (e: Exception) {
                liveSurveyDataMutable.postValue(Resource.error(null))
                ErrorLogger.logException(e)
            }
        }
    }

    companion object {
        /**
         * Page size sent with every survey fetch.
         */
        private const val ITEM_PER_PAGE = 2
    }

    /**
     * Every BaseContract call forwards unchanged to the injected activity.
     */
    override fun handleError(e: RetrofitException?, bundle: Bundle?, error: String?) {
        base.handleError(e, bundle, error)
    }

    override fun onRetry(bundle: Bundle?, message: String?) {
        base.onRetry(bundle, message)
    }

    override fun setLoading(isLoading: Boolean) {
        base.setLoading(isLoading)
    }

    override fun getOrgDetails(): OrganizationDetails? {
        return base.getOrgDetails()
    }

    override fun isUserLoggedIn(): Boolean {
        return base.isUserLoggedIn()
    }
}
