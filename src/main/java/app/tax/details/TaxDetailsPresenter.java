/*
 * Sends edited fee and tax settings to the server and reports the outcome to the attached view.
 * updateTaxDetails shows a progress dialog, builds a JSON body and runs the request on the io
 * scheduler. It delivers the result on the ui scheduler to onUpdateSuccess or onUpdateError. On
 * failure the inputs are packed into a bundle under the same keys onRetry reads back, so a retry
 * repeats the same call with the same arguments.
 */
package app.tax.details;

import android.os.Bundle;

import app.data.DelegatingApiService;
import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.payments.settings.FeeSettings;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import com.google.gson.JsonObject;
import schedulers.SchedulerProvider;

import javax.inject.Inject;

public class TaxDetailsPresenter<V extends TaxDetailsMvpView> extends BasePresenter<V> implements TaxDetailsView<V> {

    @Inject
    public TaxDetailsPresenter(DelegatingApiService dataManager,
                               SchedulerProvider schedulerProvider,
                               CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onRetry(Bundle bundle, String tag) {

        // Only the tax details tag is handled and any other tag is ignored; tag must not be null,
        // since equals is called on it.
        if (tag.equals("API_TAX_DETAILS")){
            FeeSettings params = bundle.getParcelable("PARAM_FEE_SETTINGS");
            int caretakerId = bundle.getInt("CARETAKER_TUTOR_ID");
            updateTaxDetails(params, caretakerId);
        }


    }

    @Override
    public void updateTaxDetails(FeeSettings feeSettings, int caretakerId) {
        getMvpView().showProgressDialog();
        // A caretakerId of -1 is sent as null, so the request carries no caretaker; any other
        // value, for example 42, is passed through boxed. The subscription goes into the shared
        // composite disposable, so it follows that container's lifetime.
        getCompositeDisposable().add(getDataManager()
                .updateFeeSettings(getDataManager().getUserName(), buildUpdateRequest(feeSettings), caretakerId == -1 ? null : caretakerId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                        baseResponseModel -> onUpdateSuccess(feeSettings, baseResponseModel),

                        throwable -> onUpdateError(feeSettings, caretakerId, throwable)
                ));
    }

    private void onUpdateSuccess(FeeSettings feeSettings, BaseResponseModel baseResponseModel) throws Exception {
        // The response can arrive after the view has gone, so both callbacks return early instead
        // of calling into a detached view.
        if(!isViewAttached())
            return;
        getMvpView().dismissProgressDialog();
        // The saved tax value goes to the data manager's setTextScale before the view is shown the
        // updated settings.
        getDataManager().setTextScale(feeSettings.getTax());
        getMvpView().showTaxDetails(feeSettings);
    }

    private void onUpdateError(FeeSettings feeSettings, int caretakerId, Throwable throwable) throws Exception {
        if(!isViewAttached())
            return;
        getMvpView().dismissProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("PARAM_FEE_SETTINGS", feeSettings);
        bundle.putInt("CARETAKER_TUTOR_ID", caretakerId);
        // Only a RetrofitException reaches handleError together with the retry bundle; any other
        // throwable just leaves the dialog dismissed.
        if (throwable instanceof RetrofitException)
            handleError((RetrofitException) throwable, bundle, "API_TAX_DETAILS");
    }

    /**
     * Flattens five fields of the settings into a JSON object with the keys id, gstNumber,
     * billingDetails, tax and address, which becomes the request body.
     */
    public final JsonObject buildUpdateRequest(FeeSettings feeSettings) {
        JsonObject params = new JsonObject();
        params.addProperty("id", feeSettings.getId());
        params.addProperty("gstNumber", feeSettings.getGstNumber());
        params.addProperty("billingDetails", feeSettings.getBillingDetails());
        params.addProperty("tax", feeSettings.getTax());
        params.addProperty("address", feeSettings.getAddress());
        return params;
    }
}
