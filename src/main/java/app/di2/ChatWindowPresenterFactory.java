/*
 * get() first draws a ChatWindowPresenter from the injected provider, then hands it and the stored
 * module to the static method and returns that method's non-null result. The factory holds only
 * these two references, and the constructor sets them once.
 */
package app.di2;

import co.valmera.app.ui.common.chat.chatwindow.ChatWindowPresenter;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowContract;
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Provides the ChatWindowContract by handing a concrete ChatWindowPresenter to
 * ActivityModule.provideChatWindowContract.
 */
public final class ChatWindowPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<ChatWindowPresenter<ChatWindowView>> provider;

    public ChatWindowPresenterFactory(ActivityModule module, Provider<ChatWindowPresenter<ChatWindowView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ChatWindowPresenterFactory create(ActivityModule module, Provider<ChatWindowPresenter<ChatWindowView>> provider) {
        return new ChatWindowPresenterFactory(module, provider);
    }

    /**
     * Takes the concrete presenter but returns the contract type. A null from the module throws
     * NullPointerException.
     */
    public static ChatWindowContract<ChatWindowView> provideChatWindowPresenter(ActivityModule module, ChatWindowPresenter<ChatWindowView> presenter) {
        return Preconditions.checkNotNull(module.provideChatWindowContract(presenter));
    }

    @Override
    public ChatWindowContract<ChatWindowView> get() {
        return provideChatWindowPresenter(this.module, this.provider.get());
    }
}
