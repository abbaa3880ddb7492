/*
 * Drives the co-owner screens as the second tutor and checks both what is shown and the stored
 * batch records. The first test adds a co-owner through the Music batch's settings form, reads
 * MUSIC9's coownerIds and the matching user, and then removes the person through a dialog. The
 * second test first seeds the phone's contacts, then picks one through the Art batch's Add faculty
 * option and checks the ART9 record.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Co-owners: the tutor adds a co-owner to a batch from its settings, then removes them; from a
 * batch's overview, "Add faculty", the tutor adds one taken from the phone's contacts.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CoownerJobTest {

  /**
   * Looks up the MUSIC9 batch again on each call, so a call inside an await lambda is evaluated
   * afresh every time the lambda runs.
   */
  private static JsonArray coowners() {
    JsonArray ids = Jobs.stored("batches", "batchCode", "MUSIC9").getAsJsonArray("coownerIds");
    // A batch with no coownerIds key is treated as an empty array rather than null, so size()
    // gives 0 both before any co-owner exists and after the last one is removed.
    return ids == null ? new JsonArray() : ids;
  }

  @Test
  public void tutorAddsAndRemovesACoowner() throws Exception {
    // The second tutor and the helper that opens Music - Class 9 both come from
    // BatchSettingsJobTest.
    Activity home = Jobs.signIn(BatchSettingsJobTest.SECOND_TUTOR);
    Jobs.tab(home, "Batches");
    Activity details = BatchSettingsJobTest.openBatch(home, "Music - Class 9");
    Jobs.click(details.getWindow().getDecorView(), "iv_toolbar_settings");
    Activity settings = Jobs.started(details);
    View root = settings.getWindow().getDecorView();

    Jobs.clickText(root, "Add co-owner");
    Activity add = Jobs.started(settings);
    View form = add.getWindow().getDecorView();
    Jobs.type(form, "et_name", "Neha Kapoor");
    Jobs.type(form, "et_mobile", "9000001820");
    Jobs.click(form, "btn_save");
    // The stored batch is read only after the form has handed back to settings.
    Jobs.returned(settings, add);
    assertEquals(1, coowners().size());
    // The single co-owner id is a tutorId. Resolving it in users and reading user.name ties the
    // stored id to the name typed into the form.
    assertEquals("Neha Kapoor", Jobs.stored("users", "tutorId", coowners().get(0).getAsInt()).getAsJsonObject("user").get("name").getAsString());
    assertTrue(Jobs.await(() -> Jobs.withText(root, "Neha Kapoor") != null));

    Jobs.clickText(root, "Neha Kapoor");
    // Tapping the co-owner's row opens a dialog, and its tv_done leads to the removal that is
    // checked next.
    Jobs.click(Jobs.dialog(), "tv_done");
    // Both the stored list and the visible row are passed as lambdas, so each condition can be
    // evaluated again after the removal lands.
    assertTrue(Jobs.await(() -> coowners().size() == 0));
    assertTrue(Jobs.await(() -> Jobs.withText(root, "Neha Kapoor") == null));
  }

  @Test
  public void tutorAddsAFacultyFromContacts() throws Exception {
    Activity home = Jobs.signIn(BatchSettingsJobTest.SECOND_TUTOR);
    // The contact is seeded before the batch is opened, so the picker can list Ritu Sen later.
    Jobs.contacts("Ritu Sen", "9000001961");
    Jobs.tab(home, "Batches");
    View list = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(list, "Art - Class 9")));
    // The tap goes to the layout_student_list view inside the Art - Class 9 row, which opens that
    // batch's overview.
    Jobs.clickInRow(list, "Art - Class 9", "layout_student_list");
    Activity details = Jobs.started(home);
    View overview = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.view(overview, "btn_add_faculty") != null));
    Jobs.click(overview, "btn_add_faculty");
    // tv_option_2 is the dialog's second choice. The screen it starts is the contact picker
    // checked below.
    Jobs.click(Jobs.dialog(), "tv_option_2");

    Activity picker = Jobs.started(details);
    View root = picker.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(root, "Ritu Sen") != null && Jobs.view(root, "add_button") != null));
    Jobs.clickText(root, "Ritu Sen");
    Jobs.click(root, "add_button");
    JsonObject art = Jobs.stored("batches", "batchCode", "ART9");
    // The ART9 record is looked up once, and both the presence of its coownerIds key and the key's
    // size are tested inside the lambda.
    assertTrue(Jobs.await(() -> art.has("coownerIds") && art.getAsJsonArray("coownerIds").size() == 1));
    assertEquals("Ritu Sen", Jobs.stored("users", "tutorId", art.getAsJsonArray("coownerIds").get(0).getAsInt()).getAsJsonObject("user").get("name").getAsString());
    // The picker closing by itself after the add is part of what the test requires.
    assertTrue(Jobs.await(picker::isFinishing));
  }
}
