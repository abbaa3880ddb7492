/*
 * Backs a screen where the user asks for a callback and loads a list of premium tutors.
 * fetchTutorsList runs a suspending call in a coroutine and posts the result to tutorsData.
 * requestCallback sends phoneNo through an Rx chain and sets callbackRequestData on the UI
 * scheduler. Each stream moves from loading to success or error inside a Resource. The
 * BaseContract error, retry and loading calls are handed to the injected BaseActivity2, which is
 * given this instance at construction.
 */
package app.galdetor

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.DelegatingApiService
import app.mvp.ErrorResponse
import com.google.gson.JsonObject
import schedulers.SchedulerProvider
import co.valmera.app.data.model.galdetor.CallbackRequestData
import co.valmera.app.data.model.galdetor.PremiumTutorsList
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import app.constants.AppUtils2
import app.constants.ErrorLogger
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CallbackRequestViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2,
    private val numberUtils: AppUtils2
) : ViewModel(), BaseContract {

    companion object

    /**
     * Written only by requestCallback, on the main thread through value, and exposed read-only as
     * callbackRequestData.
     */
    private val mutableCallbackRequestData = MutableLiveData<Resource<CallbackRequestData>>()
    val callbackRequestData: LiveData<Resource<CallbackRequestData>>
        get() = mutableCallbackRequestData

    /**
     * Written from the IO coroutine in fetchTutorsList, so it is updated with postValue rather
     * than value.
     */
    private val mutableTutorsData = MutableLiveData<Resource<PremiumTutorsList>>()
    val tutorsData : LiveData<Resource<PremiumTutorsList>>
        get() = mutableTutorsData

    /**
     * Sent as the number for the callback request; it must be assigned before requestCallback
     * runs, or the request body goes out without it.
     */
    lateinit var phoneNo: String

    var tutorNames : ArrayList<String> =ArrayList()

    init {
        // Registers this instance with base as soon as it is built, before any request can be
        // made.
        base.attach(this)
    }

    fun fetchTutorsList(){
        // Loading is posted before the coroutine starts, so observers see it ahead of any result.
        mutableTutorsData.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The value from getUserName is passed as the organisation id for the tutors
                // query.
                val orgId=dataManager.getUserName()
                val tutors = dataManager.getPremiumTutors(orgId)
                if (tutors.isSuccessful) {
                    mutableTutorsData.postValue(Resource.success(tutors.body()))
                } else {
                    // A non-success response and a thrown exception both end as an error with no
                    // detail, so observers can't tell them apart; only the exception is logged.
                    mutableTutorsData.postValue(Resource.error(null))
                }
            } catch (e: Exception) {
                mutableTutorsData.postValue(Resource.error(null))
                ErrorLogger.logException(e)
            }
        }
    }

    fun onApiSuccess(apiTag: String) {
        // Any other tag is ignored, so a session refresh made for another call reruns nothing
        // here.
        if (apiTag == "CALLBACK_REQUEST_API")
            requestCallback()
    }

    /**
     * After a 401 whose session expired: gets a new access token with the stored refresh token,
     * stores it as the sign-in does, and only then runs the call under apiTag again. A failed
     * refresh sends nothing more.
     */
    fun refreshSession(apiTag: String) {
        val body = JsonObject()
        body.addProperty("refreshToken", dataManager.getRefreshToken())
        body.addProperty("orgId", base.getOrgId())
        compositeDisposable.add(
            dataManager.refreshAccessToken(body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    dataManager.setAccessToken(it.authToken.token)
                    dataManager.setSelectedOrgId(it.authToken.tokenExpiryTime)
                    onApiSuccess(apiTag)
                }, { })
        )
    }

    fun formatPhoneNumber(phoneNo: String?): String {
        // A null number is formatted as an empty string; country code and ISO are passed as null
        // when org settings or their data are missing.
        val pNo = phoneNo ?: ""
        // Only the second value of the pair returned by formatNumber is used.
        return numberUtils.formatNumber(
            pNo,
            dataManager.getOrgSettings()?.data?.countryCode,
            dataManager.getOrgSettings()?.data?.countryISO
        ).second
    }

    fun requestCallback() {
        // Set through value, so this must be called on the main thread; the loading state appears
        // before the subscription starts.
        mutableCallbackRequestData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.receiveCallback(
                dataManager.getUserName(), buildRequestParams()
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ res ->
                    if (res?.data != null) {
                        mutableCallbackRequestData.value = Resource.success(res.data)
                    } else {
                        // Reached when the response or its data is null; it carries a generic
                        // Error instead of an ErrorResponse.
                        mutableCallbackRequestData.value = Resource.error(Error("Error Occurred"))
                    }
                }, {
                    // A failure that isn't a RetrofitException is cast to null, so the
                    // ErrorResponse is built with no exception to describe.
                    mutableCallbackRequestData.value = Resource.error(ErrorResponse(it as? RetrofitException))
                })
        )
    }

    fun buildRequestParams(): JsonObject {
        val requestParams = JsonObject()
        // Reading an unset lateinit field would throw, so an unset number yields an empty JSON
        // object instead of one with a phoneNo property.
        if (::phoneNo.isInitialized) {
            requestParams.addProperty("phoneNo", phoneNo)
        }
        return requestParams
    }

    override fun handleApiError(e: RetrofitException?, bundle: Bundle?, apiTag: String?) {
        // The three BaseContract members below forward their arguments unchanged to base.
        base.handleApiError(e, bundle, apiTag)
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        base.onRetry(bundle, tag)
    }

    override fun setLoading(isLoading: Boolean) {
        base.setLoading(isLoading)
    }
}
