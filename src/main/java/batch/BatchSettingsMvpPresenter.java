/*
 * Declares the operations a batch settings screen can ask of its presenter: fetching settings,
 * toggling one co-owner permission, archiving, deleting a batch or co-owner, and local checks on
 * the current user and a feature flag.
 */
package batch;

import co.valmera.app.data.model.batch.list.BatchCoownerSettings;

import app.mvp.MvpPresenter;

public interface BatchSettingsMvpPresenter<V extends BatchSettingsView> extends MvpPresenter<V> {
  void fetchBatchSettings(String batchCode);

  void updatePermission(String batchCode, BatchCoownerSettings.PERMISSIONS permission,
      boolean grantPermission);

  void archiveBatch(String batchCode, int isArchive, int isForce);

  void deleteCoowner(int batchId, int coownerId);

  void deleteBatch(String batchCode);

  boolean isCurrentUser(int coownerId);

  boolean hasResourcesFeature();

  @Override
  boolean isLoadingActive();
}
