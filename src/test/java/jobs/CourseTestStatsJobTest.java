package jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Test stats in a course: the student opens a test they have taken in their formula-sheets
 * course's content and sees their marks, rank, grade and time beside the average.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CourseTestStatsJobTest {

  @Test
  public void studentSeesTheirStatsInATestOfACourse() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Jobs.tab(home, "Store");
    View store = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(store, "Board Exam Formula Sheets")));
    Jobs.clickText(store, "Board Exam Formula Sheets");
    Activity details = Jobs.started(home);
    View detailsView = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(detailsView, "Start learning") != null));
    Jobs.clickText(detailsView, "Start learning");
    Activity content = Jobs.started(details);
    View contentView = content.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.scrollTo(contentView, "Formulas practice test")));

    Jobs.clickText(contentView, "Formulas practice test");
    Activity stats = Jobs.started(content);
    assertTrue(stats instanceof StoreTestStatsActivity);
    View statsView = stats.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(statsView).contains("18.00")));
    String shown = Jobs.texts(statsView);
    assertTrue(shown, shown.contains("Formulas practice test") && shown.contains("/25.00") && shown.contains("B")
        && shown.contains("12m 30s") && shown.contains("15.50") && shown.contains("14m 10s"));
    assertTrue(shown, Jobs.withText(statsView, "2") != null);
  }
}
