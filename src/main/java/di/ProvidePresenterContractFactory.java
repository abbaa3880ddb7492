/*
 * get first asks the stored provider for a GenericPresenter typed to MvpView. It then passes that
 * presenter, with the stored module, to the static provide, which calls providePresenterContract
 * and returns the result after a null check. The view type here is the base MvpView rather than a
 * screen-specific view.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import app.coupon2.PresenterContract;
import app.coupon2.GenericPresenter;
import app.mvp.MvpView;

import dagger.internal.Preconditions;

/**
 * Dagger provider that exposes GenericPresenter as PresenterContract through the activity module.
 */
public final class ProvidePresenterContractFactory implements Provider<PresenterContract<MvpView>> {
    public final ActivityModule module;

    /**
     * Read on each get call; instance sharing depends on this provider's scope.
     */
    public final Provider<GenericPresenter<MvpView>> provider;

    public ProvidePresenterContractFactory(ActivityModule module,
                                   Provider<GenericPresenter<MvpView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    /**
     * Wraps the constructor only; no lookups happen yet.
     */
    public static ProvidePresenterContractFactory create(ActivityModule
                                                            module,
                                                    Provider<GenericPresenter<MvpView>> provider) {
        return new ProvidePresenterContractFactory(module, provider);
    }

    public static PresenterContract<MvpView> provide(ActivityModule module,
                                                                   GenericPresenter
                                                                           <MvpView> presenter) {
        // A null return from providePresenterContract throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module
                .providePresenterContract(presenter));
    }
    
    @Override
    public PresenterContract<MvpView> get() {
        return provide(module, provider.get());
    }
}
