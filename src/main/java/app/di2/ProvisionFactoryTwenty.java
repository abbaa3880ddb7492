/*
 * Supplies the DelegatingApiService binding by passing an AppDataManager to
 * AppModule.provideAppDataManager. get() fetches the manager from the upstream provider each time.
 */
package app.di2;

import dagger.internal.Preconditions;
import app.data.AppDataManager;
import app.data.DelegatingApiService;
import javax.inject.Provider;

public final class ProvisionFactoryTwenty implements Provider<DelegatingApiService> {

    public final AppModule module;
    public final Provider<AppDataManager> provider;

    public ProvisionFactoryTwenty(AppModule module, Provider<AppDataManager> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvisionFactoryTwenty create(AppModule module, Provider<AppDataManager> provider) {
        return new ProvisionFactoryTwenty(module, provider);
    }

    public static DelegatingApiService provide(AppModule module, AppDataManager manager) {
        // A null from the module becomes a NullPointerException rather than a null binding.
        return Preconditions.checkNotNullFromProvides(module.provideAppDataManager(manager));
    }

    @Override
    public DelegatingApiService get() {
        // Any sharing of one instance comes from the upstream provider or the module, not from
        // this class.
        return provide(module, provider.get());
    }
}
