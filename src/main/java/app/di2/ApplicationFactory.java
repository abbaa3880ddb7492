/*
 * Supplies the Application returned by AppModule.provideApplication through the Provider
 * interface. Nothing is cached, so every get() call asks the module again.
 */
package app.di2;

import android.app.Application;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationFactory implements Provider<Application> {
    
    public final AppModule module;

    public ApplicationFactory(AppModule module) {
        this.module = module;
    }

    public static ApplicationFactory create(AppModule module) {
        return new ApplicationFactory(module);
    }

    public static Application provide(AppModule module) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive a null Application.
        return Preconditions.checkNotNullFromProvides(module.provideApplication());
    }

    @Override
    public Application get() {
        return provide(this.module);
    }
}
