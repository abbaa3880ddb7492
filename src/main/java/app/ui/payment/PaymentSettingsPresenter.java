/*
 * Presenter that sends a fee-settings PATCH setting ezEMIAvailable and reports the outcome to the
 * attached view. updateEzCredStatus builds the JSON body, subscribes on the io scheduler and
 * observes on the ui scheduler. Success calls the view's onSuccess, and a RetrofitException goes
 * to handleError with a Bundle of the three arguments and the API_UPDATE_EZCRED_STATUS key.
 * onRetry reads that Bundle back and repeats the call.
 */
package app.ui.payment;

import android.os.Bundle;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import javax.inject.Inject;

import app.constants.AppConstants;
import app.data.DelegatingApiService;
import app.mvp.MvpView;
import com.google.gson.JsonObject;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class PaymentSettingsPresenter<V extends MvpView> extends BasePresenter<V> implements PaymentSettingsView<V> {

    @Inject
    public PaymentSettingsPresenter(DelegatingApiService apiService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(apiService, schedulerProvider, compositeDisposable);
    }

    /**
     * For id 12 and status 1, the body is {"id":12,"ezEMIAvailable":1}.
     */
    public final JsonObject buildStatusRequest(int feeSettingsId, int status) {
        JsonObject params = new JsonObject();
        params.addProperty("id", feeSettingsId);
        params.addProperty("ezEMIAvailable", status);
        return params;
    }

    @Override
    public void onRetry(Bundle bundle, String dataId) {
        // Only this retry key is handled here, and other keys go to BasePresenter. A missing
        // Bundle int reads as 0.
        if ("API_UPDATE_EZCRED_STATUS".equals(dataId)) {
            updateEzCredStatus(bundle.getInt("PARAM_SETTINGS_ID")
                    , bundle.getInt("PARAM_STATUS")
                    , bundle.getInt("CARETAKER_TUTOR_ID")
            );
        } else {
            super.onRetry(bundle, dataId);
        }
    }

    @Override
    public int getTutorId() {
        // Returns getCachedCount2 only when getVersionCode equals the TUTOR role value, and -1
        // otherwise, which updateEzCredStatus sends as null.
        if (getDataManager().getVersionCode() == AppConstants.UserRole.TUTOR.getValue()) {
            return getDataManager().getCachedCount2();
        }
        return -1;
    }

    @Override
    public void updateEzCredStatus(int settingsId, int status, int tutorId) {
        // A tutorId of -1 is sent as null, and the subscription is kept in the presenter's
        // CompositeDisposable.
        getCompositeDisposable().add(getDataManager().updateFeeSettingsPatch(
                getDataManager().getUserName()
                , buildStatusRequest(settingsId, status)
                , tutorId == -1 ? null : tutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(res -> onStatusUpdated(tutorId, res)
                        , err -> onStatusUpdateError(settingsId, status, tutorId, err)
                ));
    }

    private void onStatusUpdated(int id, BaseResponseModel res) throws Exception {
        // Results that arrive after the view has detached are dropped.
        if (!isViewAttached()) {
            return;
        }
        handleSuccess(id);
    }

    /** The status was saved for the given tutor (-1 for none): the view hears it through onSuccess. */
    private void handleSuccess(int tutorId) {
        getMvpView().onSuccess();
    }

    private void onStatusUpdateError(int settingsId, int status, int tutorId, Throwable throwable) throws Exception {
        // Errors that arrive after the view has detached are dropped before any Bundle is built.
        if (!isViewAttached()) {
            return;
        }
        // These keys must match the ones onRetry reads, or a retry would send zeros.
        Bundle bundle = new Bundle();
        bundle.putInt("PARAM_SETTINGS_ID", settingsId);
        bundle.putInt("PARAM_STATUS", status);
        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);

        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "API_UPDATE_EZCRED_STATUS");
        }
    }
}
