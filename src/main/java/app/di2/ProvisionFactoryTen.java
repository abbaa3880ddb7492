/*
 * Produces the PresenterContract binding for MvpView from a GenericPresenter via
 * ActivityModule.providePresenterContract. get() supplies the presenter from the upstream provider
 * and relies on the static provide for the null check.
 */
package app.di2;

import app.mvp.MvpView;
import dagger.internal.Preconditions;
import app.coupon2.GenericPresenter;
import app.coupon2.PresenterContract;
import javax.inject.Provider;

public final class ProvisionFactoryTen implements Provider<PresenterContract<MvpView>> {
    
    public final ActivityModule component;
    
    public final Provider<GenericPresenter<MvpView>> provider;
    
    public ProvisionFactoryTen(ActivityModule component, Provider<GenericPresenter<MvpView>> presenter) {
        this.component = component;
        this.provider = presenter;
    }

    public static PresenterContract<MvpView> provide(ActivityModule module, GenericPresenter<MvpView> presenter) {
        // If providePresenterContract returns null, the result is a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providePresenterContract(presenter));
    }

    public static ProvisionFactoryTen create(ActivityModule module, Provider<GenericPresenter<MvpView>> presenter) {
        return new ProvisionFactoryTen(module, presenter);
    }

    @Override
    public PresenterContract<MvpView> get() {
        // Nothing is cached, so each call repeats both the provider lookup and the module call.
        return provide(this.component, this.provider.get());
    }
}
