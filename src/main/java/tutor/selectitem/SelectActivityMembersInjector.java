/*
 * Dependency-injection members injector that sets the presenter field of a SelectActivity from a
 * Provider.
 */
package tutor.selectitem;

import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectActivityMembersInjector implements MembersInjector<SelectActivity> {
  private final Provider<SelectItemView<SelectItemMvpView>> mPresenterProvider;

  public SelectActivityMembersInjector(Provider<SelectItemView<SelectItemMvpView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectActivity instance) {
    // Each injection asks the provider for a presenter and writes it to the instance field.
    injectPresenter(instance, mPresenterProvider.get());
  }

  public static void injectPresenter(SelectActivity instance,
      SelectItemView<SelectItemMvpView> presenter) {
    instance.presenter = presenter;
  }
}
