/*
 * Sets CouponCourseDetails' presenter field, asking the provider for one presenter on each
 * injectMembers call. injectPresenter does the same assignment for a presenter already in hand.
 */
package app.coupon;

import co.valmera.app.ui.tutor.couponManagement.couponCourseDetails.CouponCourseDetails;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class CouponCourseDetailsInjector implements MembersInjector<CouponCourseDetails> {
    private final Provider<CouponContract<CouponView>> presenterProvider;

    public CouponCourseDetailsInjector(Provider<CouponContract<CouponView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CouponCourseDetails instance) {
        injectPresenter(instance, presenterProvider.get());
    }


    public static void injectPresenter(CouponCourseDetails target, CouponContract<CouponView> presenter) {
        target.presenter = presenter;
    }
}
