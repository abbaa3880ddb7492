/*
 * Runs the student profile screen's network actions: toggling active status, updating the profile
 * image, loading tabs and deleting the student. Each action checks that a view is attached and
 * subscribes to the data manager on the io scheduler. Results arrive on the ui scheduler and are
 * tracked in the shared composite disposable. Results are checked against the view again, because
 * it may detach while a request runs. Failures on status, tabs and delete pass a Bundle and a tag
 * to handleError, and onRetry uses that tag to re-run tabs or delete.
 */
package app.profile

import android.os.Bundle
import android.text.TextUtils
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import com.google.gson.JsonObject
import app.constants.AppConstants
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class StudentProfilePresenterImpl<V : StudentProfileView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), StudentProfilePresenter<V> {
    override fun makeActiveInactive(studentId: Int, newStateFlag: Int) {
        if (!isViewAttached)
            return

        // With -1 for either argument no request is made and no progress dialog is shown.
        if (studentId != -1 && newStateFlag != -1) {
            mvpView.showProgressDialog()
            // The flag is inverted by subtraction: 1 becomes 0 and 0 becomes 1. Any other value,
            // such as 2, becomes -1.
            val newState = 1 - newStateFlag
            compositeDisposable.add(dataManager
                    .makeStudentInactive(dataManager.userName, studentId, newState)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({

                        // The view can detach while the request is in flight, so the result is
                        // dropped rather than touching a missing view.
                        if (!isViewAttached)
                            return@subscribe;

                        mvpView.dismissProgressDialog()
                        mvpView.setActiveStatus(newState)

                    }, {
                        if (!isViewAttached)
                            return@subscribe;

                        mvpView.dismissProgressDialog()
                        val args = Bundle()
                        args.putInt(PARAM_STUDENT_ID, studentId)
                        args.putInt(PARAM_IS_ACTIVE, newStateFlag)
                        // The Bundle stores the original flag, not the inverted one, so a repeated
                        // call would invert it again to the same target.
                        handleError(it as? RetrofitException, args, API_MAKE_ACTIVE_INACTIVE)
                    })
            )
        }
    }

    fun buildImageBody(imageUrl: String): JsonObject {
        val requestParams = JsonObject()
        requestParams.addProperty("imageUrl", imageUrl)
        return requestParams
    }

    /**
     * Acts only when userId matches the current user. Any other user's image change leaves
     * selectedBatchId as it was.
     */
    internal fun updateLoggedInUserImage(imageUrl: String?, userId: Int) {
        if (userId == getCurrentUser()?.id) {
            dataManager.selectedBatchId = imageUrl
        }
    }

    override fun isLoggedIn(): Boolean {
        return dataManager.loginMode == AppConstants.LoginMode.MODE_LOGGED_IN.type
    }

    /**
     * A null bundle re-runs nothing. A bundle without the user id key gives 0 from getInt, and
     * that 0 is then sent as the id.
     */
    override fun onRetry(bundle: Bundle?, tag: String?) {
        super<BasePresenter>.onRetry(bundle, tag)
        if (tag == API_DELETE_STUDENT) {
            bundle?.let {
                deleteStudent(it.getInt(PARAM_USER_ID))
            }
        } else if (tag == API_FETCH_TABS) {
            bundle?.let {
                fetchTabs(it.getInt(PARAM_USER_ID))
            }
        }
    }

    override fun updateProfileImage(url: String, userId: Int) {
        if (!isViewAttached)
            return

        mvpView.showProgressDialog()
        compositeDisposable.add(
                dataManager.updateProfileForUser(dataManager.userName, buildImageBody(url), userId)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({

                            if (!isViewAttached)
                                return@subscribe;

                            mvpView.dismissProgressDialog()

                            // An empty URL clears the image: "" is stored for the current user and
                            // the default image is shown.
                            if (TextUtils.isEmpty(url)) {
                                updateLoggedInUserImage("", userId)
                                mvpView.showDefaultImage()
                            } else {
                                updateLoggedInUserImage(url, userId)
                                mvpView.showProfileImage(url)
                            }
                        }, {
                            // This failure path calls no handleError, so the image update gets no
                            // retry and only the dialog is closed.
                            if (!isViewAttached)
                                return@subscribe;

                            it.printStackTrace()
                            mvpView.dismissProgressDialog()
                        })
        )
    }

    override fun fetchTabs(userId: Int) {
        if (!isViewAttached)
            return

        compositeDisposable.add(dataManager.getProfileTabs(dataManager.userName, userId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached)
                        return@subscribe

                    mvpView.showTabs(it.data)
                }, {
                    if (!isViewAttached)
                        return@subscribe

                    it.printStackTrace()
                    val args = Bundle()
                    args.putInt(PARAM_USER_ID, userId)
                    handleError(it as? RetrofitException, args, API_FETCH_TABS)
                }))
    }

    /**
     * Set only when a delete succeeds and never reset, so it stays true for the rest of this
     * presenter's life.
     */
    private var studentDeleted = false

    override fun hasStudentBeenDeleted(): Boolean = studentDeleted

    override fun deleteStudent(userId: Int) {
        if (!isViewAttached) {
            return
        }

        // A -1 id returns before the progress dialog is shown.
        if (userId == -1) {
            return
        }

        mvpView.showProgressDialog()

        compositeDisposable.add(dataManager.deleteUsers(dataManager.userName, userId.toString())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) {
                        return@subscribe
                    }

                    mvpView.dismissProgressDialog()
                    // The flag is set before onStudentDeleted, so the view already sees
                    // hasStudentBeenDeleted as true while handling the callback.
                    studentDeleted = true
                    mvpView.onStudentDeleted()
                }, {
                    if (!isViewAttached) {
                        return@subscribe
                    }

                    mvpView.dismissProgressDialog()
                    val args = Bundle()
                    args.putInt(PARAM_USER_ID, userId)
                    handleError(it as? RetrofitException, args, API_DELETE_STUDENT)
                }))

    }

    /**
     * Bundle keys and retry tags shared by the error handling and onRetry. They are matched by
     * string equality.
     */
    companion object {
        private const val PARAM_STUDENT_ID = "PARAM_STUDENT_ID"
        private const val PARAM_IS_ACTIVE = "PARAM_IS_ACTIVE"
        private const val PARAM_USER_ID = "PARAM_USER_ID"
        private const val API_MAKE_ACTIVE_INACTIVE = "API_MAKE_ACTIVE_INACTIVE"
        private const val API_DELETE_STUDENT = "API_DELETE_STUDENT"
        private const val API_FETCH_TABS = "API_FETCH_TABS"
    }
}
