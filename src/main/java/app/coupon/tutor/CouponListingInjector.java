package app.coupon.tutor;

import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing;

import dagger.MembersInjector;

public final class CouponListingInjector implements MembersInjector<CouponListing> {
  /**
   * Writes the field directly, so it must be accessible from this package.
   */
  public static void injectPresenter(CouponListing instance,
      CouponListMvpPresenter<CouponListView> presenter) {
    instance.presenter = presenter;
  }
}
