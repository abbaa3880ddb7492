/*
 * Keeps an ActivityModule and a TestTimingsPresenterImpl provider. get() fetches an Impl and
 * passes it through the static provide to provideTestTimingsPresenter, then returns its non-null
 * result.
 */
package app.di2;

import app.mvp.MvpView;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di.TestTimingsPresenter;
import app.di.TestTimingsPresenterImpl;

/**
 * Supplies TestTimingsPresenter with an MvpView type argument from its Impl through
 * ActivityModule.providePresenter118. No instance is stored here.
 */
public final class ProvisionFactoryTwentySix implements Provider<TestTimingsPresenter<MvpView>> {
    
    public final ActivityModule component;
    
    public final Provider<TestTimingsPresenterImpl<MvpView>> provider;
    
    public ProvisionFactoryTwentySix(ActivityModule component, Provider<TestTimingsPresenterImpl<MvpView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactoryTwentySix create(ActivityModule module, Provider<TestTimingsPresenterImpl<MvpView>> presenter) {
        // The second argument is a Provider rather than a presenter, and it is stored unchanged.
        return new ProvisionFactoryTwentySix(module, presenter);
    }

    public static TestTimingsPresenter<MvpView> provide(ActivityModule module, TestTimingsPresenterImpl<MvpView> presenter) {
        // A null from provideTestTimingsPresenter is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideTestTimingsPresenter(presenter));
    }

    @Override
    public TestTimingsPresenter<MvpView> get() {
        // Each call queries the provider and the module again.
        return provide(component, provider.get());
    }
}
