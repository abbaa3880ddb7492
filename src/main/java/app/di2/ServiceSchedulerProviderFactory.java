/*
 * Supplies the SchedulerProvider from ServiceModule, with no dependency beyond that module.
 */
package app.di2;

import schedulers.SchedulerProvider;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ServiceSchedulerProviderFactory implements Provider {
    public final ServiceModule module;

    public ServiceSchedulerProviderFactory(ServiceModule module) {
        this.module = module;
    }

    public static ServiceSchedulerProviderFactory create(ServiceModule module) {
        return new ServiceSchedulerProviderFactory(module);
    }

    /**
     * Reads module.provideSchedulerProvider on each call. checkNotNull throws NullPointerException
     * if the result is null.
     */
    public static SchedulerProvider provideServiceSchedulerProvider(ServiceModule module) {
        return Preconditions.checkNotNull(module.provideSchedulerProvider());
    }

    @Override
    public SchedulerProvider get() {
        return provideServiceSchedulerProvider(this.module);
    }
}
