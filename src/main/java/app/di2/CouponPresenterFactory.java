/*
 * get() requests a CouponApplyPresenter from the wrapped provider and returns the
 * CouponMvpContract the module produces for it. Nothing is stored between calls, so each call
 * repeats both the provider lookup and the module call.
 */
package app.di2;

import couponapply.CouponApplyPresenter;
import couponapply.CouponMvpContract;
import couponapply.CouponApplyView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Binds CouponMvpContract to the CouponApplyPresenter given by the provider, via
 * provideCouponMvpContract.
 */
public final class CouponPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<CouponApplyPresenter<CouponApplyView>> provider;

    public CouponPresenterFactory(ActivityModule module, Provider<CouponApplyPresenter<CouponApplyView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * The presenter argument must already be built. A null from the module throws
     * NullPointerException through checkNotNull.
     */
    public static CouponMvpContract<CouponApplyView> provideCouponPresenter(ActivityModule module, CouponApplyPresenter<CouponApplyView> presenter) {
        return Preconditions.checkNotNull(module.provideCouponMvpContract(presenter));
    }

    public static CouponPresenterFactory create(ActivityModule module, Provider<CouponApplyPresenter<CouponApplyView>> provider) {
        return new CouponPresenterFactory(module, provider);
    }

    @Override
    public CouponMvpContract<CouponApplyView> get() {
        return provideCouponPresenter(this.module, this.provider.get());
    }
}
