/*
 * Drives the batch settings screen. Each public action shows a progress dialog, sends one request
 * through DelegatingApiService with the stored user name, runs it on the io scheduler, delivers
 * the result on the ui scheduler, and keeps the subscription in the composite disposable. Success
 * and error handlers first return if the view is detached, then dismiss the dialog. A
 * RetrofitException is handed to handleApiFailure with a Bundle and a tag. onRetry later reads
 * that same Bundle and tag to call the original action again, so the keys each error handler
 * writes must match those onRetry reads.
 */
package batch;

import android.os.Bundle;

import co.valmera.app.data.model.base.BaseResponseModel;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.batch.settings.BatchSettingsModel;
import co.valmera.app.data.model.batchV2.ArchiveBatchesResponse;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.data.network.retrofit.RetrofitException;
import co.valmera.app.ui.base.BasePresenter;
import co.edvin.yaakj.R;

import javax.inject.Inject;

import app.constants.AppConstants;
import app.data.DelegatingApiService;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import com.google.gson.JsonObject;

public class BatchSettingsPresenter<V extends BatchSettingsView> extends BasePresenter<V>
		implements BatchSettingsMvpPresenter<V> {

	@Inject
	public BatchSettingsPresenter(DelegatingApiService dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
		super(dataManager, schedulerProvider, compositeDisposable);
	}

	@Override
	public void fetchBatchSettings(String batchCode) {
		getMvpView().showProgressDialog();
		// The user name is read at call time, so a retry uses whatever name is stored by then.
		getCompositeDisposable().add(getDataManager().getBatchSettings(getDataManager().getUserName(), batchCode)
				.subscribeOn(getSchedulerProvider().ioThread())
				.observeOn(getSchedulerProvider().uiThread())
				.subscribe(response -> onBatchSettingsSuccess(response), throwable -> onBatchSettingsError(batchCode, throwable)));
	}

	private void onBatchSettingsSuccess(BatchSettingsModel response) throws Exception {
		if(!isViewAttached()) return;
		getMvpView().dismissProgressDialog();
		getMvpView().showBatchSettings(response.getBatchSettings());
	}

	private void onBatchSettingsError(String batchCode, Throwable throwable) throws Exception {
		if(!isViewAttached()) return;
		getMvpView().dismissProgressDialog();
		Bundle bundle = new Bundle();
		// The batch code is stored under a key equal to the tag, which is the key the first branch
		// of onRetry reads.
		bundle.putString("Batch_Settings_API", batchCode);
		// Errors that are not a RetrofitException only dismiss the dialog; no message and no retry
		// data reach the view.
		if(throwable instanceof RetrofitException){
			handleApiFailure((RetrofitException) throwable, bundle, "Batch_Settings_API");
		}
	}

	@Override
	public void updatePermission(String batchCode, BatchCoownerSettings.PERMISSIONS permission, boolean grantPermission) {
		getMvpView().showProgressDialog();
		getCompositeDisposable().add(getDataManager().updateBatchPermissions(getDataManager().getUserName(), batchCode, buildPermissionParams(permission, grantPermission))
				.subscribeOn(getSchedulerProvider().ioThread())
				.observeOn(getSchedulerProvider().uiThread())
				.subscribe((response)-> onUpdatePermissionSuccess(permission, response),
						throwable -> onUpdatePermissionError(permission ,batchCode, grantPermission, throwable)));
	}

	private void onUpdatePermissionSuccess(BatchCoownerSettings.PERMISSIONS permission, BaseResponseModel response) throws Exception {
		if(!isViewAttached()) return;
		getMvpView().dismissProgressDialog();
		getMvpView().revokeCoownerPermission(permission);
	}

	private void onUpdatePermissionError(BatchCoownerSettings.PERMISSIONS permission, String batchCode, boolean grantPermission, Throwable throwable) throws Exception{
		if(!isViewAttached()) return;
		getMvpView().dismissProgressDialog();
		// This runs before the instance check, so it happens for every failure type, not only
		// RetrofitException.
		getMvpView().grantCoownerPermission(permission);
		Bundle bundle = new Bundle();
		bundle.putString("param_batch_code", batchCode);
		bundle.putSerializable("param_permission", permission);
		// grantPermission is kept so a retry sends the same 1 or 0 value as the failed request.
		bundle.putBoolean("param_permission_value", grantPermission);
		if(throwable instanceof RetrofitException){
			handleApiFailure((RetrofitException) throwable, bundle, "Update_Permission_API");
		}
	}

	@Override
	public void archiveBatch(String batchCode, int isArchive, int isForce) {
		getMvpView().showProgressDialog();
		getCompositeDisposable().add(getDataManager().archiveBatches(getDataManager().getUserName(), buildArchiveParams(batchCode, isArchive, isForce))
				.subscribeOn(getSchedulerProvider().ioThread())
				.observeOn(getSchedulerProvider().uiThread())
				.subscribe((response)-> onArchiveSuccess(isForce, isArchive, response),
						throwable -> onArchiveError(batchCode, isArchive, isForce ,throwable)));
	}

	private void onArchiveSuccess(int isForce,int isArchive, ArchiveBatchesResponse response) throws Exception{
		if(!isViewAttached()) return;
		getMvpView().dismissProgressDialog();
		// A toast appears only for forced calls: isForce 1 with isArchive 1 shows batch_archived,
		// isForce 1 with isArchive 0 shows batch_unarchived, and isForce 0 shows none.
		if(isForce == 1){
			if(isArchive == 1){
				getMvpView().showToast(R.string.batch_archived);
			}
			else{
				getMvpView().showToast(R.string.batch_unarchived);
			}
		}
		// Runs for both forced and unforced calls; the view receives isForce to tell the two
		// apart.
		getMvpView().showArchivedBatch(response.getData(), isForce);
	}

	private void onArchiveError(String batchCode, int isArchive, int isForce ,Throwable throwable) throws Exception{
		if(!isViewAttached()) return;
		getMvpView().dismissProgressDialog();
		if(throwable instanceof RetrofitException){
			// Unlike the settings and delete-batch errors, this path also shows the server's error
			// message before queuing the retry.
			getMvpView().showError(((RetrofitException) throwable).getErrorMessage());
			Bundle bundle = new Bundle();
			bundle.putString("param_batch_code", batchCode);
			bundle.putInt("PARAM_IS_ARCHIVE", isArchive);
			bundle.putInt("PARAM_IS_FORCE", isForce);
			handleApiFailure((RetrofitException) throwable, bundle, "ARCHIVE_API");
		}
	}

	@Override
	public void onRetry(Bundle bundle, String apiTag) {
		// apiTag is compared with equals and must be non-null, and an unmatched tag does nothing.
		// For example, the tag ARCHIVE_API reads param_batch_code, PARAM_IS_ARCHIVE and
		// PARAM_IS_FORCE and calls archiveBatch again.
		if (apiTag.equals("Batch_Settings_API")) {
			fetchBatchSettings(bundle.getString("Batch_Settings_API"));
		} else if(apiTag.equals("Update_Permission_API")){
			updatePermission(bundle.getString("param_batch_code"), (BatchCoownerSettings.PERMISSIONS)bundle.getSerializable("param_permission"), bundle.getBoolean("param_permission_value"));
		} else if(apiTag.equals("Delete_Batch_API")) {
			// Delete_Batch_API reuses param_batch_code, the same key the permission and archive
			// retries read.
			deleteBatch(bundle.getString("param_batch_code"));
		}else if(apiTag.equals("ARCHIVE_API")){
			archiveBatch(bundle.getString("param_batch_code"), bundle.getInt("PARAM_IS_ARCHIVE"), bundle.getInt("PARAM_IS_FORCE"));
		}else if(apiTag.equals("DELETE_COWNER_API")){
			deleteCoowner(bundle.getInt("param_batch_id"), bundle.getInt("param_cowner_id"));
		}
	}

	/**
	 * Builds a one-field body keyed by the permission's value string: granting gives {key: 1} and
	 * revoking gives {key: 0}.
	 */
	public final JsonObject buildPermissionParams(BatchCoownerSettings.PERMISSIONS permission, boolean grantPermission) {
		JsonObject params = new JsonObject();
		params.addProperty(permission.getValue(), grantPermission ?
				1 : 0);
		return params;
	}

	@Override
	public boolean isCurrentUser(int coownerId) {
		// True only when the id equals the number returned by getCachedCount2().
		return coownerId == getDataManager().getCachedCount2();
	}

	@Override
	public void deleteBatch(String batchCode) {
		getMvpView().showProgressDialog();
		getCompositeDisposable().add(getDataManager().deleteBatch(getDataManager().getUserName(), batchCode)
				.subscribeOn(getSchedulerProvider().ioThread())
				.observeOn(getSchedulerProvider().uiThread())
				.subscribe((response)-> onDeleteBatchSuccess(response), throwable -> onDeleteBatchError(batchCode, throwable)));
	}

	private void onDeleteBatchError(String batchCode, Throwable throwable) throws Exception {
		if(!isViewAttached()) return;
		getMvpView().dismissProgressDialog();
		Bundle bundle = new Bundle();
		bundle.putString("param_batch_code", batchCode);
		if(throwable instanceof RetrofitException){
			handleApiFailure((RetrofitException) throwable, bundle, "Delete_Batch_API");
		}
	}

	private void onDeleteBatchSuccess(BaseResponseModel response) throws Exception {
		if(!isViewAttached()) return;
		getMvpView().dismissProgressDialog();
		// A successful delete only notifies the view through onBatchUpdated; the response body is
		// not read.
		getMvpView().onBatchUpdated();
	}

	@Override
	public void deleteCoowner(int batchId, int coownerId) {
		getMvpView().showProgressDialog();
		getCompositeDisposable().add(getDataManager().removeCoowner(getDataManager().getUserName(), batchId, buildCoownerParams(coownerId))
				.subscribeOn(getSchedulerProvider().ioThread())
				.observeOn(getSchedulerProvider().uiThread())
				.subscribe((response)-> onDeleteCoownerSuccess(response), throwable -> onDeleteCoownerError(batchId, coownerId, throwable)));
	}

	private void onDeleteCoownerSuccess(BaseResponseModel response) throws Exception {
		if(!isViewAttached()) return;
		getMvpView().dismissProgressDialog();
		// The message carried by the success response is passed to the view through
		// showErrorMessage.
		getMvpView().showErrorMessage(response.getMessage());
	}

	private void onDeleteCoownerError(int batchId, int coownerId, Throwable throwable) throws Exception {
		if(!isViewAttached()) return;
		getMvpView().dismissProgressDialog();
		if(throwable instanceof RetrofitException){
			getMvpView().showError(((RetrofitException) throwable).getErrorMessage());
			Bundle bundle = new Bundle();
			bundle.putInt("param_batch_id", batchId);
			bundle.putInt("param_cowner_id", coownerId);
			handleApiFailure((RetrofitException) throwable, bundle, "DELETE_COWNER_API");
		}
	}

	/**
	 * Request body for removeCoowner; the batch id travels as a separate argument, not in this
	 * object.
	 */
	public final JsonObject buildCoownerParams(int coownerId) {
		JsonObject params = new JsonObject();
		params.addProperty("coownerId", coownerId);
		return params;
	}

	/**
	 * For example, ("B1", 1, 0) yields {batchCode: B1, isArchive: 1, isForcefully: 0}, so the
	 * force flag goes out under the key isForcefully.
	 */
	public final JsonObject buildArchiveParams(String batchCode, int isArchive, int isForce) {
		JsonObject params = new JsonObject();
		params.addProperty("batchCode", batchCode);
		params.addProperty("isArchive",isArchive);
		params.addProperty("isForcefully",isForce);
		return params;
	}
	@Override
	public boolean hasResourcesFeature() {
		OrganizationDetails organizationDetails = getOrganizationDetails();
		// A null organization detail yields false instead of an exception; otherwise the flag must
		// equal the YES tri-state value.
		return organizationDetails != null && organizationDetails.getIsResourcesFeature() == AppConstants.TriState.YES.getValue();
	}
}
