/*
 * Dagger members injector that fills the presenter field of CreateBroadcastActivity: injectMembers
 * takes a fresh value from the provider given at construction and passes it to injectPresenter.
 */
package app.broadcast.di;

import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class CreateBroadcastActivityMembersInjector implements MembersInjector<CreateBroadcastActivity> {
    private final Provider<BroadcastContract<BroadcastView>> presenterProvider;

    public CreateBroadcastActivityMembersInjector(Provider<BroadcastContract<BroadcastView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CreateBroadcastActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }


    /**
     * Static, so the presenter can be set without an injector instance; it overwrites any value
     * already in the field.
     */
    public static void injectPresenter(CreateBroadcastActivity instance, BroadcastContract<BroadcastView> presenter) {
        instance.presenter = presenter;
    }
}
