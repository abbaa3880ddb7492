/*
 * get() obtains a ChatRecipientPresenter for ChatRecipientView from the provider and returns the
 * value that ActivityModule.provideRecipientSelectionContract makes from it. The static method
 * carries out the module call and the null check, so it can also serve callers that already hold a
 * presenter.
 */
package app.di2;

import chat.recipient.ChatRecipientPresenter;
import chat.recipient.ChatRecipientView;
import co.valmera.app.ui.common.chatV2.selectrecipient.AssignmentListAdapter;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Exposes ChatRecipientPresenter under the AssignmentListAdapter type via provideRecipientSelectionContract.
 */
public final class SelectRecipientFactory implements Provider {
    public final ActivityModule module;
    public final Provider<ChatRecipientPresenter<ChatRecipientView>> provider;

    public SelectRecipientFactory(ActivityModule module, Provider<ChatRecipientPresenter<ChatRecipientView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SelectRecipientFactory create(ActivityModule module, Provider<ChatRecipientPresenter<ChatRecipientView>> provider) {
        return new SelectRecipientFactory(module, provider);
    }

    /**
     * A null from the module makes checkNotNull throw NullPointerException instead of returning
     * null.
     */
    public static AssignmentListAdapter<ChatRecipientView> provideSelectRecipient(ActivityModule module, ChatRecipientPresenter<ChatRecipientView> presenter) {
        return Preconditions.checkNotNull(module.provideRecipientSelectionContract(presenter));
    }

    @Override
    public AssignmentListAdapter<ChatRecipientView> get() {
        return provideSelectRecipient(this.module, this.provider.get());
    }
}
