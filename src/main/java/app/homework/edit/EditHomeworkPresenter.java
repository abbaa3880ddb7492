/*
 * Drives the edit-homework screen. It holds the homework id and batch code set by the screen,
 * loads the homework details, and sends edited fields back through the data manager. Each request
 * shows the loading state, runs on the io scheduler, delivers its result on the ui scheduler and
 * is added to the shared CompositeDisposable. Callbacks return early if the view has detached in
 * the meantime. A failed details load goes to handleError with a tag that onRetry recognises, so a
 * retry reloads the details.
 */
package app.homework.edit;

import android.os.Bundle;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.homework.AssignmentDetailModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.edvin.yaakj.R;

import javax.inject.Inject;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import com.google.gson.JsonObject;
import schedulers.SchedulerProvider;

public class EditHomeworkPresenter<V extends AssignmentView> extends BasePresenter<V>
        implements EditHomeworkMvpPresenter<V> {
    /**
     * Holds 0 until setHomeworkId runs. Both requests send whatever value it holds at the moment
     * they are made.
     */
    public int homeworkId;
    public String batchCode;

    @Inject
    public EditHomeworkPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onRetry(Bundle data, String tag) {
        // tag must not be null. Only the details tag triggers a reload, and any other tag is
        // ignored.
        if (tag.equals("API_HW_DETAILS")) {
            loadHomeworkDetails();
        }
    }

    @Override
    public void updateHomework(JsonObject params) {
        getView().showLoading();
        getCompositeDisposable().add(getDataManager().editHomework(
                getDataManager().getUserName(), homeworkId, params)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onUpdateSuccess, this::onUpdateError));
    }

    private void onUpdateSuccess(BaseResponseModel response) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().onAssignmentUpdated();
    }

    private void onUpdateError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getView().hideLoading();
        // Only a RetrofitException carries a message to show. Any other failure just clears the
        // loading state.
        if (throwable instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) throwable;
            getView().showToast(retrofitException.getErrorMessage());
        }
    }

    @Override
    public String getBatchCode() {
        return batchCode;
    }

    @Override
    public void setHomeworkId(int homeworkId) {
        this.homeworkId = homeworkId;
    }

    @Override
    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    @Override
    public void loadHomeworkDetails() {
        getView().showLoading();
        getCompositeDisposable().add(getDataManager().getHomeworkDetail(
                getDataManager().getUserName(), homeworkId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onDetailsLoaded, this::onDetailsError));
    }

    private void onDetailsLoaded(AssignmentDetailModel detailModel) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        getView().showAssignmentDetail(detailModel.getData());
    }

    private void onDetailsError(Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        // The generic error toast shows for every failure. A RetrofitException is then also passed
        // on with the retry tag.
        getView().showToast(R.string.error_loading);
        if (throwable instanceof RetrofitException)
            handleError((RetrofitException) throwable, null, "API_HW_DETAILS");
    }
}
