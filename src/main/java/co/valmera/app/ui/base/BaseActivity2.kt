/*
 * Sits between view models and whichever BaseActivity is resumed: every report becomes a UiEvent
 * posted to the main looper and handed to BaseActivity.current(). Events sent while no screen is
 * resumed are therefore dropped, not queued. handleError remembers the failed call's bundle and
 * tag and attaches a retry that calls the attached contract's onRetry. handleUserData writes a
 * sign-in answer into SessionStore, dataManager and the valmera_pref preferences, and only a token
 * in that answer switches the login mode. The role checks read the stored user type back from
 * those preferences.
 */
package co.valmera.app.ui.base

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import app.config.UrlProvider
import app.constants.AppConstants
import app.constants.NetworkUtils
import app.data.DelegatingApiService
import app.permissions.Permission
import app.permissions.PermissionChecker
import app.prefs.SessionStore
import co.edvin.yaakj.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.login_signup_otp.AllUserData
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * The screen side that view models report to: each view model gets one, attaches itself, and
 * sends its loading state, messages and API errors here. They reach the BaseActivity in front as
 * UiEvents; a retry the user asks for goes back to the attached view model's onRetry.
 */
class BaseActivity2 @Inject constructor(
    val dataManager: DelegatingApiService,
    val schedulerProvider: SchedulerProvider,
    private val application: Application,
    val firebaseMessaging: FirebaseMessaging,
    val compositeDisposable: CompositeDisposable
) : ViewModel(), BaseContract {

    /** What the screen shows for a view model. */
    sealed class UiEvent {
        data class Loading(val show: Boolean) : UiEvent()

        /**
         * Unlike Loading, showing this always replaces any open dialog and applies cancellable,
         * which defaults to true.
         */
        data class ProgressDialog(val show: Boolean, val cancellable: Boolean = true) : UiEvent()

        sealed class Message : UiEvent() {
            data class Text(val text: String?) : Message()

            data class Toast(val text: String?) : Message()
        }

        sealed class DialogEvent : UiEvent() {
            data class ErrorData(val message: String?, val title: String? = null) : DialogEvent()

            /**
             * A null positiveText shows as OK on screen.
             */
            data class Prompt(
                val dialogType: Int?, val title: String?, val message: String?,
                val positiveText: String?, val negativeText: String?
            ) : DialogEvent()
        }

        /** An API error; retry is null when the call cannot be run again. */
        data class Error(val message: String?, val retry: (() -> Unit)?) : UiEvent()
    }

    /** What a view model asks the screen to do. */
    sealed class Action {
        sealed class Session : Action() {
            /**
             * A class rather than an object, so each Cancel is a new instance and two of them are
             * never equal; match it with is.
             */
            class Cancel : Session()
        }
    }

    /**
     * Held only until onCleared, so a retry that comes after the view model is cleared does
     * nothing.
     */
    private var contract: BaseContract? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /** The view model whose onRetry runs when the user retries a failed call. */
    fun attach(contract: BaseContract) {
        this.contract = contract
    }

    fun getApplication(): Application = application

    private fun emit(event: UiEvent) {
        // Posting lets view models report from any thread. The screen is looked up when the post
        // runs, not when the event is sent.
        mainHandler.post { BaseActivity.current()?.onUiEvent(event) }
    }

    fun sendEvent(action: Action) {
        mainHandler.post { BaseActivity.current()?.onAction(action) }
    }

    /**
     * Keeps only the latest failure that had a tag; a later untagged error sets it to null, and
     * retry() then does nothing.
     */
    private var lastFailed: Pair<Bundle?, String>? = null

    /** Runs the last failed call again, as the retry of its error does. */
    fun retry() {
        lastFailed?.let { (bundle, tag) -> contract?.onRetry(bundle, tag) }
    }

    override fun handleError(e: RetrofitException?, bundle: Bundle?, tag: String?) {
        lastFailed = tag?.let { Pair(bundle, it) }
        // Loading is turned off first, so the spinner does not stay up behind the error.
        setLoading(false)
        // With no exception, or no message from it, the generic error string is used.
        val message = e?.getErrorMessage() ?: application.getString(R.string.error_occured)
        // The lambda captures this call's bundle and tag, so a snackbar's retry reruns its own
        // call even if another error has since replaced lastFailed.
        val retry: (() -> Unit)? = if (tag != null) {
            { contract?.onRetry(bundle, tag) }
        } else null
        emit(UiEvent.Error(message, retry))
    }

    override fun setLoading(isLoading: Boolean) = emit(UiEvent.Loading(isLoading))

    override fun toggleProgressDialog(show: Boolean) = emit(UiEvent.ProgressDialog(show))

    fun setLoaderVisible(show: Boolean, cancellable: Boolean) = emit(UiEvent.ProgressDialog(show, cancellable))

    fun showToast(message: String?) = emit(UiEvent.Message.Toast(message))

    fun showMessage(message: String?) = emit(UiEvent.Message.Text(message))

    fun showMessage(message: UiEvent.Message) = emit(message)

    fun showError(message: String?) = emit(UiEvent.DialogEvent.ErrorData(message))

    fun showErrorDialog(error: UiEvent.DialogEvent.ErrorData) = emit(error)

    override fun showDialog(dialogType: Int?, title: String?, message: String?, positiveText: String?, negativeText: String?) =
        emit(UiEvent.DialogEvent.Prompt(dialogType, title, message, positiveText, negativeText))

    override fun isNetworkConnected(): Boolean = NetworkUtils.isConnected(application)

    /**
     * Null names are skipped. For example, CAMERA and null with the camera already granted give an
     * empty list.
     */
    override fun getDeniedPermissions(vararg permissions: String?): List<Permission> =
        permissions.filterNotNull().map { Permission.fromManifestPermission(it) }
            .filterNot { PermissionChecker.isGranted(application, it) }

    /** Signed in: the login mode that the sign-in stores (the splash reads the same). */
    override fun isLoggedIn(): Boolean =
        dataManager.getLoginMode() == AppConstants.LoginMode.MODE_LOGGED_IN.type

    override fun isPremiumUser(): Boolean = dataManager.isPremiumUser()

    override fun getHelpVideos(): ArrayList<HelpVideoData>? = dataManager.getHelpVideos()

    /** The signed-in user's role, an AppConstants.UserRole value; -1 when nobody is signed in. */
    private fun userType(): Int =
        application.getSharedPreferences("valmera_pref", Context.MODE_PRIVATE).getInt("PREF_KEY_CURRENT_USER_TYPE", -1)

    /**
     * Each role check reads the preferences afresh; nothing is cached here.
     */
    override fun isTutor(): Boolean = userType() == AppConstants.UserRole.TUTOR.value

    override fun isStudent(): Boolean = userType() == AppConstants.UserRole.STUDENT.value

    override fun isParentUser(): Boolean = userType() == AppConstants.UserRole.PARENT.value

    override fun isGuestUser(): Boolean = userType() == AppConstants.UserRole.GUEST.value

    override fun getUser(): UserBaseModel? = SessionStore.userDataFlow.value?.user

    /**
     * False both when there is no user data and when the children list is empty or missing.
     */
    override fun hasWards(): Boolean = SessionStore.userDataFlow.value?.children?.isNotEmpty() == true

    override fun getOrganizationDetails(): OrganizationDetails? = organization

    fun getOrgId(): String = UrlProvider.getOrgId()

    fun handleOrganizationDetails(details: OrganizationDetails?) {
        // Writes the companion field, replacing details set through any other instance; null
        // clears them.
        organization = details
    }

    /**
     * Keeps the signed-in user's data and role for the screens that follow; an answer that carries
     * an access token starts the session (the token every call sends, the refresh token and its
     * expiry, and the logged-in mode).
     */
    fun handleUserData(data: AllUserData?) {
        // A null answer changes nothing, not even the stored session.
        if (data == null) return
        SessionStore.setUserData(data)
        // Whether the institute's plan is paid (the tutor's premiumStatus), as its pro tiles read it.
        dataManager.setPremiumOrg(data.premiumStatus == 1)
        // Without a user object, none of the profile, id or phone values are written, but the
        // parent block and the token still apply. A missing tutor or student id is stored as -1.
        data.user?.let { user ->
            dataManager.setUserType(user.type)
            // The profile fields under the setters the profile screen saves them with.
            dataManager.setUserName(user.name)
            // Email and bio are written only when present, so an answer without them keeps the
            // earlier values; the other fields are written as given, nulls included.
            user.email?.let { dataManager.setEmail(it) }
            user.bio?.let { dataManager.setDeviceToken3(it) }
            dataManager.setSelectedBatchId(user.imageUrl)
            // The loaded user, which the next load compares with the signed-in one (getPreviousUserId).
            dataManager.setStoredUserId(user.id)
            // The ids and the phone under the keys the analytics helpers and the session read.
            application.getSharedPreferences("valmera_pref", Context.MODE_PRIVATE).edit()
                .putInt("PREF_KEY_CURRENT_USER_ID", user.id)
                .putString("PREF_KEY_CURRENT_USER_MOBILE", user.mobile)
                .putInt("PREF_KEY_CURRENT_TUTOR_ID", data.tutorID ?: -1)
                .putInt("PREF_KEY_CURRENT_STUDENT_ID", data.studentID ?: -1)
                .apply()
        }
        // A parent's id and wards, under the names the parent's screens read them from
        // (getParentId, getChildrenJson); the first ward is the one viewed until another is picked.
        data.parentID?.let { parentId ->
            application.getSharedPreferences("valmera_pref", Context.MODE_PRIVATE).edit()
                .putInt("ParentId", parentId)
                .putString("ChildrenJson", Gson().toJson(data.children ?: ArrayList<StudentBaseModel>()))
                .apply()
            // A ward picked earlier (any value but -1) is kept; otherwise the first child's
            // studentId is chosen, and with no children nothing is set. For example, a stored -1
            // with children 12 and 30 selects 12.
            val ward = dataManager.getSelectedUserId().takeIf { it != -1 } ?: data.children?.firstOrNull()?.studentId
            ward?.let { dataManager.setSelectedId(it) }
        }
        // Without a token, the answer updates the stored data but leaves the tokens and the login
        // mode as they were.
        data.token?.let {
            dataManager.setAccessToken(it)
            dataManager.setRefreshToken(data.refreshToken)
            dataManager.setSelectedOrgId(data.tokenExpiryTime)
            dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN.type)
        }
    }

    /**
     * All of these names run handleUserData, whatever the role or step; none of them opens a
     * screen.
     */
    fun handleTutorData(data: AllUserData?) = handleUserData(data)

    fun handleStudentData(data: AllUserData?) = handleUserData(data)

    fun handleParentData(data: AllUserData?) = handleUserData(data)

    fun handleGuestData(data: AllUserData?) = handleUserData(data)

    fun onUserDataReceived(data: AllUserData?) = handleUserData(data)

    fun openDashboard(data: AllUserData?) = handleUserData(data)

    fun openTutorHome(data: AllUserData?) = handleUserData(data)

    fun openStudentHome(data: AllUserData?) = handleUserData(data)

    fun openParentHome(data: AllUserData?) = handleUserData(data)

    /** Clears the cached screens only, as HomeScreensViewModel.clearCache does; dataManager.clearCache() ends the session. */
    fun resetCache() = dataManager.setCachedData(HashMap())

    fun clearUserState() = SessionStore.clearSession()

    /** The body that registers (active) or removes this device's push token for the user. */
    fun buildDeviceRequest(fcmToken: String, active: Boolean): JsonObject {
        // For example, token abc with active true gives fcmToken abc, this device's fingerprint
        // id, and isActive true; false is sent to take the device off.
        val request = JsonObject()
        request.addProperty("fcmToken", fcmToken)
        request.addProperty("deviceId", ValmeraApplication.getFingerprintId())
        request.addProperty("isActive", active)
        return request
    }

    override fun onCleared() {
        // clear, rather than dispose, leaves the disposable able to take new subscriptions.
        // Dropping the contract lets the view model it points to be collected.
        compositeDisposable.clear()
        contract = null
        super.onCleared()
    }

    companion object {
        /** Organization details are the same for every screen of the process (presenters read them too). */
        var organization: OrganizationDetails? = null
            /**
             * Set only through handleOrganizationDetails; everything else only reads it.
             */
            private set
    }
}
