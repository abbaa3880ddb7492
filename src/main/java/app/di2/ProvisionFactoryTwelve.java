/*
 * Holds an ActivityModule and a TestMarksPresenterImpl provider. On each get() it passes an Impl
 * from that provider to provideTestMarksPresenter and returns the result as the TestMarksPresenter
 * binding for StudentTestPerformanceView.
 */
package app.di2;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.test.marks.StudentTestPerformanceView;
import testmarks.TestMarksPresenterImpl;
import app.test.marks.TestMarksPresenter;

/**
 * Binds TestMarksPresenter by passing a TestMarksPresenterImpl to
 * ActivityModule.providePresenter105. Note the argument and result types are the reverse of the
 * usual Impl-to-interface direction.
 */
public final class ProvisionFactoryTwelve implements Provider<TestMarksPresenter<StudentTestPerformanceView>> {
    
    public final ActivityModule component;
    
    public final Provider<TestMarksPresenterImpl<StudentTestPerformanceView>> provider;
    
    public ProvisionFactoryTwelve(ActivityModule component, Provider<TestMarksPresenterImpl<StudentTestPerformanceView>> provider) {
        this.component = component;
        this.provider = provider;
    }

    public static ProvisionFactoryTwelve create(ActivityModule module, Provider<TestMarksPresenterImpl<StudentTestPerformanceView>> provider) {
        return new ProvisionFactoryTwelve(module, provider);
    }

    public static TestMarksPresenter<StudentTestPerformanceView> provide(ActivityModule module, TestMarksPresenterImpl<StudentTestPerformanceView> presenter) {
        // A null from provideTestMarksPresenter is turned into a NullPointerException by
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideTestMarksPresenter(presenter));
    }

    @Override
    public TestMarksPresenter<StudentTestPerformanceView> get() {
        // Each call asks the upstream provider again and then the module, and no value is kept
        // between calls.
        return provide(component, provider.get());
    }
}
