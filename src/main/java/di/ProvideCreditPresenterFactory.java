/*
 * Turns a CreditPresenterImpl into a CreditPresenter for CreditView through the module's
 * provideCreditPresenter. The factory holds the module and the upstream provider, and get chains
 * them: the provider first, then the module via provide.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import app.injection.credit.CreditPresenter;
import app.injection.credit.CreditPresenterImpl;
import app.injection.credit.CreditView;

import dagger.internal.Preconditions;

public final class ProvideCreditPresenterFactory implements Provider<CreditPresenter<CreditView>> {
    /**
     * The same module instance is reused for every get call.
     */
    public final ActivityModule module;

    public final Provider<CreditPresenterImpl<CreditView>> provider;

    public ProvideCreditPresenterFactory(ActivityModule module,
                                   Provider<CreditPresenterImpl<CreditView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    public static ProvideCreditPresenterFactory create(ActivityModule
                                                            module,
                                                    Provider<CreditPresenterImpl<CreditView>> provider) {
        return new ProvideCreditPresenterFactory(module, provider);
    }

    /**
     * Usable without a factory when the presenter is already built. A null return from the module
     * throws NullPointerException instead of being passed on.
     */
    public static CreditPresenter<CreditView> provide(ActivityModule module,
                                                                   CreditPresenterImpl
                                                                           <CreditView> presenter) {
        return Preconditions.checkNotNullFromProvides(module
                .provideCreditPresenter(presenter));
    }
    
    @Override
    public CreditPresenter<CreditView> get() {
        return provide(module, provider.get());
    }
}
