/*
 * Fills the presenter field of DeleteUserActivity from a Dagger provider: injectMembers asks the
 * provider for one presenter per call and passes it to the static injectPresenter, which assigns
 * the field directly.
 */
package app.di.deleteuser;

import co.valmera.app.ui.tutor.deleteuser.DeleteUserActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeleteUserActivityMembersInjector implements MembersInjector<DeleteUserActivity> {
  private final Provider<DeleteUserMvpPresenter<DeleteUserMvpView>> presenterProvider;

  public DeleteUserActivityMembersInjector(Provider<DeleteUserMvpPresenter<DeleteUserMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DeleteUserActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DeleteUserActivity instance,
      DeleteUserMvpPresenter<DeleteUserMvpView> presenter) {
    instance.presenter = presenter;
  }
}
