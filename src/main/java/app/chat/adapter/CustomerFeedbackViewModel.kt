/*
 * Holds the state of a customer feedback screen and makes its API calls. fetchFeedback and
 * submitFeedback each post a loading Resource, run the request on the io scheduler and observe on
 * the ui scheduler. Each then posts success or error to its own LiveData, which the screen reads
 * through feedbackResult and getSubmitResult. Answers built by buildOptionAnswer pile up in one
 * shared JSON array, and submitFeedback reads that array and the root question id when it builds
 * its request. So setRootQuestionId and every buildOptionAnswer call must come before
 * submitFeedback. BaseContract calls are delegated to the injected activity.
 */
package app.chat.adapter

import io.reactivex.disposables.CompositeDisposable

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mvp.ErrorResponse
import app.data.DelegatingApiService
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel
import co.valmera.app.data.model.feedback.Option
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import javax.inject.Inject
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import schedulers.SchedulerProvider

class CustomerFeedbackViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2,
    private val application: Application
) : ViewModel(), BaseContract by base {
    companion object

    @get:JvmName("deeplinkField") @set:JvmName("deeplinkField")
    private var deeplink: DeeplinkModel? = null
    private var title: String? = null
    private val fetchFeedbackLiveData = MutableLiveData<Resource<CustomerFeedbackResponseModel>>()
    /**
     * Entries are only ever added here, so each call to buildOptionAnswer adds one more answer to
     * every later submit request.
     */
    private val answersJsonArray: JsonArray? = JsonArray()
    private var rootQuestionId: Int? = null
    /**
     * Set and read only through setSubmitted and isSubmitted; submitFeedback itself does not
     * change it.
     */
    private var submitted = false
    private val submitFeedbackLiveData = MutableLiveData<Resource<BaseResponseModel>>()

    val feedbackResult: LiveData<Resource<CustomerFeedbackResponseModel>>
        get() = fetchFeedbackLiveData

    fun getDeeplink(): DeeplinkModel? {
        return deeplink
    }

    fun getTitle(): String? {
        return title
    }

    fun getSubmitResult(): LiveData<Resource<BaseResponseModel>> {
        return submitFeedbackLiveData
    }

    fun isSubmitted(): Boolean {
        return submitted
    }

    fun setSubmitted(submitted: Boolean) {
        this.submitted = submitted
    }

    fun setDeeplink(deeplink: DeeplinkModel?) {
        this.deeplink = deeplink
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setRootQuestionId(rootQuestionId: Int?) {
        this.rootQuestionId = rootQuestionId
    }

    // Builds one answer (question id plus the chosen option ids) and appends it to the collected answers
    fun buildOptionAnswer(questionId: Int, answerSet: HashSet<Option>): JsonObject {
        // For questionId 5 and options with ids 2 and 7 this yields
        // {"questionId":5,"optionIds":[2,7]}, with ids in the set's iteration order; the same
        // object is both appended to the shared array and returned.
        val params = JsonObject()
        val optionIds = JsonArray().apply {
            answerSet.forEach {
                add(it.id)
            }
        }
        params.addProperty("questionId", questionId)
        params.add("optionIds", optionIds)
        answersJsonArray?.add(params)
        return params
    }

    /**
     * Wraps the collected answers under the root question id, e.g.
     * {"rootFeedBackQuestionId":3,"answers":[...]}; Gson writes a null root id as JSON null.
     */
    private fun buildSubmitRequest(): JsonObject {
        val params = JsonObject()
        params.addProperty("rootFeedBackQuestionId", rootQuestionId)
        params.add("answers", answersJsonArray)
        return params
    }

    fun submitFeedback() {
        // Loading is posted before subscribing so the screen can show progress while the request
        // runs.
        submitFeedbackLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.submitCustomerFeedback(
                dataManager.userName, buildSubmitRequest()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    submitFeedbackLiveData.postValue(Resource.success(it))
                }, {
                    // A failure that is not a RetrofitException reaches ErrorResponse as null
                    // rather than being rethrown.
                    val error = it as? RetrofitException
                    submitFeedbackLiveData.postValue(Resource.error(ErrorResponse(error)))
                })
        )
    }

    /**
     * The default empty question id is passed to the service unchanged.
     */
    fun fetchFeedback(questionId: String = "") {
        fetchFeedbackLiveData.postValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getCustomerQuestion(
                dataManager.userName, questionId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // A reply whose feedback model or option list is missing is posted as an error
                    // with no ErrorResponse, so observers only get success when options are
                    // present.
                    if (it.customerFeedbackModel?.options == null) {
                        fetchFeedbackLiveData.postValue(Resource.error(null))
                    } else {
                        fetchFeedbackLiveData.postValue(Resource.success(it))
                    }
                }, {
                    val error = it as? RetrofitException
                    fetchFeedbackLiveData.postValue(Resource.error(ErrorResponse(error)))
                })
        )
    }
}
