/*
 * Walks the second tutor from the batch list to a student's profile, adds a parent through the
 * add-parent form and the contacts picker, then edits that parent. The phone's contacts are seeded
 * through Jobs.contacts before any screen that reads them opens. Each save is confirmed twice: in
 * the backend's users store through parentOfAnika, and on the profile's info tab by scrolling to
 * the saved name.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import co.edvin.yaakj.R;

/**
 * A student's parent: on the profile of a student with no parent (opened from the Art batch's
 * students tab) the tutor adds a parent taken from the phone's contacts (an empty name is
 * refused first), sees them on the info tab, then edits the parent's name.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ParentJobTest {

  /** The parent record with this name, whose children hold the Art batch's Anika Bose, or null. */
  private static JsonObject parentOfAnika(String name) {
    synchronized (run.StartApp.backend.store) { // the server's threads write it under this lock
      for (JsonElement e : run.StartApp.backend.store.array("users")) {
        JsonObject record = e.getAsJsonObject();
        // Only records with a children array count as parents; a name match alone is not enough,
        // since that name could belong to a parent of another student.
        if (!record.has("children") || !name.equals(record.getAsJsonObject("user").get("name").getAsString())) continue;
        for (JsonElement child : record.getAsJsonArray("children")) {
          // A child entry matches on its studentId; other child entries are skipped, and the first
          // matching record wins.
          if (child.getAsJsonObject().get("studentId").getAsInt() == 263) return record;
        }
      }
    }
    // Null while the save has not reached the store, which keeps the await calls below polling.
    return null;
  }

  @Test
  public void tutorAddsAParentFromContactsAndEditsThem() throws Exception {
    Activity home = Jobs.signIn(BatchSettingsJobTest.SECOND_TUTOR);
    // Seeded before the form opens, so the picker finds this contact.
    Jobs.contacts("Ramesh Bose", "+91 90000 01951");
    Jobs.tab(home, "Batches");
    View list = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(list, "Art - Class 9")));
    Jobs.clickInRow(list, "Art - Class 9", "layout_student_list");
    Activity details = Jobs.started(home);
    View students = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(students, "STUDENTS") != null));
    Jobs.clickText(students, "STUDENTS");
    // The overview above names the batch's students too: Anika is picked from the students' list.
    assertTrue(Jobs.await(() -> Jobs.view(students, "rv_students") != null && Jobs.scrollTo(Jobs.view(students, "rv_students"), "Anika Bose")));
    Jobs.clickText(Jobs.view(students, "rv_students"), "Anika Bose");
    // The student's row opens an options dialog, and its third option leads to the profile.
    Jobs.click(Jobs.dialog(), "tv_option_3");
    Activity profile = Jobs.started(details);
    View root = profile.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(root, "info") != null));
    Jobs.clickText(root, "info");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(root, "Parent details")));

    Jobs.clickInRow(root, "Parent details", "iv_add");
    Activity form = Jobs.started(profile);
    View fields = form.getWindow().getDecorView();
    // Saved empty first: the name message must show and the form must stay open.
    Jobs.click(fields, "btnSave");
    assertTrue(Jobs.await(() -> Jobs.texts(fields).contains(form.getString(R.string.enter_name_msg))));
    assertFalse(form.isFinishing());

    Jobs.click(fields, "llAddFromContacts");
    Activity contacts = Jobs.started(form);
    View picker = contacts.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(picker, "Ramesh Bose") != null && Jobs.view(picker, "add_button") != null));
    Jobs.clickText(picker, "Ramesh Bose");
    Jobs.click(picker, "add_button");
    Jobs.returned(form, contacts);
    assertEquals("Ramesh Bose", ((TextView) Jobs.view(fields, "etName")).getText().toString());
    // The picked number arrives with its country prefix and spaces removed, leaving ten digits.
    assertEquals("9000001951", ((TextView) Jobs.view(fields, "etNumber")).getText().toString());
    Jobs.click(fields, "btnSave");
    Jobs.returned(profile, form);
    assertTrue(Jobs.await(() -> parentOfAnika("Ramesh Bose") != null));
    // The stored parent keeps the same mobile that the form showed.
    assertEquals("9000001951", parentOfAnika("Ramesh Bose").getAsJsonObject("user").get("mobile").getAsString());
    assertTrue(Jobs.await(() -> Jobs.scrollTo(root, "Ramesh Bose")));

    // The parent's row offers to edit them; the new name is kept and shown.
    Jobs.clickText(root, "Ramesh Bose");
    // The first option of the parent row's dialog opens the edit form, filled with the saved name.
    Jobs.click(Jobs.dialog(), "tv_option_1");
    Activity edit = Jobs.started(profile);
    View editFields = edit.getWindow().getDecorView();
    assertEquals("Ramesh Bose", ((TextView) Jobs.view(editFields, "etName")).getText().toString());
    Jobs.type(editFields, "etName", "Ramesh K Bose");
    Jobs.click(editFields, "btnSave");
    Jobs.returned(profile, edit);
    assertTrue(Jobs.await(() -> parentOfAnika("Ramesh K Bose") != null));
    assertTrue(Jobs.await(() -> Jobs.scrollTo(root, "Ramesh K Bose")));
  }
}
