/*
 * Produces the TimetablePresenter binding for TimetableView. Each get() call fetches a
 * TimetablePresenterImpl from the wrapped provider and routes it, together with the held
 * ActivityModule, through the static method.
 */
package app.di2;

import app.timetable.TimetablePresenterImpl;
import app.timetable.TimetablePresenter;
import app.timetable.TimetableView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Binds TimetablePresenter to TimetablePresenterImpl via provideTimetablePresenter, despite the
 * ChatRoom name.
 */
public final class ChatRoomFactory implements Provider {
    public final ActivityModule module;
    public final Provider<TimetablePresenterImpl<TimetableView>> provider;

    public ChatRoomFactory(ActivityModule module, Provider<TimetablePresenterImpl<TimetableView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ChatRoomFactory create(ActivityModule module, Provider<TimetablePresenterImpl<TimetableView>> provider) {
        return new ChatRoomFactory(module, provider);
    }

    /**
     * Can be called without a factory instance when an implementation is already built. A null
     * from the module raises NullPointerException through checkNotNull.
     */
    public static TimetablePresenter<TimetableView> provideChatRoom(ActivityModule module, TimetablePresenterImpl<TimetableView> presenter) {
        return Preconditions.checkNotNull(module.provideTimetablePresenter(presenter));
    }

    @Override
    public TimetablePresenter<TimetableView> get() {
        return provideChatRoom(this.module, this.provider.get());
    }
}
