/*
 * Sets the presenter of BatchSettingsActivity: injectMembers obtains a BatchSettingsMvpPresenter
 * from the provider and injectPresenter writes it into the activity's V1 field.
 */
package batch;

import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class BatchSettingsActivityInjector implements MembersInjector<BatchSettingsActivity> {
  private final Provider<BatchSettingsMvpPresenter<BatchSettingsView>> presenterProvider;

  public BatchSettingsActivityInjector(Provider<BatchSettingsMvpPresenter<BatchSettingsView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BatchSettingsActivity instance) {
    // A new get() runs for each injection; the provider's scoping decides whether presenters are
    // shared.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BatchSettingsActivity instance,
      BatchSettingsMvpPresenter<BatchSettingsView> presenter) {
    instance.V1 = presenter;
  }
}
