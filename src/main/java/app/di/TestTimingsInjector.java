package app.di;

import dagger.MembersInjector;

/**
 * Field injector for the presenter. It only assigns the field and does not attach the view.
 */
public final class TestTimingsInjector implements MembersInjector<TestTimingsFragment> {
    public static void injectPresenter(TestTimingsFragment fragment, TestTimingsPresenter<Object> presenter) {
        fragment.presenter = presenter;
    }
}
