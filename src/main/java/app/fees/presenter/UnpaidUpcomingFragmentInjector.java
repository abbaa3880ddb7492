/*
 * Sets the fragment's presenter field from a provider when the fragment is injected; the static
 * method does the same assignment with a given presenter.
 */
package app.fees.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnpaidUpcomingFragmentInjector implements MembersInjector<UnpaidUpcomingFragment> {
  private final Provider<FeesPresenterContract<FeesView>> presenterProvider;

  public UnpaidUpcomingFragmentInjector(Provider<FeesPresenterContract<FeesView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UnpaidUpcomingFragment fragment) {
    // A fresh get() per injection; whether it is a shared instance depends on the provider's
    // binding.
    injectPresenter(fragment, presenterProvider.get());
  }

  public static void injectPresenter(UnpaidUpcomingFragment fragment,
      FeesPresenterContract<FeesView> presenter) {
    fragment.presenter = presenter;
  }
}
