/*
 * Supplies a CreditsPresenter for CreditsView by routing a CreditsPresenterImpl from the stored
 * provider into the module's provideCreditsPresenter. get does the lookup and delegates to the
 * static provide, which adds a non-null check on the module's answer.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import app.qualatro.CreditsPresenter;
import app.qualatro.CreditsPresenterImpl;
import app.qualatro.CreditsView;

import dagger.internal.Preconditions;

public final class ProvideCreditsPresenterFactory implements Provider<CreditsPresenter<CreditsView>> {
    public final ActivityModule module;

    /**
     * Queried once per get call. Its own scope decides whether the same implementation instance is
     * returned each time.
     */
    public final Provider<CreditsPresenterImpl<CreditsView>> provider;

    public ProvideCreditsPresenterFactory(ActivityModule module,
                                   Provider<CreditsPresenterImpl<CreditsView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    public static ProvideCreditsPresenterFactory create(ActivityModule
                                                            module,
                                                    Provider<CreditsPresenterImpl<CreditsView>> provider) {
        return new ProvideCreditsPresenterFactory(module, provider);
    }

    public static CreditsPresenter<CreditsView> provide(ActivityModule module,
                                                                   CreditsPresenterImpl
                                                                           <CreditsView> presenter) {
        // A null from provideCreditsPresenter raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module
                .provideCreditsPresenter(presenter));
    }
    
    @Override
    public CreditsPresenter<CreditsView> get() {
        return provide(module, provider.get());
    }
}
