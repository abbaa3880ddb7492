/*
 * Keeps an ActivityModule and a SchedulePresenter provider as final fields. On every get() it
 * passes a presenter from the provider, together with the module, to the static provide.
 */
package app.di2;

import dagger.internal.Preconditions;
import schedule.ScheduleMvpPresenter;
import schedule.SchedulePresenter;
import schedule.ScheduleView;
import javax.inject.Provider;

/**
 * Supplies ScheduleMvpPresenter from SchedulePresenter through ActivityModule.provideScheduleMvpPresenter. No
 * caching happens in this class.
 */
public final class ProvisionFactoryThirtyOne implements Provider<ScheduleMvpPresenter<ScheduleView>> {
    
    public final ActivityModule component;
    
    /**
     * This field is not checked for null at construction, so a null here surfaces as a
     * NullPointerException on the first get().
     */
    public final Provider<SchedulePresenter<ScheduleView>> provider;
    
    public ProvisionFactoryThirtyOne(ActivityModule component, Provider<SchedulePresenter<ScheduleView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactoryThirtyOne create(ActivityModule module, Provider<SchedulePresenter<ScheduleView>> provider) {
        // Equivalent to calling the constructor, and it performs no validation of its arguments.
        return new ProvisionFactoryThirtyOne(module, provider);
    }

    /**
     * Static entry for generated code. A null returned by provideScheduleMvpPresenter throws a
     * NullPointerException.
     */
    public static ScheduleMvpPresenter<ScheduleView> provide(ActivityModule module, SchedulePresenter<ScheduleView> presenter) {
        return Preconditions.checkNotNullFromProvides(module.provideScheduleMvpPresenter(presenter));
    }

    @Override
    public ScheduleMvpPresenter<ScheduleView> get() {
        // The upstream provider is consulted first, so if it throws, provideScheduleMvpPresenter
        // is not called.
        return provide(component, provider.get());
    }
}
