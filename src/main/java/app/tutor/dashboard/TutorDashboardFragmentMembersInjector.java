/*
 * Fills the presenter field of TutorDashboardFragment: injectMembers takes one presenter from the
 * provider on each call and assigns it through injectPresenter, a static helper that writes the
 * public field directly and can also be called on its own.
 */
package app.tutor.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorDashboardFragmentMembersInjector implements MembersInjector<TutorDashboardFragment> {
  private final Provider<TutorDashboardMvpPresenter<TutorDashboardView>> presenterProvider;

  public TutorDashboardFragmentMembersInjector(
      Provider<TutorDashboardMvpPresenter<TutorDashboardView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TutorDashboardFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TutorDashboardFragment instance,
      TutorDashboardMvpPresenter<TutorDashboardView> presenter) {
    instance.presenter = presenter;
  }
}
