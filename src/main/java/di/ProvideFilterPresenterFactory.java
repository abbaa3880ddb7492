/*
 * Exposes a FilterPresenterImpl as a FilterPresenter for FilterView. get obtains the
 * implementation from the stored provider and passes it to provide. provide calls the module's
 * provideFilterPresenter and checks that the result is non-null.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import app.filters2.FilterPresenter;
import app.filters2.FilterPresenterImpl;
import app.filters2.FilterView;

import dagger.internal.Preconditions;

public final class ProvideFilterPresenterFactory implements Provider<FilterPresenter<FilterView>> {
    public final ActivityModule module;

    public final Provider<FilterPresenterImpl<FilterView>> provider;

    public ProvideFilterPresenterFactory(ActivityModule module,
                                   Provider<FilterPresenterImpl<FilterView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    public static ProvideFilterPresenterFactory create(ActivityModule
                                                            module,
                                                    Provider<FilterPresenterImpl<FilterView>> provider) {
        return new ProvideFilterPresenterFactory(module, provider);
    }

    /**
     * Static, so a caller with a module and a presenter in hand can use it without a factory. A
     * null result throws NullPointerException.
     */
    public static FilterPresenter<FilterView> provide(ActivityModule module,
                                                                   FilterPresenterImpl
                                                                           <FilterView> presenter) {
        return Preconditions.checkNotNullFromProvides(module
                .provideFilterPresenter(presenter));
    }
    
    @Override
    public FilterPresenter<FilterView> get() {
        // The upstream provider is consulted before the module, on each call.
        return provide(module, provider.get());
    }
}
