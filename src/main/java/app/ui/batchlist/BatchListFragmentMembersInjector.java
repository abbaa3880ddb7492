/*
 * Fills BatchListFragment's presenter24 field from a Dagger provider: injectMembers takes one
 * presenter from the provider per call and passes it to the static injectPresenter, which assigns
 * the field directly.
 */
package app.ui.batchlist;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.batchlist.BatchListView;
import app.batchlist.MvpPresenter;

public final class BatchListFragmentMembersInjector implements MembersInjector<BatchListFragment> {
  private final Provider<MvpPresenter<BatchListView>> presenterProvider;

  public BatchListFragmentMembersInjector(Provider<MvpPresenter<BatchListView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BatchListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BatchListFragment instance,
      MvpPresenter<BatchListView> presenter) {
    instance.presenter24 = presenter;
  }
}
