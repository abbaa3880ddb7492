/*
 * Opens tests the student has taken from the formula-sheets course's content, reached through
 * statsOf and CourseContentJobTest.formulaSheets. The first test checks the stats screen's figures
 * and that View solution loads the test's HTML page in the CMS web view. The second test checks
 * the attempt count and that Attempt again sets RESULT_OK and opens the instructions screen with
 * the test's name and text.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import co.valmera.app.ui.common.videostore.teststats.StoreTestStatsActivity;
import co.valmera.app.ui.student.cms.instructions.InstructionsActivity;
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Test stats in a course: the student opens a test they have taken in their formula-sheets
 * course's content and sees their marks, rank, grade and time beside the average; its solution
 * opens the test's page, and "Attempt again" opens a native test's instructions.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CourseTestStatsJobTest {

  @Test
  public void studentSeesTheirStatsInATestOfACourse() throws Exception {
    Activity stats = statsOf("Formulas practice test");
    // A test from the course opens StoreTestStatsActivity.
    assertTrue(stats instanceof StoreTestStatsActivity);
    View statsView = stats.getWindow().getDecorView();
    // The stats are awaited on the 18.00 figure. After that, all texts are read once into shown.
    assertTrue(Jobs.await(() -> Jobs.texts(statsView).contains("18.00")));
    String shown = Jobs.texts(statsView);
    // Passing shown as the message prints the whole screen text when a figure is missing.
    assertTrue(shown, shown.contains("Formulas practice test") && shown.contains("/25.00") && shown.contains("B")
        && shown.contains("12m 30s") && shown.contains("15.50") && shown.contains("14m 10s"));
    // The lone 2 is checked with withText rather than contains on the snapshot, where any figure
    // holding the digit 2 would match.
    assertTrue(shown, Jobs.withText(statsView, "2") != null);

    Jobs.clickText(statsView, "View solution");
    Activity solution = Jobs.started(stats);
    assertTrue(solution instanceof CMSWebviewActivity);
    WebView web = (WebView) Jobs.view(solution.getWindow().getDecorView(), "webView");
    // Only the end of the URL is compared, so the check does not depend on the host the path is
    // joined to.
    assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().endsWith("/files/formulas-practice.html"));
  }

  @Test
  public void studentAttemptsACourseTestAgainFromItsStats() throws Exception {
    Activity stats = statsOf("Formulas revision test");
    View statsView = stats.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(statsView).contains("20.00")));
    // The attempt count is taken from the screen, and the snapshot is printed if it fails.
    assertTrue(Jobs.texts(statsView), Jobs.texts(statsView).contains("1 attempt"));
    Jobs.clickText(statsView, "Attempt again");
    // Attempt again sets RESULT_OK on the stats screen, and the instructions screen follows.
    assertEquals(Activity.RESULT_OK, Shadows.shadowOf(stats).getResultCode());
    Activity instructions = Jobs.started(stats);
    assertTrue(instructions instanceof InstructionsActivity);
    View shown = instructions.getWindow().getDecorView();
    // The instructions text is awaited before the title is checked, since it loads after the
    // screen starts.
    assertTrue(Jobs.await(() -> Jobs.withText(shown, "Revise every formula sheet before you start.") != null));
    assertTrue(Jobs.texts(shown), Jobs.withText(shown, "Formulas revision test") != null);
  }

  /** Signed in as the student, opens this test in the formula-sheets course's content (Store, the course, Start learning). */
  private static Activity statsOf(String test) throws Exception {
    // It starts from the content screen built by formulaSheets, then scrolls to the named test and
    // opens it.
    Activity content = CourseContentJobTest.formulaSheets();
    View contentView = content.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.scrollTo(contentView, test)));
    Jobs.clickText(contentView, test);
    return Jobs.started(content);
  }
}
