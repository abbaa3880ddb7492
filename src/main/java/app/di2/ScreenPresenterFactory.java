/*
 * get() takes a PlannerPresenter for PlannerView from the wrapped provider and, through the static
 * method, returns the value ActivityModule produces for it.
 */
package app.di2;

import planner.PlannerPresenter;
import planner.PlannerMvpPresenter;
import planner.PlannerView;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Binds PlannerMvpPresenter to PlannerPresenter through providePlannerMvpPresenter.
 */
public final class ScreenPresenterFactory implements Provider {
    public final ActivityModule module;
    public final Provider<PlannerPresenter<PlannerView>> provider;

    public ScreenPresenterFactory(ActivityModule module, Provider<PlannerPresenter<PlannerView>> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ScreenPresenterFactory create(ActivityModule module, Provider<PlannerPresenter<PlannerView>> provider) {
        return new ScreenPresenterFactory(module, provider);
    }

    /**
     * Usable with an existing presenter and no factory instance. checkNotNull turns a null result
     * into a NullPointerException.
     */
    public static PlannerMvpPresenter<PlannerView> provideScreenPresenter(ActivityModule module, PlannerPresenter<PlannerView> presenter) {
        return Preconditions.checkNotNull(module.providePlannerMvpPresenter(presenter));
    }

    /**
     * The raw Provider allows this override to return PlannerMvpPresenter.
     */
    @Override
    public PlannerMvpPresenter<PlannerView> get() {
        return provideScreenPresenter(this.module, this.provider.get());
    }
}
