/*
 * Drives a homework detail screen: it loads the homework's details, pages through its students,
 * changes the status of selected students and deletes the homework. Each of these is an RxJava
 * call run on the io scheduler, observed on the ui scheduler and added to the shared
 * CompositeDisposable. Student paging state lives in public fields and advances only after a full
 * page. On failure, each handler packs the call's arguments into a Bundle and, for a
 * RetrofitException, passes it with a tag to handleError; onRetry later reads that tag and Bundle
 * to reissue the same call.
 */
package app.di.homework;

import android.os.Bundle;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.homework.AssignmentDetailModel;
import co.valmera.app.data.model.homework.AssignmentStudentModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.edvin.yaakj.R;

import java.util.ArrayList;

import javax.inject.Inject;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import app.data.DelegatingApiService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class HomeworkDetailPresenter<V extends HomeworkDetailView> extends BasePresenter<V>
        implements HomeworkDetailPresenterContract<V> {

    /**
     * Offset of the next student page to request; it grows by pageSize after each full page and is
     * reset to zero by resetPaging.
     */
    public int studentOffset = 0;
    /**
     * Sent as the page limit; a response with fewer students than this marks the last page.
     */
    public int pageSize = 20;
    /**
     * Becomes false once a short page arrives and is read through hasMoreStudents().
     */
    public boolean hasMore = true;
    /**
     * Set before a student request and cleared when it succeeds or fails.
     */
    public boolean loading = false;

    @Inject
    public HomeworkDetailPresenter(DelegatingApiService dataManager,
                                   SchedulerProvider schedulerProvider,
                                   CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Requests one page of students at studentOffset. With clear true, paging is first reset to
     * offset zero and hasMore true; with clear false, it continues from the current offset.
     */
    @Override
    public void loadStudents(boolean clear, int homeworkId, String search, String changeStatus) {
        if (clear) {
            resetPaging();
        }
        setLoading(true);
        getView().showProgressDialog();
        getCompositeDisposable().add(getDataManager()
                .getHomeworkStudents(getDataManager().getUserName(), homeworkId, pageSize, studentOffset, search, changeStatus)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onStudentsSuccess(clear, response),
                        throwable -> onStudentsError(homeworkId, search, changeStatus, clear, throwable)));
    }

    /**
     * Example: with pageSize 20 and offset 40, a page of 20 students moves the offset to 60 and
     * keeps hasMore true, while a page of 7 sets hasMore false and leaves the offset at 40. A null
     * data or student list only dismisses the progress dialog and leaves paging unchanged.
     */
    private void onStudentsSuccess(boolean clear, AssignmentStudentModel response) throws Exception {
        if (!isViewAttached()) return;
        setLoading(false);
        if (response.getData() != null && response.getData().getStudents() != null) {
            // A short page means the last page has been reached
            if (response.getData().getStudents().size() < pageSize) {
                setHasMore(false);
            } else {
                setHasMore(true);
                studentOffset += pageSize;
            }
            getView().dismissProgressDialog();
            getView().showStudentDetails(clear, response.getData());
        } else {
            getView().dismissProgressDialog();
        }
    }

    /**
     * Clears loading before the attachment check, so a failed request never leaves loading set,
     * even when the view is gone.
     */
    private void onStudentsError(int homeworkId, String search, String changeStatus, boolean clear, Throwable throwable) throws Exception {
        setLoading(false);
        if (!isViewAttached()) return;
        getView().dismissProgressDialog();
        getView().showErrorMessage(R.string.error_loading);
        // These keys must match the ones read in the API_HW_STUDENTS branch of onRetry, or a retry
        // would get default values.
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_HW_ID", homeworkId);
        bundle.putString("PARAM_HW__STUDENT_SEARCH", search);
        bundle.putString("PARAM_HW__STUDENT_STATUS", changeStatus);
        bundle.putBoolean("PARAM_STUDENT_CLEAR", clear);
        // Only a RetrofitException reaches handleError; for any other throwable the Bundle is
        // dropped after the message is shown.
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "API_HW_STUDENTS");
        }
    }

    /**
     * Sends the selected student ids to completeHomework; unlike loadStudents, it leaves loading
     * and paging state untouched.
     */
    public void changeStatus(ArrayList<Integer> ids, int homeworkId, boolean sendSMS) {
        getView().showProgressDialog();
        getCompositeDisposable().add(getDataManager()
                .completeHomework(getDataManager().getUserName(), homeworkId, buildChangeStatusBody(ids, sendSMS))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onChangeStatusSuccess(sendSMS, response),
                        throwable -> onChangeStatusError(homeworkId, ids, sendSMS, throwable)));
    }

    /**
     * Example: ids [4, 9] with sendSMS true give {"sendSMS":1,"students":[4,9]}. An empty list
     * yields an empty students array, and a null list throws NullPointerException in the loop.
     */
    public final JsonObject buildChangeStatusBody(ArrayList<Integer> ids, boolean sendSMS) {
        JsonObject params = new JsonObject();
        params.addProperty("sendSMS", sendSMS ? 1 : 0);
        JsonArray jsonArray = new JsonArray();
        for (Integer id : ids) {
            jsonArray.add(id);
        }
        params.add("students", jsonArray);
        return params;
    }

    /**
     * Forwards sendSMS unchanged to notifyStatusChanged; the response body is not read.
     */
    private void onChangeStatusSuccess(boolean sendSMS, BaseResponseModel response) throws Exception {
        if (!isViewAttached()) return;
        getView().dismissProgressDialog();
        getView().notifyStatusChanged(sendSMS);
    }

    /**
     * Unlike the student and detail handlers, this shows no error message. The ids list goes into
     * the Bundle so onRetry can resend the same selection.
     */
    private void onChangeStatusError(int homeworkId, ArrayList<Integer> ids, boolean sendSMS, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        getView().dismissProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_HW_ID", homeworkId);
        bundle.putIntegerArrayList("PARAM_STUDENT_IDS", ids);
        bundle.putBoolean("PARAM_SEND_SMS", sendSMS);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "API_CHANGE_STATUS");
        }
    }

    /**
     * batchCode is not sent with the request; it is kept only so a retry can pass it back in.
     */
    @Override
    public void loadHomeworkDetails(int homeworkId, String batchCode) {
        getView().showProgressDialog();
        getCompositeDisposable().add(getDataManager()
                .getHomeworkDetail(getDataManager().getUserName(), homeworkId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onHomeworkDetailsSuccess(response),
                        throwable -> onHomeworkDetailsError(homeworkId, batchCode, throwable)));
    }

    private void onHomeworkDetailsSuccess(AssignmentDetailModel response) throws Exception {
        if (!isViewAttached()) return;
        getView().dismissProgressDialog();
        getView().showAssignment(response.getData());
    }

    /**
     * showLoadError is called at the end for every throwable, whether or not it was a
     * RetrofitException.
     */
    private void onHomeworkDetailsError(int homeworkId, String batchCode, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        getView().dismissProgressDialog();
        getView().showErrorMessage(R.string.error_loading);
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_HW_ID", homeworkId);
        bundle.putString("PARAM_BATCH_CODE", batchCode);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "API_HW_DETAILS");
        }
        getView().showLoadError();
    }

    /**
     * Dispatches a retry by the tag given to handleError and rebuilds the call from the Bundle
     * keys its error handler wrote. A student retry with clear false resends the same offset,
     * because the offset only advances on success. An unknown tag does nothing, and a null tag
     * throws NullPointerException, as a switch on a String does.
     */
    @Override
    public void onRetry(Bundle bundle, String tag) {
        switch (tag) {
            case "API_HW_STUDENTS":
                loadStudents(bundle.getBoolean("PARAM_STUDENT_CLEAR"),
                        bundle.getInt("PARAM_HW_ID"),
                        bundle.getString("PARAM_HW__STUDENT_SEARCH"),
                        bundle.getString("PARAM_HW__STUDENT_STATUS"));
                break;
            case "API_CHANGE_STATUS":
                changeStatus(bundle.getIntegerArrayList("PARAM_STUDENT_IDS"),
                        bundle.getInt("PARAM_HW_ID"),
                        bundle.getBoolean("PARAM_SEND_SMS"));
                break;
            case "API_HW_DETAILS":
                loadHomeworkDetails(bundle.getInt("PARAM_HW_ID"),
                        bundle.getString("PARAM_BATCH_CODE"));
                break;
            case "API_HW_DELETE":
                deleteHomework(bundle.getInt("PARAM_HW_ID"));
                break;
        }
    }

    @Override
    public boolean hasMoreStudents() {
        return hasMore;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Deletes the homework; success calls showDeleteSuccess, and a RetrofitException failure is
     * tagged API_HW_DELETE so onRetry can repeat it.
     */
    @Override
    public void deleteHomework(int homeworkId) {
        getView().showProgressDialog();
        getCompositeDisposable().add(getDataManager()
                .deleteHomework(getDataManager().getUserName(), homeworkId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onDeleteSuccess(response),
                        throwable -> onDeleteError(homeworkId, throwable)));
    }

    private void onDeleteSuccess(BaseResponseModel response) throws Exception {
        if (!isViewAttached()) return;
        getView().dismissProgressDialog();
        getView().showDeleteSuccess();
    }

    private void onDeleteError(int homeworkId, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;
        getView().dismissProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_HW_ID", homeworkId);
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "API_HW_DELETE");
        }
    }

    /**
     * Called by loadStudents when clear is true; returns paging to the first page without changing
     * loading.
     */
    public void resetPaging() {
        studentOffset = 0;
        setHasMore(true);
    }
}
