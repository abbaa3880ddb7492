package di;

import app.di2.ServiceModule;
import javax.inject.Provider;

import utm.UtmPresenter;
import utm.UtmPresenterImpl;

import dagger.internal.Preconditions;

/**
 * Dagger provider that binds UtmPresenterImpl to UtmPresenter. Unlike most of its siblings, it
 * uses ServiceModule rather than ActivityModule.
 */
public final class ProvideUtmPresenterFactory implements Provider<UtmPresenter> {
    public final ServiceModule module;

    public final Provider<UtmPresenterImpl> provider;

    public ProvideUtmPresenterFactory(ServiceModule module,
                                   Provider<UtmPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;

    }

    public static ProvideUtmPresenterFactory create(ServiceModule
                                                            module,
                                                    Provider<UtmPresenterImpl> provider) {
        return new ProvideUtmPresenterFactory(module, provider);
    }

    public static UtmPresenter provide(ServiceModule module,
                                                                   UtmPresenterImpl
                                                                           presenter) {
        // A null from the module fails here.
        return Preconditions.checkNotNullFromProvides(module
                .provideUtmPresenter(presenter));
    }
    
    @Override
    public UtmPresenter get() {
        // Each call asks the upstream provider again.
        return provide(module, provider.get());
    }
}
