/*
 * Sets the presenter field of a CouponUsageDetails directly, with no construction, null check or
 * attach step of its own.
 */
package app.factory.coupon;

import co.valmera.app.ui.tutor.couponManagement.couponUsageDetails.CouponUsageDetails;
import couponusage.CouponUsageMvpPresenter;

public final class CouponUsageDetailsInjector {
    public static void injectDetailsPresenter(CouponUsageDetails couponUsageDetails, CouponUsageMvpPresenter<CouponUsage> presenter) {
        couponUsageDetails.presenter = presenter;
    }
}
