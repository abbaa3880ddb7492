/*
 * Presents a paged student list for a batch or a course and runs per-student actions: accepting or
 * rejecting join requests, deleting a student and switching a student's active status. Each public
 * action shows loading, sends a request through the data manager on the IO scheduler and handles
 * the result on the UI scheduler. Success handlers update the view. Error handlers pack the call's
 * arguments into a Bundle under a tag, so onRetry can replay the same call. The fields offset,
 * hasMore and loading hold paging state that both list fetches share.
 */
package app.studentlist;

import android.os.Bundle;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.studentlist.StudentListModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.edvin.yaakj.R;
import app.constants.AppConstants;
import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import com.google.gson.JsonObject;
import schedulers.SchedulerProvider;

import javax.inject.Inject;

public class StudentActionPresenter<V extends StudentListView> extends BasePresenter<V> implements StudentActionView<V> {
    /**
     * Start index of the next page to request, advanced by 20 after each full page; resetOffset
     * sets it back to 0.
     */
    public int offset = 0;
    /**
     * hasMore turns false once a short page arrives; loading is true from the start of a list
     * fetch until its success or error handler runs.
     */
    public boolean hasMore = true, loading = false;
    /**
     * Sent with every batch and course list request; only setBatchCode assigns it, so it is null
     * until that is called.
     */
    public String batchCode;

    @Inject
    public StudentActionPresenter(DelegatingApiService dataManager,
                                  SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public void fetchBatchStudents(String code, String type) {
        getMvpView().showLoading();
        setLoading(true);
        // Requests a page of 20 students starting at offset; the subscription goes into the shared
        // CompositeDisposable, which holds it.
        getCompositeDisposable().add(getDataManager().getBatchStudents(getDataManager().getUserName(), code, getMvpView().isActive(), type, 20, offset, batchCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(studentListModel -> onBatchStudentsSuccess(studentListModel), throwable -> onBatchStudentsError(code, type, throwable)));
    }

    private void onBatchStudentsSuccess(StudentListModel studentListModel) throws Exception {
        // The view may detach while the request runs, so the handler returns before touching it.
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();
        // A full page of 20 means more students may follow
        if (studentListModel.getStudentsList().getStudents().size() < 20) {
            setHasMore(false);
        } else {
            setHasMore(true);
            // Example: offset 0 and 20 students returned gives hasMore true and offset 20; a later
            // page of 7 gives hasMore false and leaves offset at 20.
            offset += 20;
        }
        setLoading(false);

        getMvpView().showStudentDetails(studentListModel.getStudentsList());
    }

    private void onBatchStudentsError(String code, String type, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();
        setLoading(false);

        // These keys must match the ones onRetry reads under the same tag; the mixed casing is
        // significant.
        Bundle bundle = new Bundle();
        bundle.putString("param_batch_code", code);
        bundle.putString("PARAM_STUDENTS_TYPE", type);

        // Only a RetrofitException goes to handleThrowable with the retry bundle; any other error
        // just ends with loading hidden.
        if (throwable instanceof RetrofitException) {
            handleThrowable((RetrofitException) throwable, bundle, "Student_List_API");
        }
    }

    @Override
    public void acceptOrRejectStudent(String code, int studentId, boolean accept, boolean isAcceptAll) {
        getMvpView().showLoading();

        // The request body comes from buildAcceptRejectParams, and the callbacks receive the same
        // flags so they can pick the message and retry data.
        getCompositeDisposable().add(getDataManager().updateBatchRequests(getDataManager().getUserName(), code,
                buildAcceptRejectParams(studentId, accept, isAcceptAll))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> onAcceptRejectSuccess(isAcceptAll, accept, baseResponseModel),
                        throwable -> onAcceptRejectError(code, studentId, accept, isAcceptAll, throwable)));
    }

    private void onAcceptRejectSuccess(boolean isAcceptAll, boolean accept, BaseResponseModel baseResponseModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();
        // Called on every successful accept or reject before the toast, whether a single request
        // or all of them was handled.
        getMvpView().onStudentListEmpty();
        if (isAcceptAll) {
            getMvpView().showToast(R.string.all_join_requests_accepted);
        } else {
            if (accept)
                getMvpView().showToast(R.string.accepted_student_join_request);
            else
                getMvpView().showToast(R.string.rejected_student_join_request);
        }
        // Gives the view the same accept and accept-all flags that were sent, after the toast is
        // shown.
        getMvpView().updateCheckboxes(accept, isAcceptAll);
    }

    private void onAcceptRejectError(String code, int studentId, boolean accept, boolean isAcceptAll, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("param_batch_code", code);
        bundle.putInt("param_student_id", studentId);
        bundle.putBoolean("param_is_accepted", accept);
        bundle.putBoolean("param_is_all_accepted", isAcceptAll);

        if (throwable instanceof RetrofitException) {
            handleThrowable((RetrofitException) throwable, bundle, "ACCEPT_REJECT_STUDENT_API");
        }

        getMvpView().hideLoading();
    }

    /**
     * Example: studentId 7, accept true, isAcceptAll false gives
     * {"studentId":7,"type":<ACCEPT_TUTOR value>}. With isAcceptAll true, studentId is ignored and
     * "joinAllStudents":1 is sent instead.
     */
    public final JsonObject buildAcceptRejectParams(int studentId, boolean accept, boolean isAcceptAll) {
        JsonObject requestParams = new JsonObject();
        if (!isAcceptAll) {
            requestParams.addProperty("studentId", studentId);
        } else {
            requestParams.addProperty("joinAllStudents", 1);
        }
        requestParams.addProperty("type", (accept) ? AppConstants.JoinResponse.ACCEPT_TUTOR.getValue() : AppConstants.JoinResponse.REJECT_TUTOR.getValue());
        return requestParams;
    }

    @Override
    public void deleteStudent(int studentId, String batchCode) {
        getMvpView().showLoading();
        // Deletes by student id within the given batch code, passed as an argument rather than
        // taken from the batchCode field.
        getCompositeDisposable().add(getDataManager().deleteBatchStudent(getDataManager().getUserName(), studentId, batchCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> onDeleteSuccess(baseResponseModel), throwable -> onDeleteError(studentId, batchCode, throwable)));
    }

    private void onDeleteSuccess(BaseResponseModel baseResponseModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();
        // A successful delete only hides loading and calls onStudentListEmpty on the view, leaving
        // offset and hasMore unchanged.
        getMvpView().onStudentListEmpty();
    }

    private void onDeleteError(int studentId, String batchCode, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();
        Bundle bundle = new Bundle();
        bundle.putInt("param_student_id", studentId);
        bundle.putString("param_batch_code", batchCode);
        if (throwable instanceof RetrofitException) {
            handleThrowable((RetrofitException) throwable, bundle, "API_DELETE_STUDENT");
        }
    }

    @Override
    public boolean getHasMore() {
        return hasMore;
    }

    @Override
    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public String getBatchCode() {
        return batchCode;
    }

    @Override
    public void resetOffset() {
        // Call before loading a list from the start; otherwise the next fetch continues from the
        // last page's offset.
        offset = 0;
    }

    @Override
    public void fetchCourseStudents(int courseId, String type) {
        getMvpView().showLoading();
        setLoading(true);
        // Uses the same offset, hasMore and loading as the batch fetch, so switching between batch
        // and course lists needs resetOffset first. The type argument is kept only for the retry
        // bundle.
        getCompositeDisposable().add(getDataManager().getCourseStudents(getDataManager().getUserName(), courseId, 20, offset, batchCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(studentListModel -> onCourseStudentsSuccess(studentListModel), throwable -> onCourseStudentsError(courseId, type, throwable)));
    }

    private void onCourseStudentsSuccess(StudentListModel studentListModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();
        if (studentListModel.getStudentsList().getStudents().size() < 20) {
            setHasMore(false);
        } else {
            setHasMore(true);
            offset += 20;
        }
        setLoading(false);

        getMvpView().showStudentDetails(studentListModel.getStudentsList());
    }

    /**
     * Uses the "Student_List_API" tag too; onRetry tells it apart from a batch fetch by the course
     * id in the bundle and retries it as a course fetch.
     */
    private void onCourseStudentsError(int courseId, String type, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();
        setLoading(false);

        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_COURSE_ID", courseId);
        bundle.putString("PARAM_STUDENTS_TYPE", type);
        if (throwable instanceof RetrofitException) {
            handleThrowable((RetrofitException) throwable, bundle, "Student_List_API");
        }
    }

    @Override
    public void updateActiveStatus(int studentId, String batchCode, int isActive) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().changeStudentStatus(getDataManager().getUserName(), buildActiveStatusParams(studentId, batchCode, isActive))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(baseResponseModel -> onActiveStatusSuccess(baseResponseModel), throwable -> onActiveStatusError(studentId, batchCode, isActive, throwable)));
    }

    /**
     * Builds {"batchCode","studentId","isActive"} from the arguments as given; isActive is passed
     * through as an int.
     */
    public final JsonObject buildActiveStatusParams(int studentId, String batchCode, int isActive) {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("batchCode", batchCode);
        requestParams.addProperty("studentId", studentId);
        requestParams.addProperty("isActive", isActive);
        return requestParams;
    }

    private void onActiveStatusSuccess(BaseResponseModel baseResponseModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();
        getMvpView().onStudentListEmpty();
    }

    private void onActiveStatusError(int studentId, String batchCode, int isActive, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getMvpView().hideLoading();
        Bundle bundle = new Bundle();
        bundle.putInt("param_student_id", studentId);
        bundle.putString("param_batch_code", batchCode);
        bundle.putInt("PARAM_IS_ACTIVE", isActive);
        if (throwable instanceof RetrofitException) {
            handleThrowable((RetrofitException) throwable, bundle, "API_STUDENT_ACTIVE_INACTIVE");
        }
    }

    @Override
    public void onRetry(Bundle data, String tag) {
        // Maps each error tag back to the action that failed, reading the arguments from the
        // bundle saved by its error handler. A tag with no case is ignored.
        switch (tag) {
            case "Student_List_API":
                if (data.containsKey("PARAM_COURSE_ID")) {
                    fetchCourseStudents(data.getInt("PARAM_COURSE_ID"), data.getString("PARAM_STUDENTS_TYPE"));
                } else {
                    // Batch error bundles never hold PARAM_COURSE_ID, so they always take this
                    // branch.
                    fetchBatchStudents(data.getString("param_batch_code"), data.getString("PARAM_STUDENTS_TYPE"));
                }
                break;

            case "ACCEPT_REJECT_STUDENT_API":
                acceptOrRejectStudent(data.getString("param_batch_code"), data.getInt("param_student_id"),
                        data.getBoolean("param_is_accepted"), data.getBoolean("param_is_all_accepted"));
                break;

            case "API_DELETE_STUDENT":
                deleteStudent(data.getInt("param_student_id"), data.getString("param_batch_code"));
                break;

            case "API_STUDENT_ACTIVE_INACTIVE":
                updateActiveStatus(data.getInt("param_student_id"), data.getString("param_batch_code"),
                        data.getInt("PARAM_IS_ACTIVE"));
                break;
        }
    }

    @Override
    public boolean isCurrentUser(int userId) {
        // True only when userId equals the int that getCachedCount2 returns from the data manager.
        return (userId == getDataManager().getCachedCount2());
    }

    @Override
    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }
}
