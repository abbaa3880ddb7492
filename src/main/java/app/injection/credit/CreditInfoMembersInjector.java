/*
 * Fills the presenter field of a CreditInfoActivity. injectMembers takes one presenter from the
 * provider on each call and passes it to injectPresenter, which assigns it directly.
 * injectPresenter can also be called on its own with a ready presenter.
 */
package app.injection.credit;

import co.valmera.app.ui.common.qualatro.info.CreditInfoActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditInfoMembersInjector implements MembersInjector<CreditInfoActivity> {
  private final Provider<CreditPresenter<CreditView>> presenterProvider;

  public CreditInfoMembersInjector(Provider<CreditPresenter<CreditView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CreditInfoActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreditInfoActivity instance,
      CreditPresenter<CreditView> presenter) {
    instance.presenter = presenter;
  }
}
