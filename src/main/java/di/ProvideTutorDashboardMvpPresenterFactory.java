/*
 * Produces a TutorDashboardMvpPresenter for TutorDashboardView from a TutorDashboardPresenter via
 * the module's provideTutorDashboardMvpPresenter. Construction stores the module and the upstream
 * provider. get fetches a presenter and delegates to provide, which checks the module's result for
 * null.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import app.tutor.dashboard.TutorDashboardMvpPresenter;
import app.tutor.dashboard.TutorDashboardPresenter;
import app.tutor.dashboard.TutorDashboardView;

import dagger.internal.Preconditions;

public final class ProvideTutorDashboardMvpPresenterFactory implements Provider<TutorDashboardMvpPresenter<TutorDashboardView>> {
    public final ActivityModule module;

    /**
     * Consulted on each get call; this factory caches no instance.
     */
    public final Provider<TutorDashboardPresenter<TutorDashboardView>> provider;

    public ProvideTutorDashboardMvpPresenterFactory(ActivityModule module,
                                   Provider<TutorDashboardPresenter<TutorDashboardView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    /**
     * Only constructs the factory.
     */
    public static ProvideTutorDashboardMvpPresenterFactory create(ActivityModule
                                                            module,
                                                    Provider<TutorDashboardPresenter<TutorDashboardView>> provider) {
        return new ProvideTutorDashboardMvpPresenterFactory(module, provider);
    }

    public static TutorDashboardMvpPresenter<TutorDashboardView> provide(ActivityModule module,
                                                                   TutorDashboardPresenter
                                                                           <TutorDashboardView> presenter) {
        // Throws NullPointerException if the module returns null, so a null binding fails where it
        // is injected rather than at first use.
        return Preconditions.checkNotNullFromProvides(module
                .provideTutorDashboardMvpPresenter(presenter));
    }
    
    @Override
    public TutorDashboardMvpPresenter<TutorDashboardView> get() {
        return provide(module, provider.get());
    }
}
