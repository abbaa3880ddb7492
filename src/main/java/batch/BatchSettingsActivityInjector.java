package batch;

import co.valmera.app.ui.tutor.batchdetails.settings.BatchSettingsActivity;

import dagger.MembersInjector;

/**
 * Assigns the presenter to the activity's field; renaming or hiding that field breaks injection.
 */
public final class BatchSettingsActivityInjector implements MembersInjector<BatchSettingsActivity> {
  public static void injectPresenter(BatchSettingsActivity instance,
      BatchSettingsMvpPresenter<BatchSettingsView> presenter) {
    instance.V1 = presenter;
  }
}
