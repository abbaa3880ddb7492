/*
 * Reaches the content of the free formula-sheets course as the student, through formulaSheets,
 * which CourseTestStatsJobTest also uses. One test opens the Algebra folder and a document in it.
 * It checks the PDF viewer intent and the courseEvents record written for content 703. The other
 * types a search and clears it at once, then lets the wait pass and requires the full list to
 * remain.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import co.valmera.app.ui.common.pdfview.PdfViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * Course content: the student, who has the free formula-sheets course, opens it from the store,
 * starts learning, opens a folder of its content and a document in it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CourseContentJobTest {

  @Test
  public void studentOpensTheContentOfACourseTheyHave() throws Exception {
    Activity content = formulaSheets();
    View contentView = content.getWindow().getDecorView();
    // Both top-level items must be reachable before either is opened, so the content has fully
    // loaded.
    assertTrue(Jobs.await(() -> Jobs.scrollTo(contentView, "Algebra formulas") && Jobs.scrollTo(contentView, "Trigonometry identities")));

    Jobs.clickText(contentView, "Algebra formulas");
    Activity folder = Jobs.started(content);
    View folderView = folder.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.scrollTo(folderView, "Quadratic equations")));
    // The folder lists only its own items, so the other top-level name is absent.
    assertTrue(!Jobs.texts(folderView).contains("Trigonometry identities"));
    Jobs.clickText(folderView, "Quadratic equations");
    // The document is checked as the intent aimed at PdfViewerActivity, with the file path in
    // PARAM_DOC_URL. It is not driven as a screen.
    Intent viewer = Shadows.shadowOf(folder).getNextStartedActivity();
    assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
    assertEquals("/files/quadratic-equations.pdf", viewer.getStringExtra("PARAM_DOC_URL"));
    // Opening the document also stores a courseEvents entry for content 703 that names course 311.
    assertTrue(Jobs.await(() -> Jobs.stored("courseEvents", "contentId", 703) != null));
    assertEquals(311, Jobs.stored("courseEvents", "contentId", 703).get("courseId").getAsInt());
  }

  /** A search typed and cleared within its half-second wait is not run later: the whole content stays. */
  @Test
  public void clearingTheSearchAtOnceKeepsTheWholeContent() throws Exception {
    Activity content = formulaSheets();
    View contentView = content.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.scrollTo(contentView, "Algebra formulas") && Jobs.scrollTo(contentView, "Trigonometry identities")));

    SearchView search = (SearchView) Jobs.view(contentView, "search_view");
    // The search view is expanded first, then given a query and emptied, with neither call
    // submitting.
    search.setIconified(false);
    search.setQuery("Algebra", false);
    search.setQuery("", false);
    for (int i = 0; i < 2; i++) { // past the wait, then the answer to a search it would have sent
      // Each round sleeps a real second and then runs what the main looper has queued, because the
      // wait is measured in wall-clock time.
      Thread.sleep(1000);
      ShadowLooper.idleMainLooper();
    }
    // Trigonometry identities would have dropped out had the Algebra search run.
    assertTrue(Jobs.scrollTo(contentView, "Trigonometry identities"));
  }

  /** Signed in as the student, the formula-sheets course's content (Store, the course, Start learning). */
  static Activity formulaSheets() throws Exception {
    // This helper is package-private so that the stats tests start from the same content screen.
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Jobs.tab(home, "Store");
    View store = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(store, "Board Exam Formula Sheets")));
    Jobs.clickText(store, "Board Exam Formula Sheets");
    Activity details = Jobs.started(home);
    View detailsView = details.getWindow().getDecorView();
    // Start learning is the action the details screen shows for a course the student already has.
    // It is awaited before the tap.
    assertTrue(Jobs.await(() -> Jobs.withText(detailsView, "Start learning") != null));
    Jobs.clickText(detailsView, "Start learning");
    return Jobs.started(details);
  }
}
