/*
 * Signs a student in, opens the Profile tab's performance list and checks that one test's row
 * shows both the score pair and the batch the test belongs to. The performance entry and the row
 * are awaited before use, because the page can fill in after the tab is shown.
 */
package jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A profile's performance tab: the student sees the tests they have marks in, with their marks. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfilePerformanceJobTest {

  @Test
  public void studentSeesTheirMarkedTestsOnTheirProfile() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Jobs.tab(home, "Profile");
    View root = Jobs.page(home); // the timetable's page beside it lists the day's tests too
    assertTrue(Jobs.await(() -> Jobs.withText(root, "performance") != null));
    Jobs.clickText(root, "performance");
    // scrollTo is polled until the row can be brought into view, so the row lookup below finds a
    // view that exists.
    assertTrue(Jobs.await(() -> Jobs.scrollTo(root, "Algebra quiz")));
    String row = Jobs.texts(Jobs.row(root, "Algebra quiz"));
    // The row's whole text is the failure message, so a mismatch reports what the row actually
    // held; the score pair and the batch name must both appear.
    assertTrue(row, row.contains("8.00/10.00") && row.contains("Maths - Class 10 A"));
  }
}
