/*
 * Sets the presenter field of a HomeworkDetailActivity: injectMembers takes one
 * HomeworkDetailPresenterContract from the stored provider on every call and passes it to the
 * static injectPresenter, which assigns it.
 */
package app.di.homework;

import co.valmera.app.ui.tutor.batchdetails.homework.detail.HomeworkDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkDetailActivityMembersInjector implements MembersInjector<HomeworkDetailActivity> {
  private final Provider<HomeworkDetailPresenterContract<HomeworkDetailView>> presenterProvider;

  public HomeworkDetailActivityMembersInjector(
      Provider<HomeworkDetailPresenterContract<HomeworkDetailView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HomeworkDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HomeworkDetailActivity instance,
      HomeworkDetailPresenterContract<HomeworkDetailView> presenter) {
    // This is a cross-package field write, so presenter must stay public for it to compile.
    instance.presenter = presenter;
  }
}
