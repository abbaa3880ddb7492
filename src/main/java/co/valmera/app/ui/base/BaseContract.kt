/*
 * Gives view models and presenters one interface whose members all default to no-ops, false, null
 * or empty. Aliases forward to a base member, so overriding the base changes every alias with it.
 * Errors funnel into handleError, loading into setLoading, organization into
 * getOrganizationDetails, user into getUser, session into isLoggedIn, connectivity into
 * isNetworkConnected, and permissions into getDeniedPermissions.
 */
package co.valmera.app.ui.base

import android.os.Bundle
import app.permissions.Permission
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.network.retrofit.RetrofitException

/**
 * What a view model or presenter hands to the screen that hosts it: API errors (with the bundle
 * and tag that onRetry gets back when the user retries), loading state, and what the signed-in
 * user may see. Every member has a body, so an implementer overrides only what it handles; the
 * second names of a member forward to the first.
 */
interface BaseContract {

    /** Shows the error of the API call named by tag; a retry comes back through onRetry. */
    fun handleError(e: RetrofitException?, bundle: Bundle? = null, tag: String? = null) {}

    /**
     * Every error alias passes bundle and tag unchanged, so a retry works the same whichever name
     * reported the error; calling handleError with only the exception leaves both null.
     */
    fun handleApiError(e: RetrofitException?, bundle: Bundle?, tag: String?) = handleError(e, bundle, tag)

    fun onApiError(e: RetrofitException?, bundle: Bundle?, tag: String?) = handleError(e, bundle, tag)

    fun onError(e: RetrofitException?, bundle: Bundle?, tag: String?) = handleError(e, bundle, tag)

    fun onRetrofitError(e: RetrofitException?, bundle: Bundle?, tag: String?) = handleError(e, bundle, tag)

    fun handleThrowable2(e: RetrofitException?, bundle: Bundle?, tag: String?) = handleError(e, bundle, tag)

    fun handleRetryError(e: RetrofitException?, bundle: Bundle?, tag: String?) = handleError(e, bundle, tag)

    fun handleRetrofitError(e: RetrofitException?, bundle: Bundle?, tag: String?) = handleError(e, bundle, tag)

    /** Runs again the call that failed under tag, with the bundle given to handleError. */
    fun onRetry(bundle: Bundle?, tag: String?) {}

    /** Runs again a call that failed under tag without the user asking, e.g. after a refresh. */
    fun onApiRetry(bundle: Bundle?, tag: String?) {}

    fun setLoading(isLoading: Boolean) {}

    /**
     * The loading aliases all reach setLoading; overriding one of them instead of setLoading
     * leaves the others unchanged.
     */
    fun showLoading(isLoading: Boolean) = setLoading(isLoading)

    fun showProgress(isLoading: Boolean) = setLoading(isLoading)

    fun setProgressVisible(isLoading: Boolean) = setLoading(isLoading)

    fun toggleLoadingView(isLoading: Boolean) = setLoading(isLoading)

    fun updateStatus(isLoading: Boolean) = setLoading(isLoading)

    /** Shows or hides the blocking progress dialog. */
    fun toggleProgressDialog(show: Boolean) {}

    fun setCancellable(cancellable: Boolean) {}

    fun setPreviewMode(isPreviewMode: Boolean) {}

    fun setOffline(isOffline: Boolean) {}

    fun onNetworkState(isConnected: Boolean) {}

    fun onFirstError(isFirstError: Boolean) {}

    fun handleSessionExpiry(expired: Boolean) {}

    /**
     * Defaults to false; isLoadingActive follows whatever an implementer returns here.
     */
    fun isLoading(): Boolean = false

    fun isLoadingActive(): Boolean = isLoading()

    fun getOrganizationDetails(): OrganizationDetails? = null

    fun getOrgDetails(): OrganizationDetails? = getOrganizationDetails()

    fun organizationDetails(): OrganizationDetails? = getOrganizationDetails()

    fun getOrganizationSettings(): OrganizationDetails? = getOrganizationDetails()

    fun getSelectedOrganization(): OrganizationDetails? = getOrganizationDetails()

    fun getCachedOrganizationDetails(): OrganizationDetails? = getOrganizationDetails()

    /**
     * Null by default; BaseActivity2 reads it from SessionStore.
     */
    fun getUser(): UserBaseModel? = null

    fun getCurrentUser(): UserBaseModel? = getUser()

    fun getUserBaseModel(): UserBaseModel? = getUser()

    fun getUserModel(): UserBaseModel? = getUser()

    /** The signed-in user; a blank one when nobody is signed in. */
    fun getLoggedInUser(): UserBaseModel = getUser() ?: UserBaseModel()

    fun getHelpVideos(): ArrayList<HelpVideoData>? = null

    /**
     * False by default, so an implementer that does not override this reports a signed-out user
     * through all five session aliases.
     */
    fun isLoggedIn(): Boolean = false

    fun isUserLoggedIn(): Boolean = isLoggedIn()

    fun isSessionActive(): Boolean = isLoggedIn()

    fun hasValidSession(): Boolean = isLoggedIn()

    fun isActive(): Boolean = isLoggedIn()

    fun isUserVerified(): Boolean = isLoggedIn()

    /**
     * True by default, so an implementer without a connectivity check never blocks requests or
     * hides the help videos.
     */
    fun isNetworkConnected(): Boolean = true

    fun isNetworkAvailable(): Boolean = isNetworkConnected()

    fun isOnline(): Boolean = isNetworkConnected()

    /**
     * isOffline, isOfflineMode, isRequestBlocked and shouldSkipRequest all negate the same check,
     * so they always agree.
     */
    fun isOffline(): Boolean = !isNetworkConnected()

    fun isOfflineMode(): Boolean = !isNetworkConnected()

    /** A list request is not sent while offline. */
    fun isRequestBlocked(): Boolean = !isNetworkConnected()

    /**
     * Each role defaults to false, so without an override every role alias, the batch filter and
     * the tutor filter are all off.
     */
    fun isTutor(): Boolean = false

    fun isTeacher(): Boolean = isTutor()

    fun isTutorUser(): Boolean = isTutor()

    fun isGuestAccess(): Boolean = isGuestUser()

    /** The fee lists filter by batch for tutors. */
    fun isBatchFilterEnabled(): Boolean = isTutor()

    /** The paid fees list filters by tutor for tutors. */
    fun canFilterByTutor(): Boolean = isTutor()

    fun isStudent(): Boolean = false

    fun isStudentUser(): Boolean = isStudent()

    fun isStudentView(): Boolean = isStudent()

    fun isParentUser(): Boolean = false

    fun isParent(): Boolean = isParentUser()

    /** A parent with at least one child linked to the account. */
    fun hasWards(): Boolean = false

    fun isGuestUser(): Boolean = false

    fun isSubAdminUser(): Boolean = false

    fun isCoowner(): Boolean = false

    /**
     * Gates hasFullAccess and canCreateUnlimited; BaseActivity2 answers it from dataManager.
     */
    fun isPremiumUser(): Boolean = false

    fun isSubscribed(): Boolean = isPremiumUser()

    /** A paid plan: every feature, with no limits on what is created. */
    fun hasFullAccess(): Boolean = isPremiumUser()

    fun canCreateUnlimited(): Boolean = hasFullAccess()

    /** The help videos stream, so they are offered only online. */
    fun hasHelpAccess(): Boolean = isNetworkConnected()

    /** A list request is not sent while offline. */
    fun shouldSkipRequest(): Boolean = !isNetworkConnected()

    fun isElmeRaEnabled(): Boolean = false

    fun isBatchLive(): Boolean = false


    /** The permissions among these (manifest names) that are not granted yet. */
    fun getDeniedPermissions(vararg permissions: String?): List<Permission> = emptyList()

    /**
     * Both array forms copy the denied list, so with the default implementation they are empty
     * arrays.
     */
    fun getPermissionStatuses(vararg permissions: String?): Array<Permission> = getDeniedPermissions(*permissions).toTypedArray()

    fun checkPermissions(vararg permissions: String): Array<Permission> = getDeniedPermissions(*permissions).toTypedArray()

    /**
     * The default ignores the dialog; BaseActivity2 turns it into a Prompt event.
     */
    fun showDialog(dialogType: Int?, title: String?, message: String?, positiveText: String?, negativeText: String?) {}

    fun onFolderSelected(folderName: String?) {}

    fun openFile(width: Int?, cid: String?, folderName: String?, url: String?, type: String?) {}

    fun selectBottomTab(bottomTabIndex: Int?) {}
}
