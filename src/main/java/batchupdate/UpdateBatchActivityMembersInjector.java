/*
 * Fills the presenter field of UpdateBatchActivity: injectMembers takes a presenter from the
 * provider on each call and hands it to injectPresenter, a static helper that assigns the field
 * directly, so the field cannot be private.
 */
package batchupdate;

import co.valmera.app.ui.tutor.createbatch.batchupdate.UpdateBatchActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateBatchActivityMembersInjector implements MembersInjector<UpdateBatchActivity> {
  private final Provider<UpdateBatchMvpPresenter<UpdateBatchMvpView>> presenterProvider;

  public UpdateBatchActivityMembersInjector(
      Provider<UpdateBatchMvpPresenter<UpdateBatchMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UpdateBatchActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UpdateBatchActivity instance,
      UpdateBatchMvpPresenter<UpdateBatchMvpView> presenter) {
    instance.presenter = presenter;
  }
}
