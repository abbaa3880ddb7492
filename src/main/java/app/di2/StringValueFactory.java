/*
 * Supplies the String from AppModule.providePrefName and depends only on that module.
 */
package app.di2;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class StringValueFactory implements Provider {
    public final AppModule module;

    public StringValueFactory(AppModule module) {
        this.module = module;
    }

    public static StringValueFactory create(AppModule module) {
        return new StringValueFactory(module);
    }

    /**
     * checkNotNull throws NullPointerException if the module returns null.
     */
    public static String provideStringValue(AppModule module) {
        return Preconditions.checkNotNull(module.providePrefName());
    }

    @Override
    public String get() {
        return provideStringValue(this.module);
    }
}
