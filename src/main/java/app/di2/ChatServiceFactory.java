/*
 * Supplies a SchedulerProvider obtained from ActivityModule.provideFactory. Neither get() nor the
 * static method takes any other dependency.
 */
package app.di2;

import schedulers.SchedulerProvider;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ChatServiceFactory implements Provider {
    public final ActivityModule module;

    public ChatServiceFactory(ActivityModule module) {
        this.module = module;
    }

    public static ChatServiceFactory create(ActivityModule module) {
        return new ChatServiceFactory(module);
    }

    /**
     * Calls the module method anew on each invocation. checkNotNull rejects a null result with
     * NullPointerException.
     */
    public static SchedulerProvider provideChatService(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.provideFactory());
    }

    @Override
    public SchedulerProvider get() {
        return provideChatService(this.module);
    }
}
