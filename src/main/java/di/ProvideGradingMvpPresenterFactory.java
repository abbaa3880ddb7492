/*
 * Supplies a GradingMvpPresenter for GradingView by passing a GradingPresenter through the
 * module's provideGradingMvpPresenter. Construction just stores the module and the provider. get
 * fetches a presenter and delegates to provide, which refuses a null result.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import grading.presenter.GradingMvpPresenter;
import grading.presenter.GradingPresenter;
import grading.presenter.GradingView;

import dagger.internal.Preconditions;

public final class ProvideGradingMvpPresenterFactory implements Provider<GradingMvpPresenter<GradingView>> {
    public final ActivityModule module;

    /**
     * Not called until get runs, and each call asks it again.
     */
    public final Provider<GradingPresenter<GradingView>> provider;

    public ProvideGradingMvpPresenterFactory(ActivityModule module,
                                   Provider<GradingPresenter<GradingView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    /**
     * Static shortcut for the constructor; it does no lookups.
     */
    public static ProvideGradingMvpPresenterFactory create(ActivityModule
                                                            module,
                                                    Provider<GradingPresenter<GradingView>> provider) {
        return new ProvideGradingMvpPresenterFactory(module, provider);
    }

    public static GradingMvpPresenter<GradingView> provide(ActivityModule module,
                                                                   GradingPresenter
                                                                           <GradingView> presenter) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // consumers can rely on a non-null presenter.
        return Preconditions.checkNotNullFromProvides(module
                .provideGradingMvpPresenter(presenter));
    }
    
    @Override
    public GradingMvpPresenter<GradingView> get() {
        return provide(module, provider.get());
    }
}
