/*
 * Exposes a DeleteUserPresenter as a DeleteUserMvpPresenter for DeleteUserMvpView. get takes a
 * presenter from the stored provider and hands it, together with the stored module, to provide.
 * provide calls provideDeleteUserMvpPresenter and rejects null.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import app.di.deleteuser.DeleteUserMvpPresenter;
import app.di.deleteuser.DeleteUserMvpView;
import app.di.deleteuser.DeleteUserPresenter;

import dagger.internal.Preconditions;

public final class ProvideDeleteUserMvpPresenterFactory implements Provider<DeleteUserMvpPresenter<DeleteUserMvpView>> {
    public final ActivityModule module;

    public final Provider<DeleteUserPresenter<DeleteUserMvpView>> provider;

    public ProvideDeleteUserMvpPresenterFactory(ActivityModule module,
                                   Provider<DeleteUserPresenter<DeleteUserMvpView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    /**
     * Only stores its arguments; no presenter is built until get runs.
     */
    public static ProvideDeleteUserMvpPresenterFactory create(ActivityModule
                                                            module,
                                                    Provider<DeleteUserPresenter<DeleteUserMvpView>> provider) {
        return new ProvideDeleteUserMvpPresenterFactory(module, provider);
    }

    public static DeleteUserMvpPresenter<DeleteUserMvpView> provide(ActivityModule module,
                                                                   DeleteUserPresenter
                                                                           <DeleteUserMvpView> presenter) {
        // The returned object is whatever the module produces. checkNotNullFromProvides throws
        // NullPointerException if that is null, so get never returns null.
        return Preconditions.checkNotNullFromProvides(module
                .provideDeleteUserMvpPresenter(presenter));
    }
    
    @Override
    public DeleteUserMvpPresenter<DeleteUserMvpView> get() {
        return provide(module, provider.get());
    }
}
