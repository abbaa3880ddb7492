/*
 * Supplies the CouponPresenterContract binding by passing a CouponPresenter to
 * ActivityModule.provideCouponPresenterContract. The constructor's presenter argument is a
 * Provider. It is stored in the provider field and queried on each get().
 */
package app.di2;

import coupon.presenter.CouponPresenter;
import coupon.presenter.CouponPresenterContract;
import coupon.presenter.CouponView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvisionFactoryFour implements Provider<CouponPresenterContract<CouponView>> {

    public final ActivityModule component;
    
    public final Provider<CouponPresenter<CouponView>> provider;

    public ProvisionFactoryFour(ActivityModule component, Provider<CouponPresenter<CouponView>> presenter) {
        this.component = component;
        provider = presenter;
    }

    public static CouponPresenterContract<CouponView> provide(ActivityModule component, CouponPresenter<CouponView> presenter) {
        // A null from the module is turned into a NullPointerException rather than passed on to
        // the caller.
        return Preconditions.checkNotNullFromProvides(component.provideCouponPresenterContract(presenter));
    }

    public static ProvisionFactoryFour create(ActivityModule component, Provider<CouponPresenter<CouponView>> presenter) {
        return new ProvisionFactoryFour(component, presenter);
    }

    @Override
    public CouponPresenterContract<CouponView> get() {
        return provide(component, provider.get());
    }
}
