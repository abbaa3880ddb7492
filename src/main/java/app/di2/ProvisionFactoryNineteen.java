/*
 * Delivers the TestMarksView binding by giving a TestPerformancePresenter to
 * ActivityModule.provideTestMarksView. get() draws the presenter from the upstream provider each
 * time and routes it through the static provide, which enforces a non-null result.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.testdetails.TestMarksView;
import app.testdetails.TestPerformancePresenter;
import app.testdetails.TestPerformanceView;

public final class ProvisionFactoryNineteen implements Provider<TestMarksView<TestPerformanceView>> {
    
    public final ActivityModule component;
    
    public final Provider<TestPerformancePresenter<TestPerformanceView>> provider;
    
    public ProvisionFactoryNineteen(ActivityModule component, Provider<TestPerformancePresenter<TestPerformanceView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactoryNineteen create(ActivityModule module, Provider<TestPerformancePresenter<TestPerformanceView>> provider) {
        return new ProvisionFactoryNineteen(module, provider);
    }

    public static TestMarksView<TestPerformanceView> provide(ActivityModule module, TestPerformancePresenter<TestPerformanceView> presenter) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideTestMarksView(presenter));
    }

    @Override
    public TestMarksView<TestPerformanceView> get() {
        // The constructor does not check its arguments, so a null provider fails here at
        // provider.get().
        return provide(component, provider.get());
    }
}
