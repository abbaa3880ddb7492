package app.test.marks;

import dagger.MembersInjector;

/**
 * Dagger member injector that assigns the fragment's presenter field directly.
 */
public final class TestMarksFragmentInjector implements MembersInjector<TestMarksFragment> {
  public static void injectPresenter(TestMarksFragment instance,
      TestMarksPresenter<StudentTestPerformanceView> presenter) {
    instance.presenter = presenter;
  }
}
