/*
 * Fetches students page by page with Rx and bulk-approves homework, passing the results to the
 * attached HomeworkStudentsView. Both fetch methods share one offset, pageSize, loading flag and
 * hasMorePages flag, so paging one list and then the other continues from the shared offset unless
 * clear is true, which resets it first. Each request runs on the io scheduler, delivers on the ui
 * scheduler and is added to the composite disposable from BasePresenter. A page shorter than
 * pageSize marks the end of the list, while a full page advances offset for the next call.
 */
package app.homework.students

import android.os.Bundle
import android.text.TextUtils
import app.constants.AppConstants
import app.data.DelegatingApiService
import schedulers.SchedulerProvider
import co.valmera.app.data.model.homework.AssignmentStudentModel
import co.valmera.app.data.model.studentlist.StudentListModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.edvin.yaakj.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class HomeworkStudentsPresenterImpl<V : HomeworkStudentsView>
@Inject constructor(
    dataManager: DelegatingApiService,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), HomeworkStudentsPresenter<V> {

    /**
     * Index of the next record to request; it only advances after a full page arrives and is reset
     * by resetPagination.
     */
    private var offset: Int = 0
    private var pageSize: Int = 20
    /**
     * Set to true when a fetch starts and to false when it ends, on success or on failure, so
     * callers can check it to avoid overlapping requests.
     */
    private var loading : Boolean = false
    private var hasMorePages : Boolean = true

    override fun isLoading(): Boolean {
        return loading
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun hasMorePages(): Boolean {
        return hasMorePages
    }

    override fun setHasMorePages(hasMorePages: Boolean) {
        this.hasMorePages = hasMorePages
    }

    /**
     * Called when clear is true, so the next request starts at the first record and paging is
     * allowed again.
     */
    fun resetPagination() {
        offset = 0
        setHasMorePages(true)
    }

    override fun approveStudentsInBulk(
        hwId: Int,
        selectedItems: ArrayList<Int>,
        unselectedItems: ArrayList<Int>,
        isAllSelected: Boolean,
        sendSMS: Int
    ) {
        // The request body comes from buildBulkApproveRequest, and the user name is read from the
        // data manager for every call.
        getMvpView().showLoading()
        getCompositeDisposable().add(
            getDataManager().postBulkApprove(
                getDataManager().getUserName(),
                hwId,
                buildBulkApproveRequest(selectedItems, unselectedItems, isAllSelected, sendSMS)
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ responseModel ->
                    if (isViewAttached()) {
                        getMvpView().hideLoading()
                        getMvpView().showApproveSuccess()
                    }
                }, { error ->
                    if (isViewAttached()) {
                        getMvpView().hideLoading()
                        // On failure, the inputs are packed under these keys and passed to
                        // handleError with the API tag, so it receives the request that failed;
                        // the cast yields null for errors that are not a RetrofitException.
                        val args = Bundle()
                        args.putInt("PARAM_HW_ID", hwId)
                        args.putIntegerArrayList("PARAM_SELECTED_STU", selectedItems)
                        args.putIntegerArrayList("PARAM_UNSELECTED_STU", unselectedItems)
                        args.putBoolean("PARAM_ALL_SELECT", isAllSelected)
                        handleError(error as? RetrofitException, args, "API_BULK_APPROVE")
                    }
                })
        )
    }

    override fun fetchStudentsByBatch(batchCode: String, clear: Boolean, search: String?) {
        // Returns without loading anything if no view is attached.
        if (!isViewAttached()) return

        getMvpView()?.showLoading()
        setLoading(true)

        if (clear) {
            resetPagination()
        }

        getCompositeDisposable().add(
            getDataManager().getBatchStudents(
                getDataManager().getUserName(),
                batchCode,
                AppConstants.TriState.YES.getValue(),
                AppConstants.RequestFilter.CURRENT.getValue(),
                pageSize,
                offset,
                if (TextUtils.isEmpty(search)) null else search
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ studentListModel: StudentListModel ->
                    if (isViewAttached()) {
                        getMvpView().hideLoading()
                        setLoading(false)

                        // A response with no student list leaves hasMorePages and offset untouched
                        // and shows nothing.
                        studentListModel.studentsList?.students?.let { students ->
                            students.size.let { size ->
                                if (size < pageSize) {
                                    setHasMorePages(false)
                                } else {
                                    setHasMorePages(true)
                                    offset += pageSize
                                }
                            }
                        }

                        studentListModel.studentsList?.students?.let {
                            getMvpView().showStudents(clear, it)
                        }
                    }
                }, { error: Throwable? ->
                    setLoading(false)
                    // loading is cleared before the attachment check, so the flag is reset even
                    // when the view has gone.
                    if (isViewAttached()) {
                        getMvpView().hideLoading()
                        getMvpView().onError(R.string.error_loading)
                    }
                })
        )
    }

    override fun fetchHomeworkStudents(hwId: Int, clear: Boolean, search: String?) {

        if (clear) {
            resetPagination()
        }

        setLoading(true)
        getMvpView().showLoading()

        getCompositeDisposable().add(
            getDataManager().getHomeworkStudents(
                getDataManager().getUserName(),
                hwId,
                pageSize,
                offset,
                if (TextUtils.isEmpty(search)) null else search,
                "submitted"
            )
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe({ homeworkDetailModel: AssignmentStudentModel ->
                    if (isViewAttached()) {
                        setLoading(false)
                        // When data or its student list is null, only the loader is hidden and no
                        // page goes to the view; return@subscribe skips that fallback after a
                        // normal page.
                        homeworkDetailModel.data?.let { data ->
                            data.students?.let { students ->
                                if(students.size < pageSize){
                                    setHasMorePages(false)
                                } else {
                                    setHasMorePages(true)
                                    offset += pageSize
                                }
                                getMvpView().hideLoading()
                                getMvpView().showHomeworkStudents(clear, data)
                                return@subscribe
                            }
                        }
                        getMvpView().hideLoading()
                    }
                }) { error ->
                    setLoading(false)
                    if (isViewAttached()) {
                        getMvpView().hideLoading()
                        getMvpView().onError(R.string.error_loading)
                        // Keeps the homework id, search and clear flag so handleError gets the
                        // failed request under the API_HW_STUDENTS tag.
                        val args = Bundle()
                        args.putInt("PARAM_HW_ID", hwId)
                        args.putString("PARAM_HW__STUDENT_SEARCH", search)
                        args.putBoolean("PARAM_STUDENT_CLEAR", clear)
                        handleError(error as? RetrofitException, args, "API_HW_STUDENTS")
                    }
                })
    }

    /**
     * Builds the JSON body from the selected and unselected id arrays, the all-selected flag and
     * sendSMS as given. For example, selected [4, 9], nothing unselected and all false give
     * selectedStudents [4,9], unselectedStudents [] and isAllSelected false.
     */
    private fun buildBulkApproveRequest(
        selectedItems: ArrayList<Int>,
        unselectedItems: ArrayList<Int>,
        isAllSelected: Boolean,
        sendSMS: Int
    ): JsonObject {
        val requestParams = JsonObject()
        val studentSelected = JsonArray()
        for (i in selectedItems) {
            studentSelected.add(i)
        }
        val studentUnSelected = JsonArray()
        for (i in unselectedItems) {
            studentUnSelected.add(i)
        }
        requestParams.add("selectedStudents", studentSelected)
        requestParams.add("unselectedStudents", studentUnSelected)
        requestParams.addProperty("isAllSelected", isAllSelected)
        requestParams.addProperty("sendSMS", sendSMS)

        return requestParams
    }
}
