/*
 * Presenter that sends a patch request with a tutor's fee notification settings and reports the
 * outcome to its attached view. updateFeeSettings shows loading, builds a JSON body from the
 * settings and runs the request on the io scheduler; the result arrives on the ui scheduler in
 * onUpdateSuccess or onUpdateError. On a RetrofitException the error path packs the same settings
 * and caretaker id into a Bundle under the "API_NOTIF" tag, and onRetry reads those keys back to
 * repeat the call. The key strings in onRetry and onUpdateError must therefore stay identical.
 */
package app.callbacks;

import android.os.Bundle;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.payments.settings.FeeSettings;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import javax.inject.Inject;

import app.data.DelegatingApiService;

import schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import com.google.gson.JsonObject;

public class PaymentNotificationsPresenter<V extends SectionActionListener> extends BasePresenter<V> implements PaymentNotificationsView<V> {

    @Inject
    public PaymentNotificationsPresenter(DelegatingApiService delegatingApiService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(delegatingApiService, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onRetry(Bundle bundle, String apiTag) {
        // Only the tag this presenter sets in onUpdateError is retried; any other tag is ignored.
        if (apiTag.equals("API_NOTIF")) {
            updateFeeSettings((FeeSettings) bundle.getParcelable("PARAM_FEE_SETTINGS"), bundle.getInt("CARETAKER_TUTOR_ID"));
        }
    }

    @Override
    public void updateFeeSettings(FeeSettings feeSettings, int caretakerTutorId) {
        getView().showLoading();
        // A caretaker id of -1 goes out as null, while any other value such as 12 is sent as 12.
        // The subscription is kept in the presenter's disposable container.
        getDisposables().add(getDataManager().updateFeeSettingsPatch(getDataManager().getUserName(), buildFeeSettingsBody(feeSettings),
                caretakerTutorId == -1 ? null : caretakerTutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui()).subscribe(base -> onUpdateSuccess(base), throwable -> onUpdateError(feeSettings,
                        caretakerTutorId, throwable)));
    }

    /**
     * Produces {"id": id, "notifications": {"1": ..., "3": ..., "7": ...}}, one key for each of
     * the three notification getters.
     */
    public final JsonObject buildFeeSettingsBody(FeeSettings feeSettings) {
        JsonObject param = new JsonObject();
        param.addProperty("id", feeSettings.getId());
        JsonObject notification = new JsonObject();
        notification.addProperty("1", feeSettings.getNotifications().get1());
        notification.addProperty("3", feeSettings.getNotifications().get3());
        notification.addProperty("7", feeSettings.getNotifications().get7());

        param.add("notifications", notification);

        return param;
    }

    private void onUpdateSuccess(BaseResponseModel base) throws Exception {
        // Results that arrive after the view has detached are dropped, so no view method runs on a
        // view that is gone.
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        getView().onActionTriggered();
    }

    private void onUpdateError(FeeSettings feeSettings, int caretakerId, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        Bundle bundle = new Bundle();
        bundle.putParcelable("PARAM_FEE_SETTINGS", feeSettings);
        bundle.putInt("CARETAKER_TUTOR_ID", caretakerId);
        // Any other throwable only hides the loading indicator and calls nothing else.
        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "API_NOTIF");
        }
    }

}
