/*
 * Dagger members injector for CourseOverviewFragment. injectMembers takes one value from each of
 * its two providers and sets the fragment's presenter2 field first and its dataManager field
 * second. The coupon presenter has its own static setter that callers invoke separately.
 */
package app.course;

import app.data.DelegatingApiService;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class TutorFieldInjector implements MembersInjector<CourseOverviewFragment>
{
  private final Provider<ContentDownloadView<CourseOverviewView>> presenterProvider;

  private final Provider<DelegatingApiService> dataManagerProvider;

  public TutorFieldInjector(Provider<ContentDownloadView<CourseOverviewView>> presenterProvider, Provider<DelegatingApiService> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(CourseOverviewFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Assigns the fragment's couponPresenter field from a value the caller already holds.
   * injectMembers does not call this method.
   */
  public static void injectCouponPresenter(CourseOverviewFragment fragment,
      coupon2.CouponPresenter<coupon2.CouponView> couponPresenter) {
      fragment.couponPresenter = couponPresenter;
  }

  public static void injectPresenter(CourseOverviewFragment  fragment, ContentDownloadView<CourseOverviewView>
      presenter) {
      fragment.presenter2 = presenter;
  }

  public static void injectDataManager(CourseOverviewFragment  fragment,
      DelegatingApiService dataManager) {

      fragment.dataManager = dataManager;
  }
}
