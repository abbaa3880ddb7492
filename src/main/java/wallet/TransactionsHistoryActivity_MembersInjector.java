/*
 * Sets the viewModel field of a TransactionsHistoryActivity from a provider of
 * WalletTransactionsViewModel, held under the name presenterProvider. injectMembers asks the
 * provider once per call and hands the value to the static injectPresenter, which writes the field
 * directly.
 */
package wallet;

import co.valmera.app.ui.tutor.wallet.TransactionsHistoryActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionsHistoryActivity_MembersInjector implements MembersInjector<TransactionsHistoryActivity> {
  private final Provider<WalletTransactionsViewModel> presenterProvider;

  public TransactionsHistoryActivity_MembersInjector(
      Provider<WalletTransactionsViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TransactionsHistoryActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TransactionsHistoryActivity instance,
      WalletTransactionsViewModel presenter) {
    instance.viewModel = presenter;
  }
}
