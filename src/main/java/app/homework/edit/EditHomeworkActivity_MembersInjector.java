/*
 * Fills two fields of an EditHomeworkActivity, its presenter and its DelegatingApiService, from
 * two providers. injectMembers asks each provider once per call. It writes the presenter first and
 * then the data manager, through static helpers that can also be called on their own.
 */
package app.homework.edit;

import app.data.DelegatingApiService;

import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.update.EditHomeworkActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditHomeworkActivity_MembersInjector implements MembersInjector<EditHomeworkActivity> {
  private final Provider<EditHomeworkMvpPresenter<AssignmentView>> presenterProvider;

  private final Provider<DelegatingApiService> dataManagerProvider;

  public EditHomeworkActivity_MembersInjector(
      Provider<EditHomeworkMvpPresenter<AssignmentView>> presenterProvider,
      Provider<DelegatingApiService> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(EditHomeworkActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectPresenter(EditHomeworkActivity instance,
      EditHomeworkMvpPresenter<AssignmentView> presenter) {
    // The field is assigned from another package, so it has to be public in the activity. A
    // repeated injection overwrites the earlier value.
    instance.presenter = presenter;
  }

  public static void injectDataManager(EditHomeworkActivity instance,
      DelegatingApiService dataManager) {
    instance.dataManager = dataManager;
  }
}
