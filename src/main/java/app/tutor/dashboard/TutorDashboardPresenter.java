/*
 * Loads the tutor dashboard over the network and answers the fragment's questions about the
 * account from the data manager. loadDashboard shows the spinner, fetches the dashboard for the
 * current user name on the io scheduler and delivers it on the ui scheduler. It keeps the
 * subscription in the shared composite disposable. Both callbacks do nothing once the view is
 * detached; otherwise they dismiss the spinner before passing on the model or handling the error.
 */
package app.tutor.dashboard;

import io.reactivex.disposables.CompositeDisposable;

import android.os.Bundle;

import co.valmera.app.data.model.tutordashboard.TutorDashboardModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import javax.inject.Inject;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

public class TutorDashboardPresenter<V extends TutorDashboardView> extends BasePresenter<V>
        implements TutorDashboardMvpPresenter<V> {

    @Inject
    public TutorDashboardPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public String getProfileImageUrl() {
        return getDataManager().getProfileImageUrl();
    }

    @Override
    public void onRetry(Bundle state, String apiTag) {
        // Ignores the saved state and the tag and just reloads, because the request takes its only
        // input, the user name, from the data manager.
        loadDashboard();
    }

    @Override
    public void loadDashboard() {
        getMvpView().showProgressDialog();

        getCompositeDisposable().add(getDataManager().getTutorDashboard(getDataManager().getUserName())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(tutorDashboardModel -> onDashboardLoaded(tutorDashboardModel),
                        throwable -> onDashboardError(throwable)));
    }

    private void onDashboardLoaded(TutorDashboardModel tutorDashboardModel) throws Exception {
        if( !isViewAttached() )
            return;

        getMvpView().dismissProgressDialog();

        getMvpView().onDashboardLoaded(tutorDashboardModel);
    }

    private void onDashboardError(Throwable throwable) throws Exception {
        if( !isViewAttached() )
            return;

        getMvpView().dismissProgressDialog();

        // Only a RetrofitException goes to handleError, with no retry parameters or tag; any other
        // error only stops the spinner.
        if( throwable instanceof RetrofitException ) {
            handleError((RetrofitException)throwable, null, null);
        }
    }

    @Override
    public boolean isPro() {
        return getDataManager().isPremiumOrg();
    }

    @Override
    public boolean isProLabelHidden() {
        // No setting hides the label: it shows for every premium organization.
        return false;
    }

    @Override
    public boolean isRechargeEnabled() {
        // Recharges are the tutor's, as the drawer's SMS recharge entry is.
        return isTutor();
    }

    @Override
    public String getTutorName() {
        return getDataManager().getLoggedInUserName();
    }
}
