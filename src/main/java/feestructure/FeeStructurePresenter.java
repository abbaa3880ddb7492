/*
 * Creates and updates fee structures on the backend. createStructure and updateStructure show
 * loading, turn the structure into JSON with buildStructureJson, run the data manager call on the
 * io scheduler and handle the result on the ui scheduler. Success handlers hide loading and report
 * to the view. Error handlers store the call's arguments in a Bundle under an API tag, and onRetry
 * reads the same keys and tag to repeat the call. Each subscription is added to the shared
 * CompositeDisposable, and every callback first checks isViewAttached.
 */
package feestructure;

import android.os.Bundle;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.payments.structure.FeeStructure;
import co.valmera.app.data.model.payments.structure.FeeStructurePostModel;
import co.valmera.app.data.model.payments.structure.StructureInstalment;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import java.util.Iterator;

import javax.inject.Inject;

import app.data.DelegatingApiService;
import io.reactivex.disposables.CompositeDisposable;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import schedulers.SchedulerProvider;

public class FeeStructurePresenter<V extends StructureInstallmentsView> extends BasePresenter<V> implements FeeStructureMvpView<V> {
   @Inject
   public FeeStructurePresenter(DelegatingApiService apiService, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
      super(apiService, schedulerProvider, compositeDisposable);
   }

   // The id is only sent when an existing structure is updated.
   public final JsonObject buildStructureJson(FeeStructure structure, boolean includeId) {
      // createStructure passes includeId false and updateStructure passes true, so only updates
      // carry the id.
      JsonObject params = new JsonObject();
      if (includeId) {
         params.addProperty("id", structure.getId());
      }

      params.addProperty("amount", structure.getAmount());
      params.addProperty("name", structure.getName());
      params.addProperty("taxType", structure.getTaxType());
      params.addProperty("autoStructure", structure.getAutoStructure());
      // paymentType is left out when null, but the other scalar fields are always written.
      if (structure.getPaymentType() != null) {
         params.addProperty("paymentType", structure.getPaymentType());
      }

      params.addProperty("ezEMIAllowed", structure.getEzEMIAllowed());
      JsonArray instalments = new JsonArray();
      // getInstalments must not be null. Each element is cast to StructureInstalment, and its
      // amount, trigger and trigger value become instalmentAmount, triggerDate and
      // triggerDateValue.
      Iterator instalmentIterator = structure.getInstalments().iterator();

      while(instalmentIterator.hasNext()) {
         StructureInstalment instalment = (StructureInstalment)instalmentIterator.next();
         JsonObject instalmentParams = new JsonObject();
         instalmentParams.addProperty("instalmentAmount", instalment.getAmount());
         instalmentParams.addProperty("triggerDate", instalment.getTrigger());
         instalmentParams.addProperty("triggerDateValue", instalment.getTriggerValue());
         instalments.add(instalmentParams);
      }

      params.add("instalments", instalments);
      // Sends only the id of each batch as a flat array. The key is absent when the list is null,
      // and an empty list gives an empty array.
      if (structure.getBatchIds() != null) {
         JsonArray batchIds = new JsonArray();
         Iterator batchIterator = structure.getBatchIds().iterator();

         while(batchIterator.hasNext()) {
            BatchBaseModel batch = (BatchBaseModel)batchIterator.next();
            batchIds.add(batch.getBatchId());
         }

         params.add("batchIds", batchIds);
      }

      return params;
   }

   private void onSendStructureError(FeeStructure structure, int caretakerTutorId, Throwable throwable) throws Exception {
      // Callbacks can arrive after the view has detached, so the view is touched only while it is
      // attached.
      if (this.isViewAttached()) {
         ((StructureInstallmentsView)this.getView()).hideLoading();
         Bundle bundle = new Bundle();
         // These keys and the tag below must match what onRetry reads back. If they differ, the
         // retry would rebuild the call from missing values.
         bundle.putParcelable("PARAM_FEE_STRUCTURE", structure);
         bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
         // For any other throwable type, this method only hides the loading indicator.
         if (throwable instanceof RetrofitException) {
            RetrofitException exception = (RetrofitException)throwable;
            this.handleError(exception, bundle, "API_SEND_STRUCTURE");
         }

      }
   }

   private void onSendStructureSuccess(FeeStructure structure, FeeStructurePostModel postModel) throws Exception {
      if (this.isViewAttached()) {
         ((StructureInstallmentsView)this.getView()).hideLoading();
         // Copies the server-assigned id onto the local structure, so the view receives the
         // structure with its new id.
         structure.setId(postModel.getFeeStructure().getId());
         ((StructureInstallmentsView)this.getView()).onStructureCreated(structure);
      }
   }

   private void onUpdateStructureError(FeeStructure structure, int caretakerTutorId, boolean isAutoChanged, Throwable throwable) throws Exception {
      if (this.isViewAttached()) {
         ((StructureInstallmentsView)this.getView()).hideLoading();
         Bundle bundle = new Bundle();
         bundle.putParcelable("PARAM_FEE_STRUCTURE", structure);
         bundle.putInt("CARETAKER_TUTOR_ID", caretakerTutorId);
         // Also stores isAutoChanged, because updateStructure needs it when the call is retried.
         bundle.putBoolean("PARAM_IS_AUTO_CHANGED", isAutoChanged);
         if (throwable instanceof RetrofitException) {
            RetrofitException exception = (RetrofitException)throwable;
            this.handleError(exception, bundle, "API_UPDATE_STRUCTURE");
         }

      }
   }

   private void onUpdateStructureSuccess(FeeStructure structure, BaseResponseModel responseModel) throws Exception {
      if (this.isViewAttached()) {
         ((StructureInstallmentsView)this.getView()).hideLoading();
         ((StructureInstallmentsView)this.getView()).onStructureUpdated(structure);
      }
   }

   @Override
   public void onRetry(Bundle bundle, String apiTag) {
      // Any tag other than the two used by the error handlers is ignored.
      if (apiTag.equals("API_SEND_STRUCTURE")) {
         this.createStructure((FeeStructure)bundle.getParcelable("PARAM_FEE_STRUCTURE"), bundle.getInt("CARETAKER_TUTOR_ID"));
      } else {
         if (apiTag.equals("API_UPDATE_STRUCTURE")) {
            this.updateStructure((FeeStructure)bundle.getParcelable("PARAM_FEE_STRUCTURE"), bundle.getInt("CARETAKER_TUTOR_ID"), bundle.getBoolean("PARAM_IS_AUTO_CHANGED"));
         }

      }
   }

   @Override
   public void createStructure(FeeStructure structure, int caretakerTutorId) {
      ((StructureInstallmentsView)this.getView()).showLoading();
      // A caretakerTutorId of -1 is sent as null. For example, -1 becomes null and 42 stays 42.
      // Loading is shown before the call, and it is hidden only in the success or error callback.
      this.getCompositeDisposable().add(this.getDataManager().createFeeStructure(this.getDataManager().getUserName(), this.buildStructureJson(structure, false), caretakerTutorId == -1 ? null : caretakerTutorId).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui()).subscribe(postModel -> this.onSendStructureSuccess(structure, postModel), throwable -> this.onSendStructureError(structure, caretakerTutorId, throwable)));
   }

   @Override
   public void updateStructure(FeeStructure structure, int caretakerTutorId, boolean isAutoChanged) {
      ((StructureInstallmentsView)this.getView()).showLoading();
      // Same flow as createStructure, except that includeId is true, so the JSON carries the
      // structure id.
      this.getCompositeDisposable().add(this.getDataManager().updateFeeStructure(this.getDataManager().getUserName(), this.buildStructureJson(structure, true), caretakerTutorId == -1 ? null : caretakerTutorId).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().ui()).subscribe(responseModel -> this.onUpdateStructureSuccess(structure, responseModel), throwable -> this.onUpdateStructureError(structure, caretakerTutorId, isAutoChanged, throwable)));
   }
}
