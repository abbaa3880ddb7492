/*
 * Supplies the PreferencesHelper binding by passing an AppPreferencesImpl to
 * AppModule.provideAppPreferencesHelper. The upstream provider is queried on each get(), and
 * nothing is cached here.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.prefs.AppPreferencesImpl;
import app.prefs.PreferencesHelper;

public final class ProvisionFactoryThirtyTwo implements Provider<PreferencesHelper> {
    
    public final AppModule module;
    
    public final Provider<AppPreferencesImpl> provider;
    
    public ProvisionFactoryThirtyTwo(AppModule module, Provider<AppPreferencesImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvisionFactoryThirtyTwo create(AppModule module, Provider<AppPreferencesImpl> provider) {
        return new ProvisionFactoryThirtyTwo(module, provider);
    }

    public static PreferencesHelper provide(AppModule module, AppPreferencesImpl appPreferences) {
        // checkNotNullFromProvides throws a NullPointerException if the module hands back null.
        return Preconditions.checkNotNullFromProvides(module.provideAppPreferencesHelper(appPreferences));
    }

    @Override
    public PreferencesHelper get() {
        // The module and provider are fixed at construction, so every call uses the same pair.
        return provide(module, provider.get());
    }
}
