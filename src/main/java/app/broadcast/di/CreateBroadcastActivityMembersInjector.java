package app.broadcast.di;

import co.valmera.app.ui.common.chatV2.createBroadcast.CreateBroadcastActivity;

import dagger.MembersInjector;

public final class CreateBroadcastActivityMembersInjector implements MembersInjector<CreateBroadcastActivity> {

    public static void injectPresenter(CreateBroadcastActivity instance, BroadcastContract<BroadcastView> presenter) {
        instance.presenter = presenter;
    }
}
