/*
 * Sets the presenter field of a DynamicScreenActivity. injectMembers asks the stored provider for
 * a PresenterContract and assigns it through injectPresenter, which writes instance.presenter
 * directly.
 */
package app.di.dynamic;

import app.mvp.MvpView;
import co.valmera.app.ui.common.dynamicscreen.DynamicScreenActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicScreenActivity_MembersInjector implements MembersInjector<DynamicScreenActivity> {
  /**
   * Must run before the activity reads presenter. Each call overwrites the field with whatever the
   * provider returns.
   */
  @Override
  public void injectMembers(DynamicScreenActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DynamicScreenActivity instance,
      PresenterContract<MvpView> presenter) {
    instance.presenter = presenter;
  }

  private final Provider<PresenterContract<MvpView>> presenterProvider;

  public DynamicScreenActivity_MembersInjector(
      Provider<PresenterContract<MvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
