/*
 * Produces the ChatConversationMvpPresenter binding from a ChatConversationPresenter via
 * ActivityModule.provideChatConversationMvpPresenter. The view type comes from app.chat2, while
 * the presenter types come from chatconversation. get() pulls a presenter and delegates to the
 * static provide.
 */
package app.di2;

import chatconversation.ChatConversationMvpPresenter;
import chatconversation.ChatConversationPresenter;
import app.chat2.ChatConversationView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvisionFactoryTwentyEight implements Provider<ChatConversationMvpPresenter<ChatConversationView>> {
    
    public final ActivityModule component;
    
    public final Provider<ChatConversationPresenter<ChatConversationView>> provider;
    
    public ProvisionFactoryTwentyEight(ActivityModule component, Provider<ChatConversationPresenter<ChatConversationView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactoryTwentyEight create(ActivityModule module, Provider<ChatConversationPresenter<ChatConversationView>> provider) {
        return new ProvisionFactoryTwentyEight(module, provider);
    }

    public static ChatConversationMvpPresenter<ChatConversationView> provide(ActivityModule module, ChatConversationPresenter<ChatConversationView> presenter) {
        // checkNotNullFromProvides passes the value through, or throws a NullPointerException if
        // it is null.
        return Preconditions.checkNotNullFromProvides(module.provideChatConversationMvpPresenter(presenter));
    }

    @Override
    public ChatConversationMvpPresenter<ChatConversationView> get() {
        // provider.get() runs before the module call, so an upstream exception means the module
        // method is not reached.
        return provide(component, provider.get());
    }
}
