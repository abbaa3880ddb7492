/*
 * Each call sends the stored access token and the survey id, then posts its outcome to a private
 * MutableLiveData that the screen reads through a read-only getter. fetchSurvey and submitSurvey
 * first post loading, then either success or an error that wraps the failure. fetchChildQuestion
 * posts nothing when it starts, and on failure it hands the error to handleApiError from the
 * BaseContract delegated to the activity. Every request runs on the io scheduler, delivers on the
 * ui scheduler, and is added to the shared CompositeDisposable.
 */
package kyc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.ErrorResponse
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.kycSurvey.MultiLevelDropDownModel
import co.valmera.app.data.model.kycSurvey.SurveyResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * The survey screen's calls: the survey's questions, the next level of a multi-level dropdown once
 * an option is picked (with the position its question takes), and the answers sent.
 */
class KycSurveyViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2
) : ViewModel(), BaseContract by base {

    private val surveyLiveData = MutableLiveData<Resource<SurveyResponseModel>>()
    /**
     * The Int is the position passed to fetchChildQuestion. For example, Pair(3, model) tells the
     * screen to place the child question at position 3.
     */
    private val childQuestionLiveData = MutableLiveData<Pair<Int, MultiLevelDropDownModel>>()
    private val submitLiveData = MutableLiveData<Resource<BaseResponseModel>>()

    fun getSurvey(): LiveData<Resource<SurveyResponseModel>> = surveyLiveData

    fun getChildQuestion(): LiveData<Pair<Int, MultiLevelDropDownModel>> = childQuestionLiveData

    fun getSubmitResult(): LiveData<Resource<BaseResponseModel>> = submitLiveData

    fun fetchSurvey(surveyId: String?) {
        // Set synchronously, so observers see loading before the request starts. Setting value
        // must happen on the main thread.
        surveyLiveData.value = Resource.loading()
        // If the failure is not a RetrofitException, the as? cast gives null, and ErrorResponse
        // receives null.
        compositeDisposable.add(
            dataManager.getSurveyStart(dataManager.getAccessToken(), surveyId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ surveyLiveData.value = Resource.success(it) },
                    { surveyLiveData.value = Resource.error(ErrorResponse(it as? RetrofitException)) })
        )
    }

    /**
     * Calls are not ordered against each other, so two quick picks may post in either order. Each
     * result is tagged with its own position.
     */
    fun fetchChildQuestion(surveyId: String?, questionId: String?, optionId: String, position: Int) {
        compositeDisposable.add(
            dataManager.getSurveyMultiDropdown(dataManager.getAccessToken(), surveyId, questionId, optionId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ childQuestionLiveData.value = Pair(position, it) },
                    { handleApiError(it as? RetrofitException, null, "API_SURVEY_MULTI_DROPDOWN") })
        )
    }

    fun submitSurvey(surveyId: String?, answers: JsonObject) {
        // Posted on every submit, so a retry starts again from loading.
        submitLiveData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.submitSurvey(dataManager.getAccessToken(), surveyId, answers)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ submitLiveData.value = Resource.success(it) },
                    { submitLiveData.value = Resource.error(ErrorResponse(it as? RetrofitException)) })
        )
    }
}
