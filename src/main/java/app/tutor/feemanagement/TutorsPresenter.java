/*
 * Loads caretaker tutors for the stored user name off the UI thread and delivers them, or the
 * error, to the attached TutorView, hiding its loading state in both cases. Errors of type
 * RetrofitException go to the base error handler under a tag that onRetry recognises, so a retry
 * reruns loadTutors.
 */
package app.tutor.feemanagement;

import io.reactivex.disposables.CompositeDisposable;

import android.os.Bundle;

import co.valmera.app.data.model.caretaker.GetTutorsModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.constants.AppConstants;
import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;

import javax.inject.Inject;

public class TutorsPresenter<V extends TutorView> extends BasePresenter<V> implements TutorsMvpPresenter<V> {

    @Inject
    public TutorsPresenter(DelegatingApiService delegatingApiService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(delegatingApiService, schedulerProvider, compositeDisposable);
    }

    private void handleTutorsResponse(GetTutorsModel getTutorsModel) throws Exception {
        // The response can arrive after the view detaches, in which case it is dropped.
        if (isViewAttached()) {
            ((TutorView) getMvpView()).hideLoading();
            ((TutorView) getMvpView()).onTutorsFetched(getTutorsModel);
        }
    }

    private void handleTutorsError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            ((TutorView) getMvpView()).hideLoading();
            // Other error types only hide the loader and show nothing further.
            if (throwable instanceof RetrofitException) {
                handleError((RetrofitException) throwable, null, "API_GET_CARETAKER_TUTORS");
            }
        }
    }

    @Override
    public void onRetry(Bundle bundle, String tag) {
        if (tag.equals("API_GET_CARETAKER_TUTORS")) {
            loadTutors();
        }
    }

    // Only tutors have a stored index; everyone else gets -1.
    @Override // app.tutor.feemanagement.TutorsMvpPresenter
    public int getTutorIndex() {
        if (getDataManager().getVersionCode() == AppConstants.UserRole.TUTOR.getValue()) {
            return getDataManager().getCachedCount2();
        }
        return -1;
    }

    @Override // app.tutor.feemanagement.TutorsMvpPresenter
    public void loadTutors() {
        ((TutorView) getMvpView()).showLoading();
        // The request runs on the io scheduler, results are observed on the ui scheduler, and the
        // subscription is held in the shared CompositeDisposable.
        getCompositeDisposable().add(getDataManager().getCaretakerTutors(getDataManager().getUserName()).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(getTutorsModel -> handleTutorsResponse(getTutorsModel), throwable -> handleTutorsError(throwable)));
    }

    @Override // app.tutor.feemanagement.TutorsMvpPresenter
    public void selectTab(int tabPosition) {
        // Only stores the tab position in the data manager; no view update happens here.
        getDataManager().setBatchTabPosition(tabPosition);
    }
}
