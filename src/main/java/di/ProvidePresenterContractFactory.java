package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import presenter.PresenterContract;
import presenter.PresenterImpl;
import presenter.PresenterView;

import dagger.internal.Preconditions;

/**
 * Dagger provider that exposes PresenterImpl as PresenterContract through the activity module.
 */
public final class ProvidePresenterContractFactory implements Provider<PresenterContract<PresenterView>> {
    public final ActivityModule module;

    public final Provider<PresenterImpl<PresenterView>> provider;

    public ProvidePresenterContractFactory(ActivityModule module,
                                   Provider<PresenterImpl<PresenterView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    public static ProvidePresenterContractFactory create(ActivityModule
                                                            module,
                                                    Provider<PresenterImpl<PresenterView>> provider) {
        return new ProvidePresenterContractFactory(module, provider);
    }

    public static PresenterContract<PresenterView> provide(ActivityModule module,
                                                                   PresenterImpl
                                                                           <PresenterView> presenter) {
        // A null result from providePresenterContract fails fast here.
        return Preconditions.checkNotNullFromProvides(module
                .providePresenterContract(presenter));
    }
    
    @Override
    public PresenterContract<PresenterView> get() {
        // There is no caching, so every call delegates to the upstream provider before binding.
        return provide(module, provider.get());
    }
}
