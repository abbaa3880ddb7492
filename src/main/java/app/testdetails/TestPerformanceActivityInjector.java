/*
 * Dagger members injector that fills a TestPerformanceActivity's presenter field with a presenter
 * taken from the supplied provider.
 */
package app.testdetails;

import co.valmera.app.ui.tutor.testdetails.TestPerformanceActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestPerformanceActivityInjector implements MembersInjector<TestPerformanceActivity> {
    private final Provider<TestMarksView<TestPerformanceView>> presenterProvider;

    public TestPerformanceActivityInjector(Provider<TestMarksView<TestPerformanceView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(TestPerformanceActivity testPerformanceActivity) {
        // Each injection asks the provider again; whether that yields a new or a shared presenter
        // depends on how the provider is bound.
        injectPresenter(testPerformanceActivity, presenterProvider.get());
    }

    public static void injectPresenter(TestPerformanceActivity testPerformanceActivity, TestMarksView<TestPerformanceView> presenter) {
        testPerformanceActivity.presenter = presenter;
    }
}
