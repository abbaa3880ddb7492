/*
 * Returns the CouponUsageMvpPresenter for the CouponUsage view. get() pulls a CouponUsagePresenter
 * from the wrapped provider and passes it, with the held module, to the static method. Only the
 * constructor assigns the fields.
 */
package app.di2;

import app.factory.coupon.CouponUsage;
import couponusage.CouponUsagePresenter;
import couponusage.CouponUsageMvpPresenter;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Binds CouponUsageMvpPresenter to CouponUsagePresenter through provideCouponUsageMvpPresenter. The view
 * type used here is CouponUsage.
 */
public final class CouponUsagePresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<CouponUsagePresenter<CouponUsage>> provider;

    public CouponUsagePresenterFactory(ActivityModule module, Provider<CouponUsagePresenter<CouponUsage>> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Delegates to the module's provideCouponUsageMvpPresenter. A null result throws
     * NullPointerException.
     */
    public static CouponUsageMvpPresenter<CouponUsage> provideCouponUsagePresenter(ActivityModule module, CouponUsagePresenter<CouponUsage> couponUsagePresenter) {
        return Preconditions.checkNotNull(module.provideCouponUsageMvpPresenter(couponUsagePresenter));
    }

    public static CouponUsagePresenterFactory create(ActivityModule module, Provider<CouponUsagePresenter<CouponUsage>> provider) {
        return new CouponUsagePresenterFactory(module, provider);
    }

    /**
     * Because Provider is used as a raw type, this override can declare the narrower
     * CouponUsageMvpPresenter return type.
     */
    @Override
    public CouponUsageMvpPresenter<CouponUsage> get() {
        return provideCouponUsagePresenter(this.module, this.provider.get());
    }
}
