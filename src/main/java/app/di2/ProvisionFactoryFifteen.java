/*
 * Builds the CouponHistoryPresenterProvider binding from a CouponHistoryPresenter through
 * ActivityModule.provideCouponHistoryPresenterProvider. Callers can use create and then get(), or
 * call the static provide directly when they already hold the presenter.
 */
package app.di2;

import app.di.coupon2.CouponHistoryPresenter;
import app.di.coupon2.CouponHistoryPresenterProvider;
import app.di.coupon2.CouponHistoryView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvisionFactoryFifteen implements Provider<CouponHistoryPresenterProvider<CouponHistoryView>> {
    
    public final ActivityModule component;
    public final Provider<CouponHistoryPresenter<CouponHistoryView>> provider;

    public ProvisionFactoryFifteen(ActivityModule component, Provider<CouponHistoryPresenter<CouponHistoryView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static CouponHistoryPresenterProvider<CouponHistoryView> provide(ActivityModule module, CouponHistoryPresenter<CouponHistoryView> presenter) {
        // A null from the module is rejected with a NullPointerException, so this method never
        // returns null.
        return Preconditions.checkNotNullFromProvides(module.provideCouponHistoryPresenterProvider(presenter));
    }

    public static ProvisionFactoryFifteen create(ActivityModule module, Provider<CouponHistoryPresenter<CouponHistoryView>> provider) {
        return new ProvisionFactoryFifteen(module, provider);
    }

    @Override
    public CouponHistoryPresenterProvider<CouponHistoryView> get() {
        // The presenter is fetched from the upstream provider on every call, and this class keeps
        // no copy of it.
        return provide(component, provider.get());
    }
}
