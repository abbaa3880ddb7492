/*
 * Provides the CouponStudentsPresenterContract for CouponStudentsViewContract screens. On get(), a
 * CouponStudentsPresenter is taken from the provider and converted by
 * ActivityModule.provideCouponStudentsPresenterContract. The static method can also be called
 * directly with a ready presenter, which skips the provider.
 */
package app.di2;

import app.coupon.students.CouponStudentsPresenter;
import app.coupon.students.CouponStudentsPresenterContract;
import app.coupon.students.CouponStudentsViewContract;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CouponStudentsPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<CouponStudentsPresenter<CouponStudentsViewContract>> provider;

    public CouponStudentsPresenterFactory(ActivityModule module, Provider<CouponStudentsPresenter<CouponStudentsViewContract>> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * checkNotNull rejects a null contract from the module with NullPointerException.
     */
    public static CouponStudentsPresenterContract<CouponStudentsViewContract> provideCouponStudentsPresenter(ActivityModule module, CouponStudentsPresenter<CouponStudentsViewContract> presenter) {
        return Preconditions.checkNotNull(module.provideCouponStudentsPresenterContract(presenter));
    }

    public static CouponStudentsPresenterFactory create(ActivityModule module, Provider<CouponStudentsPresenter<CouponStudentsViewContract>> provider) {
        return new CouponStudentsPresenterFactory(module, provider);
    }

    /**
     * No value is cached here, so repeated calls each go through the provider and the module.
     */
    @Override
    public CouponStudentsPresenterContract<CouponStudentsViewContract> get() {
        return provideCouponStudentsPresenter(this.module, this.provider.get());
    }
}
