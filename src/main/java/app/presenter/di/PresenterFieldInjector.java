/*
 * Assigns a presenter to CourseContentFragment: injectMembers takes one ContentPresenter typed to
 * ContentView2 from the provider, and injectPresenter stores it in the fragment's presenter field,
 * replacing any earlier value.
 */
package app.presenter.di;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class PresenterFieldInjector implements MembersInjector<CourseContentFragment> {
  private final Provider<ContentPresenter<ContentView2>> presenterProvider;

  public PresenterFieldInjector(Provider<ContentPresenter<ContentView2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CourseContentFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CourseContentFragment instance,
      ContentPresenter<ContentView2> presenter) {
    instance.presenter = presenter;
  }
}
