/*
 * Exposes a TestStatsPresenterImpl as a TestStatsPresenter for TestStatsView. get obtains the
 * implementation from the stored provider and passes it, with the stored module, to provide.
 * provide calls provideTestStatsPresenter and rejects null.
 */
package di;

import app.di2.ActivityModule;
import javax.inject.Provider;

import ui.teststats.TestStatsPresenter;
import ui.teststats.TestStatsPresenterImpl;
import ui.teststats.TestStatsView;

import dagger.internal.Preconditions;

public final class ProvideTestStatsPresenterFactory implements Provider<TestStatsPresenter<TestStatsView>> {
    public final ActivityModule module;

    public final Provider<TestStatsPresenterImpl<TestStatsView>> provider;

    public ProvideTestStatsPresenterFactory(ActivityModule module,
                                   Provider<TestStatsPresenterImpl<TestStatsView>> provider) {
        this.module = module;
        this.provider = provider;

    }

    public static ProvideTestStatsPresenterFactory create(ActivityModule
                                                            module,
                                                    Provider<TestStatsPresenterImpl<TestStatsView>> provider) {
        return new ProvideTestStatsPresenterFactory(module, provider);
    }

    /**
     * Static, so it can be called with an already built presenter and no factory. A null module
     * result throws NullPointerException.
     */
    public static TestStatsPresenter<TestStatsView> provide(ActivityModule module,
                                                                   TestStatsPresenterImpl
                                                                           <TestStatsView> presenter) {
        return Preconditions.checkNotNullFromProvides(module
                .provideTestStatsPresenter(presenter));
    }
    
    @Override
    public TestStatsPresenter<TestStatsView> get() {
        // The provider lookup runs before the module call, on every invocation.
        return provide(module, provider.get());
    }
}
