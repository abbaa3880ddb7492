/*
 * Supplies a MultiItemSelectActivity with its presenter. injectMembers pulls a
 * CategoryPresenterContract from the stored provider, and injectPresenter assigns it directly to
 * instance.presenter.
 */
package app.di.videostore;

import co.valmera.app.ui.common.videostore.editCourse.subcategorySelection.MultiItemSelectActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiItemSelectActivity_MembersInjector implements MembersInjector<MultiItemSelectActivity> {
  /**
   * Must run before the activity uses presenter. A repeat call overwrites the field with a new
   * provider result.
   */
  @Override
  public void injectMembers(MultiItemSelectActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MultiItemSelectActivity instance,
      CategoryPresenterContract<CategoryView> presenter) {
    instance.presenter = presenter;
  }

  private final Provider<CategoryPresenterContract<CategoryView>> presenterProvider;

  public MultiItemSelectActivity_MembersInjector(
      Provider<CategoryPresenterContract<CategoryView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
