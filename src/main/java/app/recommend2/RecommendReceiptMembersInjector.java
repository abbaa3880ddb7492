package app.recommend2;

import co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity;

import dagger.MembersInjector;

/**
 * Assigns the presenter field directly, so the field must stay non-private.
 */
public final class RecommendReceiptMembersInjector implements MembersInjector<RecommendReceiptActivity> {
  public static void injectPresenter(RecommendReceiptActivity instance,
      RecommendUsersView<RecommendUsersViewContract> presenter) {
    instance.presenter = presenter;
  }
}
