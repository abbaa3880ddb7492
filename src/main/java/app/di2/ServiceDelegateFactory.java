/*
 * Returns the CompositeDisposable that ServiceModule provides. get() needs only the module, which
 * is stored once at construction.
 */
package app.di2;

import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies CompositeDisposable from ServiceModule, the service-scope counterpart of DelegateFactory.
 */
public final class ServiceDelegateFactory implements Provider {
    public final ServiceModule module;

    public ServiceDelegateFactory(ServiceModule module) {
        this.module = module;
    }

    public static ServiceDelegateFactory create(ServiceModule module) {
        return new ServiceDelegateFactory(module);
    }

    /**
     * Calls module.provideDisposables on every use. A null result leads checkNotNull to throw
     * NullPointerException.
     */
    public static CompositeDisposable provideServiceDelegate(ServiceModule module) {
        return Preconditions.checkNotNull(module.provideDisposables());
    }

    @Override
    public CompositeDisposable get() {
        return provideServiceDelegate(this.module);
    }
}
