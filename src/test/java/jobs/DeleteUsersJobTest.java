/*
 * Drives the delete-users screen end to end: the tutor signs in, opens the screen from the home
 * drawer, waits for the students and parents to be listed, selects one student and confirms the
 * delete dialog. The test then checks two things. The backend store no longer holds that student's
 * row, and the list has refreshed without them.
 */
package jobs;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The tutor deletes a student from the institute's users, from the home's drawer. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeleteUsersJobTest {

  @Test
  public void tutorDeletesAStudent() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.drawer(home, "Delete users");
    Activity users = Jobs.started(home);
    View root = users.getWindow().getDecorView();
    // Both names are waited for with await, because the list may still be empty when the screen
    // starts.
    assertTrue("the students and parents are listed", Jobs.await(() -> Jobs.scrollTo(root, "Sunil Mehta")
        && Jobs.scrollTo(root, "Tara Singh")));

    Jobs.clickText(root, "Tara Singh");
    // The row is selected first, then the delete control is clicked by its id name. The confirming
    // dialog only appears after that click.
    Jobs.click(root, "llDeleteUsers");
    Jobs.clickText(Jobs.dialog(), "Delete");
    // The store is polled, so the delete request can finish before it is read. The final
    // assertNull checks it again once the list has caught up.
    assertTrue("the stand-in deletes the student", Jobs.await(() -> Jobs.stored("users", "studentId", 251) == null));
    assertTrue("the list no longer shows them", Jobs.await(() -> Jobs.scrollTo(root, "Rohan Mehta")
        && !Jobs.scrollTo(root, "Tara Singh")));
    assertNull(Jobs.stored("users", "studentId", 251));
  }
}
