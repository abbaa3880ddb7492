/*
 * Fills the presenter field of FolderDetailActivity: injectMembers pulls one presenter from the
 * provider given to the constructor and passes it to injectPresenter, which assigns it to the
 * activity's A2 field.
 */
package app.folderdetail.di;

import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class FolderDetailActivityInjector implements MembersInjector<FolderDetailActivity> {
  private final Provider<FreeResourcesView<FreeResourcesMvpView>> presenterProvider;

  public FolderDetailActivityInjector(Provider<FreeResourcesView<FreeResourcesMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FolderDetailActivity instance) {
    // Calls get() on every injection, so whether activities share a presenter depends on how the
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FolderDetailActivity instance,
      FreeResourcesView<FreeResourcesMvpView> presenter) {
    instance.A2 = presenter;
  }
}
