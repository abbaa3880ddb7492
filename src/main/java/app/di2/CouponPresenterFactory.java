package app.di2;

import coupon.presenter.CouponPresenter;
import coupon.presenter.CouponPresenterContract;
import coupon.presenter.CouponView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Binds CouponPresenterContract to the CouponPresenter given by the provider, via
 * providePresenter107.
 */
public final class CouponPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<CouponPresenter<CouponView>> provider;

    public CouponPresenterFactory(ActivityModule module, Provider<CouponPresenter<CouponView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CouponPresenterContract<CouponView> provideCouponPresenter(ActivityModule module, CouponPresenter<CouponView> presenter) {
        // A null module result fails here, before any injection site sees it.
        return Preconditions.checkNotNull(module.provideCouponPresenterContract(presenter));
    }

    public static CouponPresenterFactory create(ActivityModule module, Provider<CouponPresenter<CouponView>> provider) {
        return new CouponPresenterFactory(module, provider);
    }

    @Override
    public CouponPresenterContract<CouponView> get() {
        // The provider is asked again on every call, so this class adds no caching.
        return provideCouponPresenter(this.module, this.provider.get());
    }
}
