package app.folderdetail.di;

import co.valmera.app.ui.common.freeresources.studymaterial.folderdetail.FolderDetailActivity;

import dagger.MembersInjector;

/**
 * Dagger members injector that sets the activity's presenter field directly, so the field must
 * stay non-private.
 */
public final class FolderDetailActivityInjector implements MembersInjector<FolderDetailActivity> {
  public static void injectPresenter(FolderDetailActivity instance,
      FreeResourcesView<FreeResourcesMvpView> presenter) {
    instance.A2 = presenter;
  }
}
