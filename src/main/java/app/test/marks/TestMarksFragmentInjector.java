/*
 * Dagger members injector for TestMarksFragment. Each injectMembers call takes one presenter from
 * the provider and assigns it to the fragment's public presenter field through the static
 * injectPresenter.
 */
package app.test.marks;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class TestMarksFragmentInjector implements MembersInjector<TestMarksFragment> {
  private final Provider<TestMarksPresenter<StudentTestPerformanceView>> presenterProvider;

  public TestMarksFragmentInjector(Provider<TestMarksPresenter<StudentTestPerformanceView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TestMarksFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TestMarksFragment instance,
      TestMarksPresenter<StudentTestPerformanceView> presenter) {
    instance.presenter = presenter;
  }
}
