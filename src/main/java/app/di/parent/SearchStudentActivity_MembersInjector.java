/*
 * Wires a SearchStudentActivity to its presenter. injectMembers obtains a
 * SearchStudentMvpPresenter from the stored provider and injectPresenter writes it straight into
 * instance.presenter.
 */
package app.di.parent;

import co.valmera.app.ui.parent.linkstudent.SearchStudentActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchStudentActivity_MembersInjector implements MembersInjector<SearchStudentActivity> {
  /**
   * Should run before the activity uses presenter. Calling it again replaces the field with a
   * fresh provider result.
   */
  @Override
  public void injectMembers(SearchStudentActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SearchStudentActivity instance,
      SearchStudentMvpPresenter<SearchStudentMvpView> presenter) {
    instance.presenter = presenter;
  }

  private final Provider<SearchStudentMvpPresenter<SearchStudentMvpView>> presenterProvider;

  public SearchStudentActivity_MembersInjector(
      Provider<SearchStudentMvpPresenter<SearchStudentMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
