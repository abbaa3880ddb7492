/*
 * Stores an AppModule and a MessageAttachmentHelper provider. On each get() it passes a helper
 * from the provider to provideMessageAttachmentHelper and returns the ValueCallback that it
 * yields.
 */
package app.di2;

import app.attachment.MessageAttachmentHelper;
import app.callback.ValueCallback;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * App-level factory producing a ValueCallback from MessageAttachmentHelper via
 * AppModule.provideMessageAttachmentHelper. Nothing is cached here.
 */
public final class ProvisionFactoryTwentySeven implements Provider<ValueCallback> {
    
    public final AppModule module;
    
    public final Provider<MessageAttachmentHelper> provider;
    
    public ProvisionFactoryTwentySeven(AppModule module, Provider<MessageAttachmentHelper> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvisionFactoryTwentySeven create(AppModule module, Provider<MessageAttachmentHelper> provider) {
        return new ProvisionFactoryTwentySeven(module, provider);
    }

    public static ValueCallback provide(AppModule module, MessageAttachmentHelper dependency) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // null ValueCallback is never handed out.
        return Preconditions.checkNotNullFromProvides(module.provideMessageAttachmentHelper(dependency));
    }

    @Override
    public ValueCallback get() {
        // The upstream provider runs before the module method, so a failure there stops the call.
        return provide(module, provider.get());
    }
}
