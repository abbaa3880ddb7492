/*
 * Supplies the Context returned by AppModule.provideContext through the Provider interface.
 * Nothing is cached, so each get() call goes back to the module.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Provider<Context> {
    
    public final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    public static Context provide(AppModule module) {
        // If provideContext returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of returning.
        return Preconditions.checkNotNullFromProvides(module.provideContext());
    }

    @Override
    public Context get() {
        return provide(this.module);
    }
}
