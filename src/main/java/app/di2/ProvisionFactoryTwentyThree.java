/*
 * Supplies the ChatPresenter binding for ChatContactsView by passing a ChatContactsPresenter to
 * ActivityModule.provideChatPresenter. get() pulls a presenter from the upstream provider on each
 * call and delegates to the static provide.
 */
package app.di2;

import app.chat.contacts.ChatContactsPresenter;
import app.chat.contacts.ChatContactsView;
import app.chat.contacts.ChatPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvisionFactoryTwentyThree implements Provider<ChatPresenter<ChatContactsView>> {
    
    public final ActivityModule component;
    
    public final Provider<ChatContactsPresenter<ChatContactsView>> provider;
    
    public ProvisionFactoryTwentyThree(ActivityModule component, Provider<ChatContactsPresenter<ChatContactsView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactoryTwentyThree create(ActivityModule module, Provider<ChatContactsPresenter<ChatContactsView>> provider) {
        return new ProvisionFactoryTwentyThree(module, provider);
    }

    public static ChatPresenter<ChatContactsView> provide(ActivityModule module, ChatContactsPresenter<ChatContactsView> presenter) {
        // If the module returns null, checkNotNullFromProvides raises a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideChatPresenter(presenter));
    }

    @Override
    public ChatPresenter<ChatContactsView> get() {
        // Nothing is cached here, so any reuse of one instance comes from the module or the
        // upstream provider.
        return provide(component, provider.get());
    }
}
