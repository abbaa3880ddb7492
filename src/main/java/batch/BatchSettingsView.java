/*
 * Declares what a batch settings screen must be able to show: the settings themselves, coowner
 * permission changes, an archived batch, update confirmation, and errors. It extends MvpView, so
 * any MvpView-based presenter can drive it.
 */
package batch;

import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.batch.settings.BatchSettingsModel.BatchSettings;

import app.mvp.MvpView;

/**
 * The batch settings screen as BatchSettingsPresenter reports to it.
 */
public interface BatchSettingsView extends MvpView {
  void showBatchSettings(BatchSettings batchSettings);

  void revokeCoownerPermission(BatchCoownerSettings.PERMISSIONS permission);

  void grantCoownerPermission(BatchCoownerSettings.PERMISSIONS permission);

  void showArchivedBatch(Integer data, int isForce);

  void showError(String message);

  void onBatchUpdated();

  void showErrorMessage(String message);
}
