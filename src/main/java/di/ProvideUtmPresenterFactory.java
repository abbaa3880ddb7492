package di;

import app.di2.ServiceModule;
import javax.inject.Provider;

import utm.UtmContract;
import utm.UtmPresenter;

import dagger.internal.Preconditions;

/**
 * Dagger provider that binds UtmPresenter to UtmContract. Unlike most of its siblings, it
 * uses ServiceModule rather than ActivityModule.
 */
public final class ProvideUtmPresenterFactory implements Provider<UtmContract> {
    public final ServiceModule module;

    public final Provider<UtmPresenter> provider;

    public ProvideUtmPresenterFactory(ServiceModule module,
                                   Provider<UtmPresenter> provider) {
        this.module = module;
        this.provider = provider;

    }

    public static ProvideUtmPresenterFactory create(ServiceModule
                                                            module,
                                                    Provider<UtmPresenter> provider) {
        return new ProvideUtmPresenterFactory(module, provider);
    }

    public static UtmContract provide(ServiceModule module,
                                                                   UtmPresenter
                                                                           presenter) {
        // A null from the module fails here.
        return Preconditions.checkNotNullFromProvides(module
                .provideUtmPresenter(presenter));
    }
    
    @Override
    public UtmContract get() {
        // Each call asks the upstream provider again.
        return provide(module, provider.get());
    }
}
