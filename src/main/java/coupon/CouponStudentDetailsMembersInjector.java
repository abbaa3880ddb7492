/*
 * Sets the presenter field of a CouponStudentDetails screen through the static injectPresenter.
 * The instance method injectMembers always throws, so callers must use the static form with a
 * presenter they already hold.
 */
package coupon;

import co.valmera.app.ui.tutor.couponManagement.couponStudentDetails.CouponStudentDetails;

import coupon.presenter.CouponPresenterContract;
import coupon.presenter.CouponView;
import dagger.MembersInjector;

public final class CouponStudentDetailsMembersInjector implements MembersInjector<CouponStudentDetails> {
  @Override
  public void injectMembers(CouponStudentDetails instance) {
    // No providers are held here; injection goes through injectPresenter.
    throw new UnsupportedOperationException();
  }

  public static void injectPresenter(CouponStudentDetails instance,
      CouponPresenterContract<CouponView> presenter) {
    instance.presenter = presenter;
  }
}
