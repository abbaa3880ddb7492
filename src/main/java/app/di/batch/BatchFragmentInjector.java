package app.di.batch;

import dagger.MembersInjector;

/**
 * Members injector for StoreTabsFragment; only injectPresenter sets anything.
 */
public final class BatchFragmentInjector implements MembersInjector<StoreTabsFragment> {
  @Override
  public void injectMembers(StoreTabsFragment instance) {
    // Members are only set through the static inject methods.
    throw new UnsupportedOperationException();
  }

  public static void injectPresenter(StoreTabsFragment instance,
      TabsPresenter<TabsView> presenter) {
    instance.presenter = presenter;
  }
}
