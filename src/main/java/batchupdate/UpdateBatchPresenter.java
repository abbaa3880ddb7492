/*
 * Sends a batch's edited name, subjects and start date to the server and reports back to the view.
 * updateBatch shows progress, builds the JSON body with buildUpdateRequest and subscribes on the
 * io scheduler, with results on the ui scheduler. On success the view gets the same batch object
 * it sent, not the server response. On a network error the batch code and the batch are packed
 * into a Bundle under the Update_Info_Batch_API tag, and onRetry unpacks them to repeat the same
 * call.
 */
package batchupdate;

import io.reactivex.disposables.CompositeDisposable;

import android.os.Bundle;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import javax.inject.Inject;

import app.constants.DateUtils3;
import app.data.DelegatingApiService;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import schedulers.SchedulerProvider;

public class UpdateBatchPresenter<V extends UpdateBatchMvpView> extends BasePresenter<V>
        implements UpdateBatchMvpPresenter<V> {

    @Inject
    public UpdateBatchPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void updateBatch(String batchCode, BatchBaseModel batch) {
        getMvpView().showProgressDialog();
        getCompositeDisposable().add(getDataManager().updateBatchDetails(getDataManager().getUserName(), batchCode, buildUpdateRequest(batch))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(updateBaseModel -> onUpdateSuccess(batch, updateBaseModel),
                        throwable -> onUpdateError(batchCode, batch, throwable)));
    }

    private void onUpdateSuccess(BatchBaseModel batch, BaseResponseModel updateBaseModel) throws Exception {
        if( !isViewAttached() )
            return;

        getMvpView().dismissProgressDialog();

        getMvpView().showBatchUpdated(batch);
    }

    private void onUpdateError(String batchCode, BatchBaseModel batch, Throwable throwable) throws Exception {
        if( !isViewAttached() )
            return;

        // These keys and the tag must match the ones read in onRetry, or a retry would not find
        // the batch.
        Bundle params = new Bundle();
        params.putString("param_batch_code", batchCode);
        params.putParcelable("param_batch", batch);

        if( throwable instanceof RetrofitException ) {
            handleError((RetrofitException) throwable, params, "Update_Info_Batch_API");
        }

        // Runs after handleError, so the spinner stops whether or not the error was a
        // RetrofitException.
        getMvpView().dismissProgressDialog();
    }

    public final JsonObject buildUpdateRequest(BatchBaseModel batch) {
        JsonObject updateModel = new JsonObject();
        updateModel.addProperty("batchName", batch.getName());
        updateModel.addProperty("batchCode", batch.getBatchCode());

        // With null subjects the subjectIds field is left out, while an empty list sends an empty
        // array.
        if( batch.getSubjects() != null ) {
            JsonArray jsonArr = new JsonArray();

            for( NameId subject : batch.getSubjects() )
                jsonArr.add(subject.getId());

            updateModel.add("subjectIds", jsonArr);
        }

        // Reformats the creation time from the pattern with milliseconds and a literal Z into a
        // day-only pattern; the same string is sent as both batchStartTS and batchStartDate.
        String formattedBatchDate = DateUtils3.INSTANCE.convertFormatToGmt(
                batch.getCreatedDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd");

        updateModel.addProperty("batchStartTS", formattedBatchDate);
        updateModel.addProperty("batchStartDate", formattedBatchDate);

        return updateModel;
    }

    @Override
    public void onRetry(Bundle state, String apiTag) {
        // Tags other than this one are ignored, so no retry happens for them.
        if( apiTag.equals("Update_Info_Batch_API") ) {
            String batchCode = state.getString("param_batch_code");
            BatchBaseModel batch = state.getParcelable("param_batch");
            updateBatch(batchCode, batch);
        }
    }
}
