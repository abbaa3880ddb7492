package app.course;

import app.data.DelegatingApiService;
import dagger.MembersInjector;

/**
 * Sets the two fields a CourseOverviewFragment needs; each method assigns one field only.
 */
public final class TutorFieldInjector implements MembersInjector<CourseOverviewFragment>
{
  public static void injectPresenter(CourseOverviewFragment  fragment, ContentDownloadView<CourseOverviewView>
      presenter) {
      // The presenter goes into presenter2, not a field named presenter.
      fragment.presenter2 = presenter;
  }

  public static void injectDataManager(CourseOverviewFragment  fragment,
      DelegatingApiService dataManager) {

      fragment.dataManager = dataManager;
  }
}
