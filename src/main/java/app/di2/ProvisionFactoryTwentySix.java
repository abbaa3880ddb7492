package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di.TestTimingsPresenter;
import app.di.TestTimingsPresenterImpl;

/**
 * Supplies TestTimingsPresenter with an Object type argument from its Impl through
 * ActivityModule.providePresenter118. No instance is stored here.
 */
public final class ProvisionFactoryTwentySix implements Provider<TestTimingsPresenter<Object>> {
    
    public final ActivityModule component;
    
    public final Provider<TestTimingsPresenterImpl<Object>> provider;
    
    public ProvisionFactoryTwentySix(ActivityModule component, Provider<TestTimingsPresenterImpl<Object>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactoryTwentySix create(ActivityModule module, Provider<TestTimingsPresenterImpl<Object>> presenter) {
        return new ProvisionFactoryTwentySix(module, presenter);
    }

    /**
     * Static entry point. A null returned by providePresenter118 throws a NullPointerException.
     */
    public static TestTimingsPresenter<Object> provide(ActivityModule module, TestTimingsPresenterImpl<Object> presenter) {
        return Preconditions.checkNotNullFromProvides(module.provideTestTimingsPresenter(presenter));
    }

    @Override
    public TestTimingsPresenter<Object> get() {
        // The provider is asked every time; its scope decides sharing.
        return provide(component, provider.get());
    }
}
