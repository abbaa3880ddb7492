/*
 * Callbacks StructuresSettingsPresenter makes on the fee structures screen: a deleted structure's
 * id, the loaded structures, or a failed fetch.
 */
package app.fees.structure;

import app.mvp.MvpView;

import co.valmera.app.data.model.payments.structure.FeeStructureModel;

/**
 * The fee structures settings screen as StructuresSettingsPresenter reports to it.
 */
public interface StructuresSettingsMvpView extends MvpView {
  void onStructureDeleted(int structureId);

  void showStructures(FeeStructureModel model);

  void showFetchError();
}
