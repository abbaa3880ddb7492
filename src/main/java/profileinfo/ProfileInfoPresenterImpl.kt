/*
 * updateSectionOrder records the user and tab ids, then fetches the profile info and shows either
 * the empty state or the data. loadSectionInfo and the retry path repeat that fetch, and
 * deleteSection removes a parent and then fetches again. The other members read or change the
 * cached current user and an edit-mode flag.
 */
package profileinfo

import android.os.Bundle
import app.constants.AppConstants
import app.data.DelegatingApiService
import app.profile.info.ProfileInfoPresenter
import app.profile.info.ProfileInfoView
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * Loads the sections of a profile's info tab and keeps the signed-in user's own name and about in
 * step with what the tab saves. updateSectionOrder(userId, tabCategoryId) is the load the screen
 * calls; a failed load offers a retry that repeats it.
 */
class ProfileInfoPresenterImpl<V : ProfileInfoView> @Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), ProfileInfoPresenter<V> {

    /**
     * Both are -1 until the first updateSectionOrder. loadSectionInfo does nothing while userId is
     * still -1.
     */
    private var userId = -1
    private var tabCategoryId = -1

    /** The hint over the sections stays until the user closes it (setEditMode(false)). */
    private var editMode = true

    override val hasPendingChanges: Boolean
        get() = editMode

    /** Only a tutor administers the profiles shown to them. */
    override val isAdmin: Boolean
        get() = dataManager.getVersionCode() == AppConstants.UserRole.TUTOR.value

    override fun loadSectionInfo(type: String?) {
        // Repeats the last fetch with the stored ids.
        if (userId != -1) updateSectionOrder(userId, tabCategoryId)
    }

    /** Removes the parent (parentId) from the student; the sections are then loaded again. */
    override fun deleteSection(studentId: Int, parentId: Int) {
        // With no view attached, nothing is sent.
        if (!isViewAttached) return
        mvpView.showLoader(true)
        compositeDisposable.add(
            dataManager.removeParent(dataManager.getUserName(), studentId, parentId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ updateSectionOrder(userId, tabCategoryId) }, { throwable ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    mvpView.showLoader(false)
                    // The error goes to handleError with no bundle, so onRetry, which needs a
                    // bundle and the profile-info tag, does not repeat a failed removal.
                    handleError(throwable as? RetrofitException, null, API_REMOVE_PARENT)
                })
        )
    }

    /** The signed-in user's name changed on their own profile. */
    override fun addSection(title: String?) {
        // Does nothing when there is no current user.
        getCurrentUser()?.name = title
    }

    override fun setEditMode(isEditMode: Boolean) {
        editMode = isEditMode
    }

    override fun updateSectionOrder(fromPosition: Int, toPosition: Int) {
        // The ids are stored before the attach check, so a later loadSectionInfo can use them even
        // if this call returns early.
        userId = fromPosition
        tabCategoryId = toPosition
        if (!isViewAttached) return
        mvpView.showLoader(true)
        compositeDisposable.add(
            dataManager.getProfileInfo(dataManager.getUserName(), fromPosition, toPosition)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    mvpView.showLoader(false)
                    if (response.data.responseData.isEmpty()) mvpView.showEmptyState()
                    else mvpView.setInfoData(response)
                }, { throwable ->
                    if (!isViewAttached) return@subscribe
                    mvpView.hideLoading()
                    mvpView.showLoader(false)
                    // The ids go into the bundle under the PARAM keys so onRetry can rebuild this
                    // exact call.
                    val bundle = Bundle()
                    bundle.putInt(PARAM_USER_ID, fromPosition)
                    bundle.putInt(PARAM_TAB_CATEGORY_ID, toPosition)
                    handleError(throwable as? RetrofitException, bundle, API_PROFILE_INFO)
                })
        )
    }

    override fun onRetry(bundle: Bundle?, tag: String?) {
        if (tag == API_PROFILE_INFO && bundle != null) {
            // Only profile-info failures are retried. Other tags or a null bundle do nothing, and
            // a missing key reads as 0.
            updateSectionOrder(bundle.getInt(PARAM_USER_ID), bundle.getInt(PARAM_TAB_CATEGORY_ID))
        }
    }

    /** Profiles are edited only while the app is online. */
    override fun canModify(): Boolean = !dataManager.isOfflineMode()

    override fun getPhoneNumber(): String? = getCurrentUser()?.mobile

    /** The signed-in user's about changed on their own profile. */
    override fun updateAbout(about: String) {
        // Does nothing when there is no current user.
        getCurrentUser()?.bio = about
    }

    companion object {
        const val API_PROFILE_INFO = "API_PROFILE_INFO"
        const val API_REMOVE_PARENT = "API_REMOVE_PARENT"
        const val PARAM_USER_ID = "PARAM_USER_ID"
        const val PARAM_TAB_CATEGORY_ID = "PARAM_TAB_CATEGORY_ID"
    }
}
