/*
 * Loads and deletes a tutor's fee structures through the API service and reports results to an
 * attached StructuresSettingsMvpView. Each request shows a progress dialog, runs on the io
 * scheduler, delivers on the ui scheduler and is added to the CompositeDisposable from
 * BasePresenter. Success and error handlers return early when no view is attached; otherwise they
 * dismiss the dialog first. Retrofit errors go to handleError with an API name and a Bundle of the
 * call's arguments, and onRetry reads those same keys back to replay the call, so the keys and
 * names must stay in step.
 */
package app.fees.structure;

import android.os.Bundle;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.payments.structure.FeeStructureModel;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;

import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class StructuresSettingsPresenter<V extends StructuresSettingsMvpView> extends BasePresenter<V>
  implements StructuresSettingsView<V> {

  @Inject
  public StructuresSettingsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  private void onDeleteStructureSuccess(int structureId, BaseResponseModel response) throws Exception {
    if (!isViewAttached()) {
      return;
    }
    ((StructuresSettingsMvpView) getView()).dismissProgressDialog();
    ((StructuresSettingsMvpView) getView()).onStructureDeleted(structureId);
  }

  private void onDeleteStructureError(int structureId, int tutorId, Throwable throwable)
      throws Exception {
    if (!isViewAttached()) {
      return;
    }
    ((StructuresSettingsMvpView) getView()).dismissProgressDialog();
    // The bundle carries both arguments under the keys onRetry reads for API_DELETE_STRUCTURE. For
    // an error that is not a RetrofitException, only the dialog is dismissed.
    Bundle bundle = new Bundle();
    bundle.putInt("PARAM_STRUCTURE_ID", structureId);
    bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
    if ((throwable instanceof RetrofitException)) {
      handleError((RetrofitException) throwable, bundle, "API_DELETE_STRUCTURE");
    }
  }

  private void onFetchStructuresSuccess(FeeStructureModel model)
      throws Exception {
    if (!isViewAttached()) {
      return;
    }
    ((StructuresSettingsMvpView) getView()).dismissProgressDialog();
    ((StructuresSettingsMvpView) getView()).showStructures(model);
  }

  private void onFetchStructuresError(int tutorId, Throwable throwable)
      throws Exception {
    if (!isViewAttached()) {
      return;
    }
    ((StructuresSettingsMvpView) getView()).dismissProgressDialog();
    ((StructuresSettingsMvpView) getView()).showFetchError();
    Bundle bundle = new Bundle();
    bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
    if ((throwable instanceof RetrofitException)) {
      handleError((RetrofitException) throwable, bundle, "API_GET_STRUCTURES");
    }
  }

  @Override
  public void onRetry(Bundle bundle, String apiName) {
    // apiName must be one of the two names the error handlers pass, and any other name is ignored.
    // The tutor id comes back as it was stored, so -1 is sent again and is again mapped to null.
    if (apiName.equals("API_GET_STRUCTURES")) {
      fetchStructures(bundle.getInt("CARETAKER_TUTOR_ID"));
    } else if (apiName.equals("API_DELETE_STRUCTURE")) {
      deleteStructure(bundle.getInt("PARAM_STRUCTURE_ID"), bundle.getInt("CARETAKER_TUTOR_ID"));
    }
  }

  @Override
  public void fetchStructures(int tutorId) {
    getView().showProgressDialog();
    CompositeDisposable compositeDisposable = getCompositeDisposable();
    DelegatingApiService dataManager = getDataManager();
    String str = getDataManager().getAccessToken();
    // A tutorId of -1 is sent as null rather than as a number. For example, fetchStructures(-1)
    // calls getFeeStructure(token, null, null, null), while fetchStructures(7) passes 7.
    Integer localInteger = null;
    if (tutorId != -1) {
      localInteger = tutorId;
    }
    compositeDisposable.add(dataManager.getFeeStructure(str, null, null, localInteger).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(model -> onFetchStructuresSuccess(model), throwable -> onFetchStructuresError(tutorId, throwable)));
  }

  @Override
  public void deleteStructure(int structureId, int tutorId) {
    getView().showProgressDialog();
    CompositeDisposable compositeDisposable = getCompositeDisposable();
    DelegatingApiService dataManager = getDataManager();
    String str = getDataManager().getAccessToken();
    Integer localInteger = null;
    if (tutorId != -1) {
      localInteger = tutorId;
    }
    compositeDisposable.add(dataManager.deleteFeeStructure(str, structureId, localInteger).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(response -> onDeleteStructureSuccess(structureId, response), throwable -> onDeleteStructureError(structureId, tutorId, throwable)));
  }
}
