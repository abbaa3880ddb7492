/*
 * Sets the presenter on a ChatListActivity through the static injectPresenter, which writes the
 * activity's presenter field directly, while the instance method injectMembers throws
 * UnsupportedOperationException instead of injecting anything.
 */
package app.chat2;

import dagger.MembersInjector;

import co.valmera.app.ui.tutor.home.chatslist.ChatListActivity;

public final class ChatListMembersInjector implements MembersInjector<ChatListActivity> {

    public static void injectPresenter(ChatListActivity instance,
                                       ChatListView<ChatConversationView> presenter) {
        instance.presenter = presenter;
    }

    // Members are injected through injectPresenter.
    @Override
    public void injectMembers(ChatListActivity instance) {
        throw new UnsupportedOperationException();
    }
}
