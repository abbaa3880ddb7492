/*
 * Supplies the SchedulerProvider held by AppModule and depends on nothing but that module.
 */
package app.di2;

import schedulers.SchedulerProvider;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProfileServiceFactory implements Provider {
    public final AppModule module;

    public ProfileServiceFactory(AppModule module) {
        this.module = module;
    }

    public static ProfileServiceFactory create(AppModule module) {
        return new ProfileServiceFactory(module);
    }

    /**
     * Calls AppModule.provideSchedulerProvider each time. checkNotNull throws NullPointerException
     * if it returns null.
     */
    public static SchedulerProvider provideProfileService(AppModule module) {
        return Preconditions.checkNotNull(module.provideSchedulerProvider());
    }

    @Override
    public SchedulerProvider get() {
        return provideProfileService(this.module);
    }
}
