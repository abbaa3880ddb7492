/*
 * Dagger members injector that takes a presenter from the provider on each injectMembers call and
 * writes it into the fragment's public presenter field, which must be filled before the fragment
 * calls attachView.
 */
package app.di;

import app.mvp.MvpView;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class TestTimingsInjector implements MembersInjector<TestTimingsFragment> {
    private final Provider<TestTimingsPresenter<MvpView>> presenterProvider;

    public TestTimingsInjector(Provider<TestTimingsPresenter<MvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(TestTimingsFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(TestTimingsFragment fragment, TestTimingsPresenter<MvpView> presenter) {
        fragment.presenter = presenter;
    }
}
