/*
 * Produces the CouponListMvpPresenter binding from a CouponListPresenter via
 * ActivityModule.provideCouponListMvpPresenter. The static provide does the conversion and the
 * null check, and get() feeds it from the two final fields.
 */
package app.di2;

import app.coupon.tutor.CouponListMvpPresenter;
import app.coupon.tutor.CouponListPresenter;
import app.coupon.tutor.CouponListView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvisionFactoryTwentyOne implements Provider<CouponListMvpPresenter<CouponListView>> {
    
    public final ActivityModule component;
    
    public final Provider<CouponListPresenter<CouponListView>> provider;
    
    public ProvisionFactoryTwentyOne(ActivityModule component, Provider<CouponListPresenter<CouponListView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static CouponListMvpPresenter<CouponListView> provide(ActivityModule module, CouponListPresenter<CouponListView> presenter) {
        // A null from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideCouponListMvpPresenter(presenter));
    }

    public static ProvisionFactoryTwentyOne create(ActivityModule module, Provider<CouponListPresenter<CouponListView>> presenter) {
        // The second argument is a Provider and is stored as it is for later get() calls.
        return new ProvisionFactoryTwentyOne(module, presenter);
    }

    @Override
    public CouponListMvpPresenter<CouponListView> get() {
        // Nothing is cached, so each call queries the upstream provider again.
        return provide(component, provider.get());
    }
}
