/*
 * Fills the presenter field of a RecommendReceiptActivity. injectMembers asks presenterProvider
 * for a value on each call and passes it to injectPresenter, which assigns it directly to the
 * activity's presenter field.
 */
package app.recommend2;

import co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class RecommendReceiptMembersInjector implements MembersInjector<RecommendReceiptActivity> {
  private final Provider<RecommendUsersView<RecommendUsersViewContract>> presenterProvider;

  public RecommendReceiptMembersInjector(Provider<RecommendUsersView<RecommendUsersViewContract>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RecommendReceiptActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so an already-built presenter can be assigned without any Provider.
   */
  public static void injectPresenter(RecommendReceiptActivity instance,
      RecommendUsersView<RecommendUsersViewContract> presenter) {
    instance.presenter = presenter;
  }
}
