package app.di2;

import gw.a_2;
import javax.inject.Provider;
import checks.ProvisionChecks;

/**
 * Supplies a_2 from ServiceModule, the service-scope counterpart of DelegateFactory.
 */
public final class ServiceDelegateFactory implements Provider {
    public final ServiceModule module;

    public ServiceDelegateFactory(ServiceModule module) {
        this.module = module;
    }

    public static ServiceDelegateFactory create(ServiceModule module) {
        return new ServiceDelegateFactory(module);
    }

    public static a_2 provideServiceDelegate(ServiceModule module) {
        // A null result from the service module fails here.
        return ProvisionChecks.checkNotNull(module.provideDisposables());
    }

    @Override
    public a_2 get() {
        return provideServiceDelegate(this.module);
    }
}
