/*
 * Loads the user's batches over the network and reads organization settings for the assign-test
 * screen. fetchBatches shows progress, runs the request on the io scheduler and delivers the
 * result on the ui scheduler. There the success handler hides progress and passes the batches to
 * the view. The error handler hides progress and hands a RetrofitException to shared error
 * handling under the tag "Batches_API", which onRetry uses to run the fetch again.
 */
package apiprovider;

import android.os.Bundle;

import co.valmera.app.data.model.batch.list.BatchBaseListModel;
import co.valmera.app.data.model.splash.OrgSettingsResponse;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import javax.inject.Inject;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class BatchListPresenter<V extends AssignTestView> extends BasePresenter<V> implements AssignTestPresenter<V> {

    @Inject
    public BatchListPresenter(DelegatingApiService apiService, SchedulerProvider schedulerProvider, CompositeDisposable subscriptions) {
        super(apiService, schedulerProvider, subscriptions);
    }

    private void onBatchListSuccess(BatchBaseListModel batchBaseListModel) throws Exception {
        // Results that arrive after the view has detached are dropped.
        if (!isViewAttached()) {
            return;
        }
        ((AssignTestView) getMvpView()).dismissProgressDialog();
        ((AssignTestView) getMvpView()).onBatchesLoaded(batchBaseListModel.getData());
    }



    private void onBatchListError(Throwable throwable) throws Exception {

        if (!isViewAttached()) {
            return;
        }
        ((AssignTestView) getMvpView()).dismissProgressDialog();
        // Only Retrofit failures reach handleError; any other error just ends the progress
        // display.
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, null, "Batches_API");
        }
    }

    public void fetchBatches() {
        ((AssignTestView) getMvpView()).showProgressDialog();
        // Results are observed on the ui scheduler, so both handlers can touch views directly.
        getCompositeDisposable().add(getDataManager().getTutorBatches(getDataManager().getUserName(), null, null)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(batchBaseListModel -> onBatchListSuccess(batchBaseListModel),
                        throwable -> onBatchListError(throwable)));
    }


    @Override
    public OrgSettingsResponse.OrgSettings getSettings() {
        // Returns null when no settings are stored, and the fragment checks for that before
        // reading the practice tag.
        OrgSettingsResponse settings = getDataManager().getOrgSettings();
        return settings == null ? null : settings.getData();
    }

    @Override
    public void onRetry(Bundle bundle, String tag) {
        // This tag matches the one given to handleError when a fetch fails.
        if (tag.equals("Batches_API"))
            fetchBatches();
    }
}
