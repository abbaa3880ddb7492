/*
 * Supplies a CouponListing with its presenter. Each injectMembers call takes a fresh value from
 * the provider and passes it to injectPresenter, which writes it straight into the instance's
 * presenter field.
 */
package app.coupon.tutor;

import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class CouponListingInjector implements MembersInjector<CouponListing> {
  private final Provider<CouponListMvpPresenter<CouponListView>> presenterProvider;

  public CouponListingInjector(Provider<CouponListMvpPresenter<CouponListView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CouponListing instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CouponListing instance,
      CouponListMvpPresenter<CouponListView> presenter) {
    instance.presenter = presenter;
  }
}
