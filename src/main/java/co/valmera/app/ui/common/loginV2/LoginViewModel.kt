/*
 * Reports a sign-in attempt through loginState as loading, then success or error. signIn builds
 * the verify request, runs it on the io scheduler and handles the result on the ui scheduler. Its
 * subscription joins compositeDisposable, which onCleared clears. A response with user data is
 * handed to the base before OPEN_HOME is posted. An HTTP 400 is posted as a success carrying
 * OPEN_OTP, and any other failure becomes an error that wraps the retrofit exception, or null when
 * the throwable is of another kind.
 */
package co.valmera.app.ui.common.loginV2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DelegatingApiService
import app.mvp.ErrorResponse
import app.signup.SignupDestination
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.login_signup_otp.UsersRegisterVerifyAPIResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.BaseHelper
import co.valmera.app.ui.base.Resource
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * Signs an existing user in with the OTP of a session that the OTP sheet opened.
 */
class LoginViewModel @Inject constructor(
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    val base: BaseActivity2,
    private val application: Application,
    val dataManager: DelegatingApiService,
    private val baseHelper: BaseHelper
) : ViewModel(), BaseContract by base {

    /**
     * Attaches this view model to the injected base, whose BaseContract methods this class also
     * exposes by delegation.
     */
    init {
        base.attach(this)
    }

    private val loginState = MutableLiveData<Resource<SignupDestination>>()

    fun getLoginStateLiveData(): LiveData<Resource<SignupDestination>> = loginState

    fun signIn(sessionId: Long, otp: String, countryExt: String?, mobile: String?) {
        loginState.value = Resource.loading()
        // The verifyUser result is asserted non-null with !!, so a null return throws before
        // anything subscribes.
        compositeDisposable.add(dataManager.verifyUser(buildVerifyRequest(sessionId, otp, countryExt, mobile))!!
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response: UsersRegisterVerifyAPIResponse? ->
                val userData = response?.data
                // A reply without data posts an error with no cause, which the sheet turns into
                // its generic message.
                if (userData == null) {
                    loginState.value = Resource.error(null)
                    return@subscribe
                }
                // The user's data, role and token are kept before the screen moves on.
                base.onUserDataReceived(userData)
                loginState.value = Resource.success(SignupDestination.OPEN_HOME)
            }, { e: Throwable ->
                val error = e as? RetrofitException
                // As at sign-up, an HTTP 400 is a refused OTP: the flow stays on OTP entry.
                if (error != null && error.getCode() == 400 && error.isHttpError()) {
                    loginState.value = Resource.success(SignupDestination.OPEN_OTP)
                } else {
                    loginState.value = Resource.error(ErrorResponse(error))
                }
            }))
    }

    fun buildVerifyRequest(sessionId: Long, otp: String, countryExt: String?, mobile: String?): JsonObject {
        val params = JsonObject()
        params.addProperty("sessionId", sessionId)
        params.addProperty("otp", otp)
        params.addProperty("countryExt", countryExt)
        params.addProperty("mobile", mobile)
        // Gson's addProperty stores a null countryExt or mobile as JSON null, so every key is
        // always present in the request.
        params.addProperty("orgId", base.getOrgId())
        params.addProperty("fingerprintId", ValmeraApplication.getFingerprintId())
        return params
    }

    override fun onCleared() {
        // Clearing disposes a verify still in flight, so its callbacks cannot post to loginState
        // after the screen is gone.
        compositeDisposable.clear()
        super.onCleared()
    }
}
