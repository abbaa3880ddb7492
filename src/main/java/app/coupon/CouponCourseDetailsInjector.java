package app.coupon;

import co.valmera.app.ui.tutor.couponManagement.couponCourseDetails.CouponCourseDetails;

import dagger.MembersInjector;

public final class CouponCourseDetailsInjector implements MembersInjector<CouponCourseDetails> {

    /**
     * Assigns the presenter to the screen's field, with the view type fixed to CouponView.
     */
    public static void injectPresenter(CouponCourseDetails target, CouponContract<CouponView> presenter) {
        target.presenter = presenter;
    }
}
