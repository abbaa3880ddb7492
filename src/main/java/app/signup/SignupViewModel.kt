/*
 * Sends the sign-up request and publishes the resulting navigation target through loginState.
 * registerUser posts loading, builds the JSON body with buildRegisterRequest, calls the API on the
 * io scheduler and handles the reply on the ui scheduler. On success it hands the user data to the
 * attached BaseActivity2 for the dashboard and role screens before posting OPEN_HOME. An HTTP 400
 * instead shows an invalid-OTP dialog and posts OPEN_OTP. The BaseContract overrides at the end
 * only forward to base.
 */
package app.signup

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.constants.AppConstants
import app.data.DelegatingApiService
import app.payment.di.isNotInvalid
import schedulers.SchedulerProvider
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.login_signup_otp.AllUserData
import co.valmera.app.data.model.login_signup_otp.UsersRegisterVerifyAPIResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import co.valmera.app.ui.base.Resource
import co.edvin.yaakj.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.truecaller.android.sdk.TrueProfile
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SignupViewModel @Inject constructor(
    val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    val base: BaseActivity2
) : ViewModel(), BaseContract {

    /**
     * Kotlin runs initializers in declaration order, so this attach happens before loginState
     * below is created, and nothing reached from attach can use loginState yet.
     */
    init {
        base.attach(this)
    }

    /**
     * Carries loading, then OPEN_HOME, OPEN_OTP or an error; screens observe it only as read-only
     * LiveData through getLoginStateLiveData.
     */
    private val loginState = MutableLiveData<Resource<SignupDestination>>()

    fun getLoginStateLiveData(): LiveData<Resource<SignupDestination>> {
        return loginState
    }

    /**
     * Null or empty input gives false without running the pattern; otherwise the whole string must
     * match the platform's email pattern.
     */
    fun isValidEmail(target: String?) = !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches()

    fun registerUser(type: Int, name: String?, countryCode: String?, phoneNumber: String?, email: String?, otp: String?,
                     sessionId: Long?, trueProfile: TrueProfile?, whatsappId: String?, otpVia: Int?) {
        // Set through value, which LiveData only allows on the main thread, so registerUser must
        // be called from there.
        loginState.value = Resource.loading()

        // The subscription is kept in compositeDisposable, so clearing that container also drops a
        // pending request's callbacks.
        compositeDisposable.add(dataManager
                .registerUser(buildRegisterRequest(type, name, countryCode, phoneNumber, email, otp, sessionId, trueProfile, whatsappId, otpVia))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response: UsersRegisterVerifyAPIResponse ->
                    val userData: AllUserData? = response.data
                    if(userData != null) {
                        // A missing notificationCount is stored as the TriState.NO value.
                        dataManager.setPreviousIndex(userData.notificationCount ?: AppConstants.TriState.NO.value)
                        openDashboard(userData)
                        onUserDataReceived(userData)
                        // type is converted with toInt; a role other than the three handled opens
                        // no role screen but still reaches OPEN_HOME below.
                        when (userData.user?.type?.toInt()) {
                            AppConstants.UserRole.TUTOR.value -> {
                                openTutorHome(userData)
                            }
                            AppConstants.UserRole.STUDENT.value -> {
                                openStudentHome(userData)
                            }
                            AppConstants.UserRole.PARENT.value -> {
                                openParentHome(userData)
                            }
                        }
                        // Posted only after every base call above has run.
                        loginState.value = Resource.success(SignupDestination.OPEN_HOME)
                    } else {
                        // With no data only a message is shown; loginState is not updated on this
                        // path, so it stays at loading.
                        base.showMessage(ValmeraApplication.context.getString(R.string.error_logging_in))
                    }
                }, { e: Throwable ->
                    val error: RetrofitException? = e as? RetrofitException
                    // Only an HTTP error with status 400 counts as a rejected OTP; other status
                    // codes and non-HTTP failures fall through to the generic path.
                    if (error != null && error.getCode() == 400 && error.isHttpError()) {
                        base.showErrorDialog(BaseActivity2.UiEvent.DialogEvent.ErrorData(ValmeraApplication.context.getString(R.string.invalid_otp_try_again)))
                        // Posted as success rather than error, with OPEN_OTP as the target.
                        loginState.value = Resource.success(SignupDestination.OPEN_OTP)
                    } else {
                        // Any throwable that is not a RetrofitException arrives here with error
                        // null.
                        handleError(error, null, null)
                        loginState.value = Resource.error(null)
                    }
                }))
    }

    /**
     * Builds the register body in one of three modes, picked by which inputs are present:
     * trueProfile first, then whatsappId, otherwise otp with sessionId. Example with trueProfile
     * and whatsappId null and otpVia 0: type, name, viaSms, contact, orgId, fingerprintId, otp and
     * sessionId, plus guestToken when a user token exists.
     */
    fun buildRegisterRequest(
        type: Int, name: String?, countryCode: String?, phoneNumber: String?, email: String?, otp: String?,
        sessionId: Long?, trueProfile: TrueProfile?, whatsappId: String?, otpVia: Int?): JsonObject {

        val params = JsonObject()
        params.addProperty("type", type)
        params.addProperty("name", name)

        // The delivery channel is only sent for plain OTP sign-in
        if (trueProfile == null && whatsappId == null && isNotInvalid(otpVia)) {
            // otpVia 0 selects viaSms; any other value that passes isNotInvalid selects viaEmail.
            if (otpVia == 0) {
                params.addProperty("viaSms", AppConstants.TriState.YES.value)
            } else {
                params.addProperty("viaEmail", AppConstants.TriState.YES.value)
            }
        }

        // Country code, mobile and email are nested under contact, not placed at the top level.
        val contact = JsonObject()
        contact.addProperty("countryExt", countryCode)
        contact.addProperty("mobile", phoneNumber)
        contact.addProperty("email", email)
        params.add("contact", contact)
        params.addProperty("orgId", base.getOrgId())
        params.addProperty("fingerprintId", ValmeraApplication.getFingerprintId())

        // A non-null trueProfile takes precedence even when whatsappId is also set, and then
        // neither otp nor sessionId is sent.
        if (trueProfile == null) {
            if (whatsappId == null) {
                params.addProperty("otp", otp)
                params.addProperty("sessionId", sessionId)
            } else {
                params.addProperty("whatsappId", whatsappId)
                // Always true whenever whatsappId is sent.
                params.addProperty("newOtpLessURL", true)
            }
        } else {
            // The profile object is turned into a JSON tree by a default Gson instance and nested
            // under trueCallerProfile.
            params.add("trueCallerProfile", Gson().toJsonTree(trueProfile))
        }

        // guestToken is added only when the data manager holds a non-null token.
        this.dataManager.userToken?.let {
            params.addProperty("guestToken", it)
        }

        return params
    }

    /**
     * This and the remaining BaseContract overrides hold no logic of their own and pass their
     * arguments straight to base.
     */
    override fun handleError(error: RetrofitException?, bundle: Bundle?, errorMessage: String?) {
        base.handleError(error, bundle, errorMessage)
    }

    fun onUserDataReceived(response: AllUserData?) {
        base.onUserDataReceived(response)
    }

    /**
     * registerUser calls this before onUserDataReceived and the role-specific home method, in that
     * order.
     */
    fun openDashboard(userData: AllUserData?) {
        base.openDashboard(userData)
    }

    fun openParentHome(userData: AllUserData?) {
        base.openParentHome(userData)
    }

    fun openStudentHome(userData: AllUserData?) {
        base.openStudentHome(userData)
    }

    fun openTutorHome(userData: AllUserData?) {
        base.openTutorHome(userData)
    }

    override fun onRetry(bundle: Bundle?, message: String?) {
        base.onRetry(bundle, message)
    }

    override fun showDialog(dialogType: Int?, title: String?, message: String?, positiveText: String?, negativeText: String?) {
        base.showDialog(dialogType, title, message, positiveText, negativeText)
    }

    override fun showProgress(show: Boolean) {
        base.showProgress(show)
    }

    override fun isActive(): Boolean {
        return base.isActive()
    }

    override fun isNetworkConnected(): Boolean {
        return base.isNetworkConnected()
    }
}
