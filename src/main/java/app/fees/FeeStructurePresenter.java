/*
 * Drives the fee structure screen. It fetches a tutor's batches and patches the EzCred fee setting
 * through the data manager, running each call on the io scheduler and handling results on the ui
 * scheduler. Each request shows loading first, and the success and error handlers hide it only if
 * the view is still attached. A successful status update starts a batch reload. API errors go to
 * handleApiError with a Bundle of the original arguments, so onRetry can replay a batch load.
 */
package app.fees;

import android.os.Bundle;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.list.GetBatchesModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import com.google.gson.JsonObject;

public class FeeStructurePresenter<V extends FeeStructureMvpView> extends BasePresenter<V> implements FeeStructureMvpPresenter<V> {
   @Inject
   public FeeStructurePresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
      super(dataManager, schedulerProvider, compositeDisposable);
   }

   /**
    * The tutor id is stored under the key that onRetry reads back, so a retry of API_GET_BATCHES
    * reloads for the same tutor; non-Retrofit errors only hide loading.
    */
   private void handleBatchesError(int tutorId, Throwable error) throws Exception {
      if (this.isViewAttached()) {
         ((FeeStructureMvpView)this.getMvpView()).hideLoading();
         Bundle bundle = new Bundle();
         bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
         if (error instanceof RetrofitException) {
            this.handleApiError((RetrofitException)error, bundle, "API_GET_BATCHES");
         }

      }
   }

   private void handleBatchesResponse(GetBatchesModel response) throws Exception {
      if (this.isViewAttached()) {
         ((FeeStructureMvpView)this.getMvpView()).hideLoading();
         ((FeeStructureMvpView)this.getMvpView()).showBatches(response.getBatchesModel());
      }
   }

   /**
    * Stores the settings id, status and tutor id in the bundle passed to handleApiError under the
    * API_UPDATE_EZCRED_STATUS name.
    */
   private void handleStatusUpdateError(int settingsId, int status, int tutorId, Throwable error) throws Exception {
      if (this.isViewAttached()) {
         ((FeeStructureMvpView)this.getMvpView()).hideLoading();
         Bundle bundle = new Bundle();
         bundle.putInt("PARAM_SETTINGS_ID", settingsId);
         bundle.putInt("PARAM_STATUS", status);
         bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
         if (error instanceof RetrofitException) {
            this.handleApiError((RetrofitException)error, bundle, "API_UPDATE_EZCRED_STATUS");
         }

      }
   }

   private void handleStatusUpdated(int tutorId, BaseResponseModel response) throws Exception {
      // loadBatches runs before hideLoading; the reload may show its own loading state.
      if (this.isViewAttached()) {
         this.loadBatches(tutorId);
         ((FeeStructureMvpView)this.getMvpView()).hideLoading();
      }
   }

   /**
    * Builds the PATCH body; for example, settingsId 7 and status 1 give
    * {"id":7,"ezEMIAvailable":1}.
    */
   public final JsonObject createEzCredParams(int settingsId, int status) {
      JsonObject params = new JsonObject();
      params.addProperty("id", settingsId);
      params.addProperty("ezEMIAvailable", status);
      return params;
   }

   @Override
   public String joinBatchNames(ArrayList<BatchBaseModel> batches) {
      StringBuilder builder = new StringBuilder();

      // Commas go only between names, so there is no trailing separator: names A, B, C give
      // "A,B,C", and an empty list gives "".
      for(int index = 0; index < batches.size(); ++index) {
         if (index == batches.size() - 1) {
            builder.append(batches.get(index).getName());
         } else {
            builder.append(batches.get(index).getName());
            builder.append(",");
         }
      }

      return builder.toString();
   }

   @Override
   public void loadBatches(final int tutorId) {
      ((FeeStructureMvpView)this.getMvpView()).showLoading();
      CompositeDisposable compositeDisposable = this.getCompositeDisposable();
      DelegatingApiService dataManager = this.getDataManager();
      String userName = this.getDataManager().getUserName();
      // -1 stands for no tutor id
      Integer caretakerTutorId;
      if (tutorId == -1) {
         caretakerTutorId = null;
      } else {
         caretakerTutorId = tutorId;
      }

      // The subscription joins the shared CompositeDisposable. The error lambda captures the
      // original int tutorId, including -1, so a retry repeats the same request.
      compositeDisposable.add(dataManager.getTutorBatchesList(userName, caretakerTutorId).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui()).subscribe(response -> this.handleBatchesResponse(response), error -> this.handleBatchesError(tutorId, error)));
   }

   @Override
   public void onRetry(Bundle bundle, String apiName) {
      // Only batch loads are replayed; the tutor id is read back from the bundle built in
      // handleBatchesError.
      if (apiName.equals("API_GET_BATCHES")) {
         this.loadBatches(bundle.getInt("CARETAKER_TUTOR_ID"));
      }
   }

   @Override
   public void updateEzCredStatus(final int settingsId, final int status, final int tutorId) {
      ((FeeStructureMvpView)this.getMvpView()).showLoading();
      CompositeDisposable compositeDisposable = this.getCompositeDisposable();
      DelegatingApiService dataManager = this.getDataManager();
      String userName = this.getDataManager().getUserName();
      // -1 stands for no tutor id
      Integer caretakerTutorId;
      if (tutorId == -1) {
         caretakerTutorId = null;
      } else {
         caretakerTutorId = tutorId;
      }

      // On success, handleStatusUpdated reloads the batches with the same tutorId, so the list
      // reflects the new status.
      compositeDisposable.add(dataManager.updateFeeSettingsPatch(userName, this.createEzCredParams(settingsId, status), caretakerTutorId).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui()).subscribe(response -> this.handleStatusUpdated(tutorId, response), error -> this.handleStatusUpdateError(settingsId, status, tutorId, error)));
   }
}
