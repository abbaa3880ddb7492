/*
 * Assigns the test marks presenter to a test stats fragment. injectMembers takes one presenter
 * from the held provider and passes it to injectPresenter, which writes the fragment's presenter21
 * field directly.
 */
package app.test.stats;

import dagger.MembersInjector;

import app.test.marks.StudentTestPerformanceView;
import app.test.marks.TestMarksPresenter;

import javax.inject.Provider;

public final class TestStatsFragmentInjector implements MembersInjector<TestStatsFragment> {
  private final Provider<TestMarksPresenter<StudentTestPerformanceView>> presenterProvider;

  private TestStatsFragmentInjector(
      Provider<TestMarksPresenter<StudentTestPerformanceView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TestStatsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TestStatsFragment instance,
      TestMarksPresenter<StudentTestPerformanceView> presenter) {
    // A direct field write, so presenter21 must stay visible to this package.
    instance.presenter21 = presenter;
  }
}
