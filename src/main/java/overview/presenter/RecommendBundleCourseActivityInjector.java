/*
 * Fills a RecommendBundleCourseActivity's presenter field with a CourseOverviewContract;
 * injectMembers leaves the activity unchanged, so the field is set only through injectPresenter.
 */
package overview.presenter;

import co.valmera.app.ui.common.recommendcourse.RecommendBundleCourseActivity;

import dagger.MembersInjector;

public final class RecommendBundleCourseActivityInjector implements MembersInjector<RecommendBundleCourseActivity> {

  @Override
  public void injectMembers(RecommendBundleCourseActivity instance) {
    // Injection goes through the static method below.
  }

  public static void injectPresenter(RecommendBundleCourseActivity instance,
      CourseOverviewContract<CourseOverviewView> presenter) {
    instance.presenter = presenter;
  }
}
