/*
 * Dagger members injector that sets PermissionFragment.presenter: injectMembers takes one value
 * from the provider per call and writes it through injectPresenter.
 */
package app.mvp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionFragment_MembersInjector implements MembersInjector<PermissionFragment> {
  private final Provider<ViewModelFactory> presenterProvider;

  public PermissionFragment_MembersInjector(Provider<ViewModelFactory> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PermissionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PermissionFragment instance, ViewModelFactory presenter) {
    instance.presenter = presenter;
  }
}
