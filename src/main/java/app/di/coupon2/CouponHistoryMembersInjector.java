/*
 * Fills the presenter field of a CouponHistory instance: injectMembers takes one
 * CouponHistoryPresenterProvider from the stored provider on every call and hands it to the static
 * injectPresenterProvider, which assigns it directly.
 */
package app.di.coupon2;

import co.valmera.app.ui.tutor.couponManagement.couponHistory.CouponHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponHistoryMembersInjector implements MembersInjector<CouponHistory> {
  private final Provider<CouponHistoryPresenterProvider<CouponHistoryView>> presenterProvider;

  public CouponHistoryMembersInjector(
      Provider<CouponHistoryPresenterProvider<CouponHistoryView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CouponHistory instance) {
    injectPresenterProvider(instance, presenterProvider.get());
  }

  public static void injectPresenterProvider(CouponHistory instance,
      CouponHistoryPresenterProvider<CouponHistoryView> presenterProvider) {
    // This is a cross-package field write, so presenter must stay public for this to compile.
    instance.presenter = presenterProvider;
  }
}
