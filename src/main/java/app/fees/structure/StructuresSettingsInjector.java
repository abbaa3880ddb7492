/*
 * Dagger members injector that takes a presenter from its provider and writes it into the
 * activity's presenter field. injectMembers fetches one instance per call and hands it to the
 * static injectPresenter, which can also be called directly with a ready presenter.
 */
package app.fees.structure;

import co.valmera.app.ui.tutor.feemanagement.settings.structures.StructuresSettingsActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class StructuresSettingsInjector implements MembersInjector<StructuresSettingsActivity> {
  private final Provider<StructuresSettingsView<StructuresSettingsMvpView>> presenterProvider;

  public StructuresSettingsInjector(Provider<StructuresSettingsView<StructuresSettingsMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(StructuresSettingsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StructuresSettingsActivity instance,
      StructuresSettingsView<StructuresSettingsMvpView> presenter) {
    instance.presenter = presenter;
  }
}
