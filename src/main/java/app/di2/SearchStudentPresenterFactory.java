/*
 * Yields the SearchStudentMvpPresenter for SearchStudentMvpView. The provider supplies a
 * SearchStudentPresenter, and ActivityModule.provideSearchStudentMvpPresenter converts it. get()
 * runs both steps on each call and returns the checked result.
 */
package app.di2;

import app.di.parent.SearchStudentMvpPresenter;
import app.di.parent.SearchStudentMvpView;
import app.di.parent.SearchStudentPresenter;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SearchStudentPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<SearchStudentPresenter<SearchStudentMvpView>> provider;

    public SearchStudentPresenterFactory(ActivityModule module, Provider<SearchStudentPresenter<SearchStudentMvpView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Same as the constructor; the arguments are stored without checks.
     */
    public static SearchStudentPresenterFactory create(ActivityModule module, Provider<SearchStudentPresenter<SearchStudentMvpView>> provider) {
        return new SearchStudentPresenterFactory(module, provider);
    }

    /**
     * checkNotNull throws NullPointerException if the module returns null.
     */
    public static SearchStudentMvpPresenter<SearchStudentMvpView> provideSearchStudentPresenter(ActivityModule module, SearchStudentPresenter<SearchStudentMvpView> presenter) {
        return Preconditions.checkNotNull(module.provideSearchStudentMvpPresenter(presenter));
    }

    @Override
    public SearchStudentMvpPresenter<SearchStudentMvpView> get() {
        return provideSearchStudentPresenter(this.module, this.provider.get());
    }
}
