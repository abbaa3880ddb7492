/*
 * Returns the FreeResourcesView binding for FreeResourcesMvpView. get() obtains a
 * FreeResourcesPresenter from the wrapped provider and passes it to the static method, which asks
 * ActivityModule.provideFreeResourcesView for the result.
 */
package app.di2;

import app.folderdetail.di.FreeResourcesMvpView;
import app.folderdetail.di.FreeResourcesPresenter;
import app.folderdetail.di.FreeResourcesView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class FreeResourcesPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<FreeResourcesPresenter<FreeResourcesMvpView>> provider;

    public FreeResourcesPresenterFactory(ActivityModule module, Provider<FreeResourcesPresenter<FreeResourcesMvpView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static FreeResourcesPresenterFactory create(ActivityModule module, Provider<FreeResourcesPresenter<FreeResourcesMvpView>> provider) {
        return new FreeResourcesPresenterFactory(module, provider);
    }

    /**
     * Takes a presenter and returns the FreeResourcesView type. checkNotNull throws
     * NullPointerException if the module gives null.
     */
    public static FreeResourcesView<FreeResourcesMvpView>
    provideFreeResourcesPresenter(ActivityModule module, FreeResourcesPresenter<FreeResourcesMvpView> presenter)
    {
        return Preconditions.checkNotNull(module.provideFreeResourcesView(presenter));
    }

    @Override
    public FreeResourcesView<FreeResourcesMvpView> get() {
        return provideFreeResourcesPresenter(this.module, this.provider.get());
    }
}
