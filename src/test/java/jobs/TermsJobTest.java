package jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** The organisation's terms: a tutor who has not accepted them reads and accepts them on the home. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TermsJobTest {

  @Test
  public void aNewTutorAcceptsTheTermsOnTheHome() throws Exception {
    Activity home = Jobs.signIn("9000000019");
    assertTrue("the home shows the terms", Jobs.await(() -> Jobs.texts(Jobs.dialog()).contains("Terms for tutors")));
    String terms = Jobs.texts(Jobs.dialog());
    assertTrue(terms.contains("Keep your students' details private."));
    assertTrue("the whole list is read: accepting is possible", Jobs.withText(Jobs.dialog(), "Accept").isEnabled());
    Jobs.clickText(Jobs.dialog(), "Accept");
    assertTrue("the stand-in holds the acceptance",
        Jobs.await(() -> Jobs.stored("users", "tutorId", 119).get("tcAccepted").getAsInt() == 1));
    assertFalse("the terms close", ShadowDialog.getLatestDialog().isShowing());
    assertTrue(home.getWindow().getDecorView().isShown());
  }
}
