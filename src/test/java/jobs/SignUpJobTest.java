/*
 * Signs in with a number that has no account, which must land on the sign-up screen. The test
 * submits once with no name to check the refusal, then types a name, submits again and follows two
 * started activities to the student home. userWithMobile() scans the stored users for the number,
 * so the test can tell whether anything was saved.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import run.StartApp;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import co.valmera.app.ui.common.signup.SignUpActivityV2;
import co.valmera.app.ui.student.home.StudentHomeActivity;

/** A number with no account signs up from the splash's sign-in and lands on its home. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignUpJobTest {

  private static JsonObject userWithMobile(String mobile) {
    // Holds the store's monitor for the whole scan. Returns the first user whose mobile matches,
    // or null when none does; entries without a mobile are skipped.
    synchronized (StartApp.backend.store) {
      for (JsonElement e : StartApp.backend.store.array("users")) {
        JsonObject user = e.getAsJsonObject().getAsJsonObject("user");
        if (user.has("mobile") && mobile.equals(user.get("mobile").getAsString())) return user;
      }
    }
    return null;
  }

  @Test
  public void aNewNumberSignsUpAndLandsOnItsHome() throws Exception {
    Activity signUp = Jobs.signIn("9000000099");
    assertTrue(signUp instanceof SignUpActivityV2);
    View root = signUp.getWindow().getDecorView();

    Jobs.clickText(root, "By student");
    // The error is read through String.valueOf, so a missing error fails as the text "null"
    // instead of throwing.
    assertEquals("an empty name is refused with the code's message", "Enter valid name",
        String.valueOf(((TextView) Jobs.view(root, "et_name")).getError()));
    assertNull("nothing is sent", userWithMobile("9000000099"));

    Jobs.type(root, "et_name", "Nisha Verma");
    Jobs.clickText(root, "By student");
    // Sign-up first starts an intermediate activity, which then starts the home, so both hops are
    // awaited.
    Activity home = Jobs.started(Jobs.started(signUp));
    assertTrue(home instanceof StudentHomeActivity);
    // The stored name, read after the home appears, shows that the second submit created the user
    // that the first one did not.
    assertEquals("the stand-in holds the new student", "Nisha Verma", userWithMobile("9000000099").get("name").getAsString());
    Jobs.tab(home, "Profile");
    assertTrue("the home is the new student's", Jobs.await(() -> Jobs.texts(Jobs.page(home)).contains("Nisha Verma")));
  }
}
