package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import co.valmera.app.ui.common.edituserprofile.EditUserProfile;
import co.valmera.app.ui.common.userprofile.UserProfileActivity;

/** The profile: the tutor opens their own from the home's profile tab and edits its name on the info tab. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileJobTest {

  @Test
  public void tutorEditsTheProfileNameAndSeesIt() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.tab(home, "Profile");
    Jobs.click(Jobs.page(home), "iv_dp");
    Activity profile = Jobs.started(home);
    assertTrue(profile instanceof UserProfileActivity);
    View root = profile.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(root, "info") != null));
    Jobs.clickText(root, "info");
    assertTrue("the info tab shows the sections", Jobs.await(() -> Jobs.texts(root).contains("Basic details")));
    assertTrue(Jobs.texts(root).contains("asha.rao@example.org"));

    Jobs.click(root, "editLayout");
    Activity edit = Jobs.started(profile);
    assertTrue(edit instanceof EditUserProfile);
    View form = edit.getWindow().getDecorView();
    TextView name = Jobs.withText(form, "Asha Rao");
    name.requestFocus(); // a tap on the field, then typing
    name.setText("");
    Jobs.clickText(form, "Save");
    assertTrue("an empty name is refused with the code's message", Jobs.texts(form).contains("Enter valid name"));
    assertEquals("nothing is sent", "Asha Rao", Jobs.stored("users", "tutorId", 101).getAsJsonObject("user").get("name").getAsString());

    name.setText("Asha R. Rao");
    Jobs.clickText(form, "Save");
    assertTrue("the stand-in keeps the new name", Jobs.await(() -> edit.isFinishing()
        && "Asha R. Rao".equals(Jobs.stored("users", "tutorId", 101).getAsJsonObject("user").get("name").getAsString())));
    try {
      Jobs.returned(profile, edit);
      assertTrue("the profile shows the new name", Jobs.texts(root).contains("Asha R. Rao"));
      assertTrue(Jobs.texts(Jobs.view(root, "userName")).contains("Asha R. Rao"));
    } finally {
      // The stand-in outlives this test: the later tests meet the tutor under the data file's name.
      synchronized (run.StartApp.backend.store) {
        Jobs.stored("users", "tutorId", 101).getAsJsonObject("user").addProperty("name", "Asha Rao");
      }
    }
  }
}
