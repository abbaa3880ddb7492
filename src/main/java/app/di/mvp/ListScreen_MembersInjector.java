/*
 * Fills the presenter field of a PerformanceFragment. injectMembers fetches a PerformancePresenter
 * from the stored provider and injectPresenter assigns it directly to instance.presenter.
 */
package app.di.mvp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListScreen_MembersInjector implements MembersInjector<PerformanceFragment> {
  /**
   * Each call replaces any presenter already on the fragment.
   */
  @Override
  public void injectMembers(PerformanceFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PerformanceFragment instance,
      PerformancePresenter<PerformanceView> presenter) {
    instance.presenter = presenter;
  }

  private final Provider<PerformancePresenter<PerformanceView>> presenterProvider;

  public ListScreen_MembersInjector(
      Provider<PerformancePresenter<PerformanceView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
