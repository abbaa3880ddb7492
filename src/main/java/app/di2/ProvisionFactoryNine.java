/*
 * Wraps an AppModule and an upstream ContentHelper provider. Each get() asks the provider for a
 * ContentHelper and converts it, and the static provide does the conversion with a null check.
 */
package app.di2;

import content.ContentHelper;
import app.content.CourseItemQueries;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * App-level factory turning a ContentHelper into CourseItemQueries via
 * AppModule.provideContentHelper.
 */
public final class ProvisionFactoryNine implements Provider<CourseItemQueries> {
    
    public final AppModule module;
    
    public final Provider<ContentHelper> provider;
    
    public ProvisionFactoryNine(AppModule module, Provider<ContentHelper> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvisionFactoryNine create(AppModule module, Provider<ContentHelper> provider) {
        return new ProvisionFactoryNine(module, provider);
    }

    public static CourseItemQueries provide(AppModule module, ContentHelper database) {
        // A null CourseItemQueries from the module triggers a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideContentHelper(database));
    }

    @Override
    public CourseItemQueries get() {
        // Both fields are final and set only in the constructor, so the module and provider used
        // here never change after creation.
        return provide(module, provider.get());
    }
}
