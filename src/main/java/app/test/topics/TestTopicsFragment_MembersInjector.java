/*
 * Sets the fragment's public presenter field from a provider: injectMembers asks the provider for
 * a presenter on each call and passes it to injectPresenter, which does the plain field
 * assignment.
 */
package app.test.topics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestTopicsFragment_MembersInjector implements MembersInjector<TestTopicsFragment> {
  private final Provider<TestTopicsMvpPresenter<TestTopicsMvpView>> presenterProvider;

  public TestTopicsFragment_MembersInjector(
      Provider<TestTopicsMvpPresenter<TestTopicsMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TestTopicsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TestTopicsFragment instance,
      TestTopicsMvpPresenter<TestTopicsMvpView> presenter) {
    instance.presenter = presenter;
  }
}
