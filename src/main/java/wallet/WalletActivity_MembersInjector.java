/*
 * Sets the viewModel field of a WalletActivity from a provider of WalletViewModel named
 * presenterProvider. injectMembers asks it once per call and passes the value to the static
 * injectPresenter, which writes the field.
 */
package wallet;

import co.valmera.app.ui.tutor.wallet.WalletActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletActivity_MembersInjector implements MembersInjector<WalletActivity> {
  private final Provider<WalletViewModel> presenterProvider;

  public WalletActivity_MembersInjector(Provider<WalletViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WalletActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WalletActivity instance, WalletViewModel presenter) {
    instance.viewModel = presenter;
  }
}
