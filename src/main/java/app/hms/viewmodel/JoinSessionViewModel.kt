/*
 * Joins a live session through one of two backend calls and publishes the response through
 * LiveData. joinSession picks the route: the v1 call posts a JSON body that buildJoinParams fills
 * from this view model's fields and the data manager, and the v3 call posts a SessionJoinRequest
 * carrying device details. Both calls run on the io scheduler, deliver on the ui scheduler, and
 * are held in compositeDisposable. Failures set errorLiveData and go to the activity's
 * handleError. sessionId and isTutorCall must be set before joinSession, since they shape the
 * request and its route.
 */
package app.hms.viewmodel

import io.reactivex.disposables.CompositeDisposable

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.UrlProvider
import app.constants.AppConstants
import app.data.DelegatingApiService
import app.payment.di.isYes
import co.valmera.app.data.model.antmedia.ErrorResponses
import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.data.model.hms.responseModel.JoinHMSSessionResponseModel
import co.valmera.app.data.model.hms.v3.JoinHmsSessionResponseV3
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseActivity2
import co.valmera.app.ui.base.BaseContract
import com.google.gson.JsonObject
import monitor.SessionMonitor
import app.permissions.Permission as PermissionRequest
import app.request.DeviceInfo
import session.SessionJoinRequest
import schedulers.SchedulerProvider
import app.audio.SessionTracker
import javax.inject.Inject

class JoinSessionViewModel @Inject constructor(
    private val dataManager: DelegatingApiService,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseActivity2
) :
    ViewModel(), BaseContract {
    var isCallJoined = false
    var sessionType = 0
    var activeSession: SessionMonitor? = null
    var joinParams: SessionTracker? = null
    var orgName: String? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var whoCalledMe: String
    var isTutorCall = false
    var sessionTitle: String = ""
    var isJoinAllowed = true
    /**
     * Stays -1 until set, in which case the v1 body sends the string "-1".
     */
    var sessionId = -1
    var isVideoEnabled: Boolean = true
    var isAudioEnabled: Boolean = true
    var isChatEnabled: Boolean = true
    var callAccepted: Boolean? = false
    var retryCount: Int? = -1
    var requestId: Int = -1
    /**
     * Written only from the subscribe callbacks on the ui scheduler, and exposed read-only through
     * the getter below.
     */
    private val _joinSessionResult = MutableLiveData<JoinHMSSessionResponseModel>()
    val joinSessionResult: LiveData<JoinHMSSessionResponseModel>
        get() = _joinSessionResult
    private val _joinSessionResultV3 = MutableLiveData<JoinHmsSessionResponseV3>()
    val joinSessionResultV3: LiveData<JoinHmsSessionResponseV3>
        get() = _joinSessionResultV3
    /**
     * Holds the message of the last failed join from either route, always with code 0.
     */
    private val errorLiveData = MutableLiveData<ErrorResponses>()
    /**
     * sessionId and userId are sent as strings, orgId as an Int, and isTutor is true only when the
     * data manager's getVersionCode() equals the TUTOR role value.
     */
    fun buildJoinParams(): JsonObject {
        return JsonObject().apply {
            addProperty("sessionId", sessionId.toString())
            addProperty(
                "title",
                sessionTitle
            )
            addProperty(
                "isTutor",
                dataManager.getVersionCode() == AppConstants.UserRole.TUTOR.value
            )
            addProperty("userId", dataManager.getCurrentTabId().toString())
            addProperty("name", dataManager.getDeviceId6().toString())
            addProperty("imageUrl", "")
            addProperty("platform", "android")
            addProperty("orgId", UrlProvider.getOrgId().toInt())
        }
    }

    // Non-tutor calls without the MM service on courses use the v1 join; all others use v3
    fun joinSession(paramsList: ParamList?) {
        // For example, isTutorCall false with the service flag not yes takes v1, while isTutorCall
        // true always takes v3; with null organization details the safe call hands null to isYes.
        if (!isTutorCall && !getOrganizationDetails()?.mmServiceEnabledOnCourses.isYes()) {
            compositeDisposable.add(
                dataManager.joinHmsSession(dataManager.getUserName(), buildJoinParams())
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        _joinSessionResult.value = it
                    }, { throwable ->
                        val error = if (throwable is RetrofitException) {
                            throwable
                        } else null
                        errorLiveData.value = ErrorResponses(error?.errorMessage.toString(), 0)
                        handleError(error, null, null)
                    })
            )
        } else {
            val sessionJoinRequest =
                SessionJoinRequest(null, paramsList?.entityName.toString(), paramsList?.rejoin, sessionId)
            val deviceInfo = DeviceInfo()
            // For example brand "google" and model "Pixel 7" give "google_Pixel 7".
            deviceInfo.setDeviceName(Build.BRAND + "_" + Build.MODEL)
            deviceInfo.setPlatform("Mobile - Android")
            // Sends the SDK level as text, for example 34 becomes "34".
            deviceInfo.setOsVersion("" + Build.VERSION.SDK_INT)
            sessionJoinRequest.setDeviceInfo(deviceInfo)
            compositeDisposable.add(
                dataManager.joinHmsSessionV3(dataManager.getUserName(), sessionJoinRequest)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        _joinSessionResultV3.value = it
                    }, { throwable ->
                        val error = if (throwable is RetrofitException) {
                            throwable
                        } else null
                        errorLiveData.value = ErrorResponses(error?.errorMessage.toString(), 0)
                        handleError(error, null, null)
                    })
            )
        }
    }

    /**
     * This method and the BaseContract overrides below pass straight through to the injected
     * activity.
     */
    override fun getOrganizationDetails(): OrganizationDetails? {
        return base.getOrganizationDetails()
    }

    override fun handleError(throwable: RetrofitException?, bundle: Bundle?, tag: String?) {
        base.handleError(throwable, bundle, tag)
    }

    override fun showLoading(loading: Boolean) {
        base.showLoading(loading)
    }

    override fun checkPermissions(vararg permissions: String): Array<PermissionRequest> {
        return base.checkPermissions(*permissions)
    }

    override fun onRetry(state: Bundle?, orientationMode: String?) {
        base.onRetry(state, orientationMode)
    }
}
