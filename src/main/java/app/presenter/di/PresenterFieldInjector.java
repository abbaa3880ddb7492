package app.presenter.di;

import dagger.MembersInjector;

/**
 * Writes the presenter straight into the fragment's field, which therefore cannot be made private.
 */
public final class PresenterFieldInjector implements MembersInjector<CourseContentFragment> {
  public static void injectPresenter(CourseContentFragment instance,
      ContentPresenter<ContentView2> presenter) {
    instance.presenter6 = presenter;
  }
}
