/*
 * Presenter contract for the fee-structure settings screen: fetch a tutor's structures and delete
 * one.
 */
package app.fees.structure;

import app.mvp.MvpPresenter;

public abstract interface StructuresSettingsView<V extends StructuresSettingsMvpView> extends MvpPresenter<V> {
  public abstract void fetchStructures(int tutorId);
  
  public abstract void deleteStructure(int structureId, int tutorId);
}
