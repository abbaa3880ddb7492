/*
 * get() resolves a GroupChatPresenter for GroupChatMvpView from the provider and returns the
 * GroupChatMvpPresenter that ActivityModule builds from it.
 */
package app.di2;

import chat.group.GroupChatMvpPresenter;
import chat.group.GroupChatMvpView;
import chat.group.GroupChatPresenter;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class GroupChatPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<GroupChatPresenter<GroupChatMvpView>> provider;

    public GroupChatPresenterFactory(ActivityModule module, Provider<GroupChatPresenter<GroupChatMvpView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Same effect as the public constructor.
     */
    public static GroupChatPresenterFactory create(ActivityModule module, Provider<GroupChatPresenter<GroupChatMvpView>> provider) {
        return new GroupChatPresenterFactory(module, provider);
    }

    /**
     * Static counterpart of get() for a presenter that is already built. A null module result
     * throws NullPointerException.
     */
    public static GroupChatMvpPresenter<GroupChatMvpView> provideGroupChatPresenter(ActivityModule module, GroupChatPresenter<GroupChatMvpView> presenter) {
        return Preconditions.checkNotNull(module.provideGroupChatMvpPresenter(presenter));
    }

    @Override
    public GroupChatMvpPresenter<GroupChatMvpView> get() {
        return provideGroupChatPresenter(this.module, this.provider.get());
    }
}
