/*
 * Sets the presenter field of a CouponHelp screen from a provider of PresenterContract<MvpView>.
 * injectMembers asks the provider once per call and hands the value to the static injectPresenter,
 * which writes the field directly.
 */
package app.coupon2;

import app.mvp.MvpView;
import co.valmera.app.ui.tutor.couponManagement.couponHelp.CouponHelp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponHelp_MembersInjector implements MembersInjector<CouponHelp> {
  private final Provider<PresenterContract<MvpView>> presenterProvider;

  public CouponHelp_MembersInjector(Provider<PresenterContract<MvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CouponHelp instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CouponHelp instance, PresenterContract<MvpView> presenter) {
    instance.presenter = presenter;
  }
}
