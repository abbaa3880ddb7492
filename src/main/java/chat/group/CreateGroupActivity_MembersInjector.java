/*
 * Injects a GroupChatMvpPresenter into a CreateGroupActivity's presenter field. injectMembers
 * pulls a presenter from the provider and delegates to the static injectPresenter, which can also
 * be called directly with a ready presenter.
 */
package chat.group;

import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the group chat presenter field on a CreateGroupActivity instance.
 */
public final class CreateGroupActivity_MembersInjector implements MembersInjector<CreateGroupActivity> {
    private final Provider<GroupChatMvpPresenter<GroupChatMvpView>> presenterProvider;

    public CreateGroupActivity_MembersInjector(Provider<GroupChatMvpPresenter<GroupChatMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CreateGroupActivity instance) {
        // A new get() is made on every injection, so what each activity receives depends on the
        // provider's scope.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CreateGroupActivity instance, GroupChatMvpPresenter<GroupChatMvpView> presenter) {
        instance.presenter = presenter;
    }
}
