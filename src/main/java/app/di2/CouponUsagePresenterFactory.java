package app.di2;

import app.factory.coupon.CouponUsage;
import couponusage.CouponUsagePresenter;
import couponusage.CouponUsagePresenterContract;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Binds CouponUsagePresenterContract to CouponUsagePresenter through providePresenter113. The view
 * type used here is CouponUsage.
 */
public final class CouponUsagePresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<CouponUsagePresenter<CouponUsage>> provider;

    public CouponUsagePresenterFactory(ActivityModule module, Provider<CouponUsagePresenter<CouponUsage>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CouponUsagePresenterContract<CouponUsage> provideCouponUsagePresenter(ActivityModule module, CouponUsagePresenter<CouponUsage> couponUsagePresenter) {
        // The module result must be non-null, or this check fails.
        return Preconditions.checkNotNull(module.providePresenter113(couponUsagePresenter));
    }

    public static CouponUsagePresenterFactory create(ActivityModule module, Provider<CouponUsagePresenter<CouponUsage>> provider) {
        return new CouponUsagePresenterFactory(module, provider);
    }

    @Override
    public CouponUsagePresenterContract<CouponUsage> get() {
        // Every call asks the provider again, and this class caches nothing.
        return provideCouponUsagePresenter(this.module, this.provider.get());
    }
}
