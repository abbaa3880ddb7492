package run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The start's jobs, run as StartApp runs them against the backend stand-in and its data file
 * (tutor +91 9000000001, student +91 9000000002, OTP 123456): the launcher opens sign-in, and
 * the number and OTP typed there lead to the home of the user's role, or are refused.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartSignInTest {

  @Test
  public void tutorSignsInToTheTutorHome() throws Exception {
    Activity front = StartApp.run("9000000001", "123456");
    assertEquals("co.valmera.app.ui.tutor.home.HomeActivity", front.getClass().getName());
  }

  @Test
  public void studentSignsInToTheStudentHome() throws Exception {
    Activity front = StartApp.run("9000000002", "123456");
    assertEquals("co.valmera.app.ui.student.home.StudentHomeActivity", front.getClass().getName());
  }

  @Test
  public void emptyNumberStaysOnSignIn() throws Exception {
    // A null OTP skips the OTP step. The empty number is typed and Continue clicked, so the field
    // ends up with its error.
    Activity front = StartApp.run("", null);
    assertEquals("co.valmera.app.ui.common.loginV2.LoginLandingActivity", front.getClass().getName());
    TextView number = (TextView) StartApp.find(front.getWindow().getDecorView(), "et_mobile");
    assertNotNull(number.getError());
  }

  @Test
  public void wrongOtpIsMarkedAndStaysOnTheOtpSheet() throws Exception {
    // A wrong OTP leaves the OTP sheet in front with its error line visible.
    Activity front = StartApp.run("9000000001", "654321");
    assertEquals("co.valmera.app.ui.common.loginV2.LoginBottomSheetActivity", front.getClass().getName());
    View error = StartApp.find(front.getWindow().getDecorView(), "tv_error_info");
    assertTrue(error != null && error.getVisibility() == View.VISIBLE);
  }
}
