/*
 * Four tests of the batch details screen. Each signs in, opens a batch from the Batches tab and
 * waits for a batch code such as MATH10A, or for a view, before reading the window's texts. The
 * tutor tests open the batch through the row's student area, two of them through tutorOpens. The
 * student test taps the batch name, and its details screen has no STUDENTS tab.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;


/** Batch details: the tutor and the student open a batch from their batch lists and see its overview (its subjects by name) and tabs. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BatchDetailsJobTest {

  @Test
  public void tutorOpensABatch() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.tab(home, "Batches");
    assertTrue(Jobs.await(() -> Jobs.withText(Jobs.page(home), "Maths - Class 10 A") != null));
    // The row's students opens the batch.
    Jobs.clickText(Jobs.page(home), "1 student");

    Activity details = Jobs.started(home);
    View root = details.getWindow().getDecorView();
    // Waiting on the batch code makes sure the overview has loaded before the texts are taken once
    // and searched.
    assertTrue(Jobs.await(() -> Jobs.texts(root).contains("MATH10A")));
    String shown = Jobs.texts(root);
    assertTrue(shown, shown.contains("Maths - Class 10 A"));
    assertTrue(shown, shown.contains("Algebra, Geometry"));
    assertTrue(shown, shown.contains("Rohan"));
    // Each tab title serves as its own assertion message, so a failure names the missing tab.
    for (String tab : new String[] {"OVERVIEW", "ATTENDANCE", "TESTS", "HOMEWORK", "NOTICES", "STUDY MATERIAL", "LIVE CLASSES"}) {
      assertTrue(tab, shown.contains(tab));
    }
  }

  @Test
  public void theScienceOverviewNamesItsSubjects() throws Exception {
    View root = tutorOpens("Science - Class 10 A");
    assertTrue(Jobs.await(() -> Jobs.texts(root).contains("SCI10A")));
    // The overview's own subjects line, not the toolbar's.
    assertTrue(Jobs.await(() -> Jobs.view(root, "tv_subjects") != null));
    // The subjects line is read from its own view, because a search of all texts could match the
    // toolbar's subjects instead.
    assertEquals("Physics", ((TextView) Jobs.view(root, "tv_subjects")).getText().toString());
  }

  @Test
  public void theEnglishOverviewSumsUpItsStudents() throws Exception {
    View root = tutorOpens("English - Class 10 A");
    // Three first names, then the count of the rest.
    assertTrue(Jobs.await(() -> Jobs.view(root, "tv_student_names") != null && Jobs.texts(Jobs.view(root, "tv_student_names")).contains("Rohan")));
    // Four students give three first names followed by "and 1 others".
    assertEquals("Rohan, Priya, Arjun and 1 others", ((TextView) Jobs.view(root, "tv_student_names")).getText().toString());
  }

  @Test
  public void studentOpensABatch() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Jobs.tab(home, "Batches");
    assertTrue(Jobs.await(() -> Jobs.withText(Jobs.page(home), "Maths - Class 10 A") != null));
    Jobs.clickText(Jobs.page(home), "Maths - Class 10 A");

    Activity details = Jobs.started(home);
    View root = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(root).contains("HOMEWORK")));
    String shown = Jobs.texts(root);
    assertTrue(shown, shown.contains("Maths - Class 10 A"));
    assertTrue(shown, shown.contains("MATH10A"));
    assertTrue(shown, shown.contains("OVERVIEW"));
    // The student's details screen has no STUDENTS tab.
    assertFalse(shown, shown.contains("STUDENTS"));
  }

  /** The tutor's batch, opened from its row in the Batches tab: the details' window. */
  private static View tutorOpens(String batch) throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.tab(home, "Batches");
    // Scrolls to the batch before clicking its student area, since the batch may sit below the
    // first screen.
    assertTrue(Jobs.await(() -> Jobs.scrollTo(Jobs.page(home), batch)));
    Jobs.clickInRow(Jobs.page(home), batch, "layout_student_list");
    return Jobs.started(home).getWindow().getDecorView();
  }
}
