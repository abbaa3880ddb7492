/*
 * get asks the stored provider for a UtmPresenter and passes it, with the stored ServiceModule, to
 * the static provide. provide calls provideUtmPresenter and returns its UtmRepository result after
 * a null check. The module method is named for the input type, not for the UtmRepository it
 * returns.
 */
package di;

import app.di2.ServiceModule;
import javax.inject.Provider;

import app.injection.utm.UtmPresenter;
import app.injection.utm.UtmRepository;

import dagger.internal.Preconditions;

/**
 * Dagger provider that binds UtmPresenter to UtmRepository. Unlike most of its siblings, it
 * uses ServiceModule rather than ActivityModule.
 */
public final class ProvideUtmPresenterFactory implements Provider<UtmRepository> {
    public final ServiceModule module;

    /**
     * Queried on each get call; the factory caches nothing.
     */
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

    public static UtmRepository provide(ServiceModule module,
                                                                   UtmPresenter
                                                                           presenter) {
        // A null return throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module
                .provideUtmPresenter(presenter));
    }
    
    @Override
    public UtmRepository get() {
        return provide(module, provider.get());
    }
}
