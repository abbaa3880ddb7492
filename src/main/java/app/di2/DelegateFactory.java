package app.di2;

import gw.a_2;
import javax.inject.Provider;
import checks.ProvisionChecks;

/**
 * Supplies the a_2 value from ActivityModule.provideDelegate. ServiceDelegateFactory returns the
 * same type from ServiceModule.
 */
public final class DelegateFactory implements Provider {
    public final ActivityModule module;

    public DelegateFactory(ActivityModule module) {
        this.module = module;
    }

    public static DelegateFactory create(ActivityModule module) {
        return new DelegateFactory(module);
    }

    public static a_2 provideDelegate(ActivityModule module) {
        // A null result fails at this check.
        return ProvisionChecks.checkNotNull(module.provideDelegate());
    }

    @Override
    public a_2 get() {
        return provideDelegate(this.module);
    }
}
