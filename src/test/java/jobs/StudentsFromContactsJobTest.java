package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import co.edvin.yaakj.R;

/**
 * Adding students from the phone's contacts: from the Art batch's overview the tutor adds
 * students, picks two people from the contacts (which stay listed when the phone turns; adding
 * with none picked is refused first), and both join the batch under their national numbers and
 * show as added.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StudentsFromContactsJobTest {

  /** The names of the Art batch's students, as the stand-in holds them. */
  private static List<String> students() {
    List<String> names = new ArrayList<>();
    for (JsonElement id : Jobs.stored("batches", "batchCode", "ART9").getAsJsonArray("studentIds")) {
      names.add(Jobs.stored("users", "studentId", id.getAsInt()).getAsJsonObject("user").get("name").getAsString());
    }
    return names;
  }

  @Test
  public void tutorAddsTwoContactsToABatch() throws Exception {
    Activity home = Jobs.signIn(BatchSettingsJobTest.SECOND_TUTOR);
    Jobs.contacts("Kavya Menon", "+91 90000 01941", "Rahul Das", "090000 01942", "Sara Thomas", "9000001943");
    Jobs.tab(home, "Batches");
    View list = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(list, "Art - Class 9")));
    Jobs.clickInRow(list, "Art - Class 9", "layout_student_list");
    Activity details = Jobs.started(home);
    View overview = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.view(overview, "btn_add_students") != null));
    Jobs.click(overview, "btn_add_students");
    Activity add = Jobs.started(details);
    Jobs.click(add.getWindow().getDecorView(), "layout_add_from_contacts");

    Activity shown = Jobs.started(add);
    assertTrue(Jobs.await(() -> Jobs.withText(shown.getWindow().getDecorView(), "Kavya Menon") != null));
    // The phone turns: the picker is made again and lists the contacts it had.
    Activity picker = Jobs.turned(shown);
    View root = picker.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(root, "Kavya Menon") != null && Jobs.view(root, "add_button") != null));
    int before = students().size();
    Jobs.click(root, "add_button");
    assertEquals(picker.getString(R.string.select_contacts_first), String.valueOf(ShadowToast.getTextOfLatestToast()));
    assertEquals(before, students().size());

    Jobs.clickText(root, "Kavya Menon");
    Jobs.clickText(root, "Rahul Das");
    Jobs.click(root, "add_button");
    Jobs.returned(add, picker);
    assertTrue(students().contains("Kavya Menon") && students().contains("Rahul Das"));
    assertFalse(students().contains("Sara Thomas"));
    assertEquals("9000001941", mobileOf("Kavya Menon"));
    assertEquals("9000001942", mobileOf("Rahul Das"));
    View added = add.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.scrollTo(added, "Kavya Menon") && Jobs.scrollTo(added, "Rahul Das")));
  }

  private static String mobileOf(String name) {
    for (JsonElement id : Jobs.stored("batches", "batchCode", "ART9").getAsJsonArray("studentIds")) {
      com.google.gson.JsonObject user = Jobs.stored("users", "studentId", id.getAsInt()).getAsJsonObject("user");
      if (name.equals(user.get("name").getAsString())) return user.get("mobile").getAsString();
    }
    return null;
  }
}
