/*
 * Runs the network requests for a batch screen and reports results through BatchView callbacks.
 * Each request method shows the view's loader, subscribes on the io scheduler, observes on the ui
 * scheduler, and hides the loader in both its success and error handlers. Every subscription is
 * added to compositeDisposable. The handlers return early once the view is detached, so a late
 * response never touches a missing view. Failures go to handleError with a scenario name and
 * sometimes a Bundle of the call's arguments; onRetry reads the delete scenario's bundle back with
 * the same keys and reissues the delete.
 */
package app.batch

import io.reactivex.disposables.CompositeDisposable

import android.os.Bundle
import android.text.TextUtils
import app.constants.AppConstants
import app.constants.AppUtils
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject

class BatchListPresenter<V : BatchView> @Inject constructor(dataManager: DelegatingApiService, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable):
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), BatchPresenter<V> {

    companion object {

    }
    /**
     * Fetches one page of batch progress for the current userName. A non-empty response goes to
     * showBatchProgress with null entries dropped, and an empty one goes to showNoBatches. On
     * error the loader is hidden and nothing else is shown.
     */
    override fun loadBatchProgress(page: Int, pageSize: Int) {
        if (!isViewAttached){
            return
        }
        getView().showLoader()
        dataManager.getBatchProgressTabs(dataManager.userName,page,pageSize)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached){
                    return@subscribe
                }
                getView().hideLoader()
                if (it.data.responseData.size > 0) {
                  getView().showBatchProgress(ArrayList(it.data.responseData.filterNotNull()))
                }else{
                    getView().showNoBatches()
                }
            },{
                if (!isViewAttached){
                    return@subscribe
                }
                getView().hideLoader()
            }).let {
                compositeDisposable.add(it)
            }
    }

    /**
     * Adds the student to all given batches in a single request. On success the view is told
     * through onStudentAdded and shows the server's message. Errors go to handleError under
     * "BATCH_LIST_API" with no bundle, so there are no arguments to rebuild the call from.
     */
    override fun addStudentToBatches(
        name: String,
        mobile: String,
        batchesList: ArrayList<BatchBaseModel>,
        email: String
    ) {
        if (!isViewAttached){
            return
        }
        getView().showLoader()
       dataManager.addStudentsMultiple(dataManager.userName,buildAddStudentRequest(name,mobile,batchesList,email))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (!isViewAttached){
                    return@subscribe
                }
                getView().hideLoader()
                getView().onStudentAdded()
                getView().showToast(it.message)
            }, {
                if (!isViewAttached) {
                    return@subscribe
                }
                getView().hideLoader()
                handleError(it as? RetrofitException, null, "BATCH_LIST_API")
            }).let {
                compositeDisposable.add(it)
            }
    }

    /**
     * Builds the body in list order, for example
     * {"batchCodeColl":["B1","B2"],"name":"Asha","mobile":"9876543210","countryExt":...,"email":...}.
     * When getOrganizationDetails() returns null, Gson's addProperty stores countryExt as JSON
     * null.
     */
    fun buildAddStudentRequest(name: String, mobile: String, batchesList: ArrayList<BatchBaseModel>, email: String): JsonObject {
       return JsonObject().apply {
            add("batchCodeColl", JsonArray().apply {
                batchesList.forEach {
                    add(it.batchCode)
                }
            })
            addProperty("name",name)
            addProperty("mobile",normalizePhone(mobile))
            addProperty("countryExt",getOrganizationDetails()?.countryISO)
            addProperty("email",email)
        }
    }

    /**
     * The base retry runs first. Then only the delete scenario is rebuilt here, from the keys
     * deleteStudentFromBatch writes into its error bundle. With a null bundle both arguments are
     * null, so the delete hides the loader and sends nothing.
     */
    override fun onRetry(bundle: Bundle?, scenarioName: String?) {
        super<BasePresenter>.onRetry(bundle, scenarioName)
        if ("DELETE_STUDENT_FROM_BATCH_API" == scenarioName) {
            deleteStudentFromBatch(
                bundle?.getInt("EXTRA_STUDENT_ID"),
                bundle?.getString("EXTRA_BATCH_CODE")
            )
        }
    }

    /**
     * Strips spaces and hyphens, then trims, so "98 765-43210" becomes "9876543210".
     */
    fun normalizePhone(value: String): String {
        return value.replace(Regex(" "), "").replace(Regex("-"), "").trim()
    }


    /**
     * Sends isActive unchanged; updateStudentActiveStatus passes in the already toggled value.
     */
    fun buildStatusRequest(studentId: Int, batchCode: String, isActive: Int): JsonObject {
        return JsonObject().apply {
            addProperty("batchCode", batchCode)
            addProperty("studentId", studentId)
            addProperty("isActive", isActive)
        }
    }


    /**
     * A request is made only when batchCode is non-empty and studentId is non-null. The error
     * bundle carries just the batch code, under scenario "API_BATCH_REQUEST".
     */
    override fun resendBatchInvite(batchCode: String?, studentId: Int?) {
        view.showLoader()
        if (!TextUtils.isEmpty(batchCode) && studentId != null) {
            compositeDisposable.add(
                dataManager.requestBatchJoin(dataManager.userName, batchCode, studentId)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        view.hideLoader()
                        view.showToast(it.message)
                    }, {
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        view.hideLoader()
                        val errorBundle = Bundle().apply {
                            putString("EXTRA_BATCH_CODE", batchCode)
                        }
                        // Failures that are not RetrofitException arrive here as null.
                        handleError(it as? RetrofitException, errorBundle, "API_BATCH_REQUEST")
                    }))
        }
    }
    /**
     * Requests the tutor's batches, passing the CAN_MANAGE_STUDENTS permission value and the
     * OFFLINE network mode. The response data goes to showBatchList as received. Errors other than
     * RetrofitException only hide the loader.
     */
    override fun loadBatchList() {
        view.showLoader()
        compositeDisposable.add(dataManager.getTutorBatches(dataManager.userName, AppConstants.MemberPermission.CAN_MANAGE_STUDENTS.value, AppUtils.NetworkMode.OFFLINE.value)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view.hideLoader()
                    val data = it.data
                    view.showBatchList(data)
                }, {
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    view.hideLoader()
                    if (it is RetrofitException) {
                        handleError(it, null, "BATCH_LIST_API")
                    }
                }))
    }

    override fun prepareForRequest() {
        if (isViewAttached) view.showLoader()
    }

    override fun canRequestJoin(): Boolean = isNetworkConnected()

    /**
     * With a null student id or batch code the loader is shown and hidden again at once, and no
     * request is sent.
     */
    override fun deleteStudentFromBatch(studentId: Int?, batchCode: String?) {
        view.showLoader()
        if (studentId == null || batchCode == null) {
            view.hideLoader()
            return
        }
        compositeDisposable.add(
            dataManager.deleteBatchStudent(dataManager.userName, studentId, batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) return@subscribe
                    view.hideLoader()
                    view.onStudentRemoved()
                }, {
                    if (!isViewAttached) return@subscribe
                    view.hideLoader()
                    // Any error message is shown as a toast first. Only a RetrofitException also
                    // gets a retry bundle whose keys match the ones onRetry reads.
                    it?.message?.let { msg -> view.showToast(msg) }
                    if (it is RetrofitException) {
                        val bundle = Bundle().apply {
                            putInt("EXTRA_STUDENT_ID", studentId)
                            putString("EXTRA_BATCH_CODE", batchCode)
                        }
                        handleError(it, bundle, "DELETE_STUDENT_FROM_BATCH_API")
                    }
                })
        )
    }

    /**
     * The request carries 1 - isActive, so a current value of 1 sends 0 and 0 sends 1. The error
     * bundle keeps the value as it was received, not the toggled one.
     */
    override fun updateStudentActiveStatus(studentId: Int?, batchCode: String?, isActive: Int) {
        view.showLoader()
        if (studentId == null || batchCode == null) {
            view.hideLoader()
            return
        }
        compositeDisposable.add(
                // The request carries the toggled status
                dataManager.changeStudentStatus(dataManager.userName, buildStatusRequest(studentId, batchCode, 1 - isActive))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        view.hideLoader()
                        view.onStatusUpdated()
                    }, {
                        if (!isViewAttached) {
                            return@subscribe
                        }
                        view.hideLoader()
                        val errorBundle = Bundle().apply {
                            putInt("EXTRA_STUDENT_ID", studentId)
                            putString("EXTRA_BATCH_CODE", batchCode)
                            putInt("EXTRA_IS_ACTIVE", isActive)
                        }
                        // A failure that is not a RetrofitException arrives here as null.
                        handleError(it as? RetrofitException, errorBundle, "API_STUDENT_ACTIVE_INACTIVE")
                    }))
    }
}
