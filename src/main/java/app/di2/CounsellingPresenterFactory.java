/*
 * Yields the CounsellingPresenter bound to CounsellingListener. get() obtains a
 * CounsellingPresenterImpl from the provider and passes it, with the stored ActivityModule, to
 * provideCounsellingPresenter, which returns the module's result after a null check.
 */
package app.di2;

import app.counselling.CounsellingListener;
import app.counselling.CounsellingPresenter;
import app.counselling.CounsellingPresenterImpl;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CounsellingPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<CounsellingPresenterImpl<CounsellingListener>> provider;

    public CounsellingPresenterFactory(ActivityModule module, Provider<CounsellingPresenterImpl<CounsellingListener>> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static factory method equivalent to the public constructor; it stores the same two
     * references.
     */
    public static CounsellingPresenterFactory create(ActivityModule module, Provider<CounsellingPresenterImpl<CounsellingListener>> provider) {
        return new CounsellingPresenterFactory(module, provider);
    }

    /**
     * A null return from module.provideCounsellingPresenter makes checkNotNull throw
     * NullPointerException.
     */
    public static CounsellingPresenter<CounsellingListener> provideCounsellingPresenter(ActivityModule module, CounsellingPresenterImpl<CounsellingListener> presenter) {
        return Preconditions.checkNotNull(module.provideCounsellingPresenter(presenter));
    }

    @Override
    public CounsellingPresenter<CounsellingListener> get() {
        return provideCounsellingPresenter(this.module, this.provider.get());
    }
}
