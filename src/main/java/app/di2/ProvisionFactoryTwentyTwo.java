/*
 * Produces the CouponCoursesContract binding from a CouponCoursesPresenter via
 * ActivityModule.provideCouponCoursesContract. The two final fields are set once in the
 * constructor, and get() combines them through the static provide.
 */
package app.di2;

import app.coupon.courses.CouponCoursesContract;
import app.coupon.courses.CouponCoursesPresenter;
import app.coupon.courses.CouponCoursesView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvisionFactoryTwentyTwo implements Provider<CouponCoursesContract<CouponCoursesView>> {
    
    public final ActivityModule component;
    
    public final Provider<CouponCoursesPresenter<CouponCoursesView>> provider;
    
    public ProvisionFactoryTwentyTwo(ActivityModule component, Provider<CouponCoursesPresenter<CouponCoursesView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static CouponCoursesContract<CouponCoursesView> provide(ActivityModule module, CouponCoursesPresenter<CouponCoursesView> presenter) {
        // A null from the module is turned into a NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(module.provideCouponCoursesContract(presenter));
    }

    public static ProvisionFactoryTwentyTwo create(ActivityModule module, Provider<CouponCoursesPresenter<CouponCoursesView>> presenter) {
        return new ProvisionFactoryTwentyTwo(module, presenter);
    }

    @Override
    public CouponCoursesContract<CouponCoursesView> get() {
        // The upstream provider is queried before the module method, so an exception there skips
        // the module call.
        return provide(component, provider.get());
    }
}
