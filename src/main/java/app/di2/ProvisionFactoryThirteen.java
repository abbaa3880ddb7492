/*
 * Maps a TutorsPresenter onto the TutorsMvpPresenter binding via
 * ActivityModule.provideTutorsMvpPresenter. The instance holds only the module and the upstream
 * provider. The static provide does the work and may also be called directly.
 */
package app.di2;

import dagger.internal.Preconditions;
import app.tutor.feemanagement.TutorView;
import app.tutor.feemanagement.TutorsMvpPresenter;
import app.tutor.feemanagement.TutorsPresenter;
import javax.inject.Provider;

public final class ProvisionFactoryThirteen implements Provider<TutorsMvpPresenter<TutorView>> {
    
    public final ActivityModule component;
    
    public final Provider<TutorsPresenter<TutorView>> provider;
    
    public ProvisionFactoryThirteen(ActivityModule component, Provider<TutorsPresenter<TutorView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactoryThirteen create(ActivityModule module, Provider<TutorsPresenter<TutorView>> provider) {
        return new ProvisionFactoryThirteen(module, provider);
    }

    public static TutorsMvpPresenter<TutorView> provide(ActivityModule module, TutorsPresenter<TutorView> presenter) {
        // A null from the module is reported as a NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(module.provideTutorsMvpPresenter(presenter));
    }

    @Override
    public TutorsMvpPresenter<TutorView> get() {
        // The presenter is requested from the upstream provider on every call.
        return provide(component, provider.get());
    }
}
