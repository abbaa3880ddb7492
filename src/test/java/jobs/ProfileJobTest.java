/*
 * Four independent profile flows, each signing in afresh through Jobs. Each one changes records in
 * the backend's store, which outlives a single test, so the name and photo flows put the seeded
 * values back under the store's lock when they end. The bank edit sits behind an OTP sheet, so the
 * test gives the installed package a signature and moves the main looper's clock while it waits
 * for the sheet's countdown. The parent removal confirms the link is gone by reading the parent
 * record's children.
 */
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
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import co.valmera.app.ui.common.edituserprofile.EditUserProfile;
import co.valmera.app.ui.common.userprofile.UserProfileActivity;

/**
 * The profile: the tutor opens their own from the home's profile tab and edits its name on the info tab;
 * on a student's profile the tutor removes one of the student's parents.
 */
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
    // Waits for both the form to finish and the store to change, so the profile seen after the
    // return has the saved name to show.
    assertTrue("the stand-in keeps the new name", Jobs.await(() -> edit.isFinishing()
        && "Asha R. Rao".equals(Jobs.stored("users", "tutorId", 101).getAsJsonObject("user").get("name").getAsString())));
    // The restore runs in finally, so a failing check on the profile still leaves the record as
    // seeded.
    try {
      Jobs.returned(profile, edit);
      assertTrue("the profile shows the new name", Jobs.texts(root).contains("Asha R. Rao"));
      assertTrue(Jobs.texts(Jobs.view(root, "userName")).contains("Asha R. Rao"));
    } finally {
      // The stand-in outlives this test: the later tests meet the tutor under the data file's name.
      synchronized (run.StartApp.backend.store) {
        // The write is made inside the same lock the server's threads use, so it cannot interleave
        // with theirs.
        Jobs.stored("users", "tutorId", 101).getAsJsonObject("user").addProperty("name", "Asha Rao");
      }
    }
  }

  @Test
  public void tutorUpdatesTheBankAccountAfterTheOtp() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    // The app as installed is signed; the OTP sheet names the device by the signature's hash.
    org.robolectric.Shadows.shadowOf(home.getPackageManager()).getInternalMutablePackageInfo(home.getPackageName()).signatures =
        new android.content.pm.Signature[]{new android.content.pm.Signature(new byte[]{1, 2, 3, 4})};
    Jobs.tab(home, "Profile");
    Jobs.click(Jobs.page(home), "iv_dp");
    Activity profile = Jobs.started(home);
    View root = profile.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(root, "info") != null));
    Jobs.clickText(root, "info");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(root, "Bank Details")));
    Jobs.clickText(root, "Bank Details");
    // Lets the opened section settle before its edit control is looked up in the same row.
    Jobs.settle(profile);
    Jobs.clickInRow(root, "Bank Details", "editLayout");

    View otp = Jobs.dialog();
    // Each poll advances the main looper by one second, so the countdown text appears without any
    // real waiting.
    assertTrue("the OTP sheet asks for the code sent to the tutor's mobile", Jobs.await(() -> {
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the resend countdown starts once the code is sent
      return Jobs.texts(otp).contains("Resend code in");
    }));
    // Verify is tapped after the code is typed; the edit form opening is what shows the code was
    // accepted.
    Jobs.type(otp, "et_enter_otp", "123456");
    Jobs.click(otp, "ll_verify_otp");
    Activity edit = Jobs.started(profile);
    assertTrue("the verified tutor edits the bank details", edit instanceof EditUserProfile);
    View form = edit.getWindow().getDecorView();
    // The field is found by its current value, so this lookup fails if the stored account number
    // differs.
    TextView account = Jobs.withText(form, "1234567890");
    account.requestFocus();
    account.setText("9876543210");
    Jobs.clickText(form, "Save");
    assertTrue("the stand-in keeps the new account number", Jobs.await(() -> "9876543210".equals(
        Jobs.stored("users", "tutorId", 101).getAsJsonObject("bankDetails").get("accountNumber").getAsString())));
    Jobs.returned(profile, edit);
    assertTrue("the info tab shows it", Jobs.await(() -> Jobs.scrollTo(root, "9876543210")));
  }

  @Test
  public void studentViewsAndDeletesTheProfilePhoto() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    // The photo url is saved before anything changes, both to compare with the viewer's extra and
    // to restore it at the end.
    String photo = Jobs.stored("users", "studentId", 201).getAsJsonObject("user").get("imageUrl").getAsString();
    Jobs.tab(home, "Profile");
    View page = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.texts(page).contains("Rohan Mehta")));
    Jobs.click(page, "profilePicture");
    Activity viewer = Jobs.started(home);
    // Checks the url carried in the viewer's intent under USER_PROFILE_IMAGE, not any loaded
    // image.
    assertEquals("the photo opens full size", photo, viewer.getIntent().getStringExtra("USER_PROFILE_IMAGE"));

    Jobs.click(page, "ediProfilePicture");
    Jobs.clickText(Jobs.dialog(), "Delete photo");
    // Passes only while the field is present and empty; a removed field would make get return null
    // and the lambda throw.
    assertTrue("the stand-in removes the photo", Jobs.await(() ->
        "".equals(Jobs.stored("users", "studentId", 201).getAsJsonObject("user").get("imageUrl").getAsString())));
    assertEquals("Profile image removed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    synchronized (run.StartApp.backend.store) { // the later tests meet the data file's photo
      Jobs.stored("users", "studentId", 201).getAsJsonObject("user").addProperty("imageUrl", photo);
    }
  }

  @Test
  public void tutorRemovesAStudentsParent() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.tab(home, "Batches");
    View list = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(list, "Maths - Class 10 A")));
    Jobs.clickInRow(list, "Maths - Class 10 A", "layout_student_list");
    Activity details = Jobs.started(home);
    View students = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(students, "STUDENTS") != null));
    Jobs.clickText(students, "STUDENTS");
    assertTrue(Jobs.await(() -> Jobs.view(students, "rv_students") != null && Jobs.scrollTo(Jobs.view(students, "rv_students"), "Rohan Mehta")));
    Jobs.clickText(Jobs.view(students, "rv_students"), "Rohan Mehta");
    // The third option of the student's dialog opens the profile, as in the other profile flows.
    Jobs.click(Jobs.dialog(), "tv_option_3");
    Activity profile = Jobs.started(details);
    View root = profile.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(root, "info") != null));
    Jobs.clickText(root, "info");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(root, "Parent details")));
    Jobs.clickText(root, "Parent details");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(root, "Sunil Mehta")));

    Jobs.clickText(root, "Sunil Mehta");
    // The parent row's second option asks for removal, and the confirmation sheet's done button
    // carries it out.
    Jobs.click(Jobs.dialog(), "tv_option_2");
    Jobs.click(Jobs.dialog(), "tv_done");
    // The parent record must still exist, since getAsJsonArray is called on it; only its
    // serialized children lose the student's id.
    assertTrue(Jobs.await(() -> !Jobs.stored("users", "parentId", 231).getAsJsonArray("children").toString().contains("\"studentId\":201")));
    // The section header must stay while the parent's name disappears, so an emptied section is
    // still rendered.
    assertTrue(Jobs.await(() -> Jobs.withText(root, "Sunil Mehta") == null && Jobs.texts(root).contains("Parent details")));
  }
}
