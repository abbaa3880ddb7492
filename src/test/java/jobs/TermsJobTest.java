/*
 * Signs in as a tutor account that has not yet accepted the terms. It checks that the home opens a
 * dialog with the terms and that its Accept button is enabled. Tapping Accept must write
 * tcAccepted = 1 on the stored user with tutorId 119 and close the dialog, while the home window
 * stays shown.
 */
package jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The organisation's terms: a tutor who has not accepted them reads and accepts them on the home. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TermsJobTest {

  @Test
  public void aNewTutorAcceptsTheTermsOnTheHome() throws Exception {
    Activity home = Jobs.signIn("9000000019");
    assertTrue("the home shows the terms", Jobs.await(() -> Jobs.texts(Jobs.dialog()).contains("Terms for tutors")));
    // The dialog's window is kept in a variable so the later check can see that this same window
    // stops being shown.
    android.view.View window = Jobs.dialog();
    String terms = Jobs.texts(window);
    assertTrue(terms.contains("Keep your students' details private."));
    assertTrue("the whole list is read: accepting is possible", Jobs.withText(Jobs.dialog(), "Accept").isEnabled());
    Jobs.clickText(Jobs.dialog(), "Accept");
    assertTrue("the stand-in holds the acceptance",
        Jobs.await(() -> Jobs.stored("users", "tutorId", 119).get("tcAccepted").getAsInt() == 1));
    assertTrue("the terms close", Jobs.await(() -> !window.isShown()));
    assertTrue(home.getWindow().getDecorView().isShown());
  }
}
