package app.fees.structure;

import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity;

import dagger.MembersInjector;

/**
 * Dagger member injector that writes the presenter straight into the activity's presenter field.
 */
public final class StructuresSettingsInjector implements MembersInjector<StructuresSettingsActivity> {
  public static void injectPresenter(StructuresSettingsActivity instance,
      StructuresSettingsView<StructuresSettingsMvpView> presenter) {
    instance.presenter = presenter;
  }
}
