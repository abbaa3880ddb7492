package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import co.edvin.yaakj.R;

/**
 * Students: the tutor opens a batch with no students, adds two students by hand from its
 * overview (an empty name is refused first), and sees them on the batch's students tab, where a
 * student's row makes them inactive and then active again.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StudentsJobTest {

  @Test
  public void tutorAddsTwoStudentsToABatch() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.tab(home, "Batches");
    View list = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(list, "Science - Class 10 A")));
    Activity details = open(home, list);
    View root = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(root).contains(details.getString(R.string.no_students_added))));

    Jobs.clickText(root, "OVERVIEW");
    Jobs.click(root, "btn_add_students");
    Activity add = Jobs.started(details);
    add(add, "", "9000001931");
    add(add, "Kabir Singh", "9000001931");
    add(add, "Zoya Khan", "9000001932");
    JsonArray ids = Jobs.stored("batches", "batchCode", "SCI10A").getAsJsonArray("studentIds");
    assertEquals(2, ids.size());
    assertEquals("Kabir Singh", Jobs.stored("users", "studentId", ids.get(0).getAsInt()).getAsJsonObject("user").get("name").getAsString());

    // The batch opened again lists both on its students tab.
    View again = open(home, list).getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(again).contains("Kabir Singh") && Jobs.texts(again).contains("Zoya Khan")));

    // Kabir made inactive is offered to be made active on his next tap, which marks him active again.
    JsonPrimitive kabir = new JsonPrimitive(ids.get(0).getAsInt());
    status(again, "Kabir Singh", R.string.make_inactive_in_batch);
    assertTrue(inactive().contains(kabir));
    status(again, "Kabir Singh", R.string.make_active_in_batch);
    assertFalse(inactive().contains(kabir));
  }

  private static JsonArray inactive() {
    JsonArray ids = Jobs.stored("batches", "batchCode", "SCI10A").getAsJsonArray("inactiveIds");
    return ids == null ? new JsonArray() : ids.deepCopy();
  }

  /** Taps the student's row and the sheet's first option, which reads as given, then waits for the list to load again. */
  private static void status(View root, String name, int option) throws Exception {
    Jobs.clickText(root, name);
    View sheet = Jobs.dialog();
    assertEquals(root.getContext().getString(option), Jobs.texts(Jobs.view(sheet, "tv_option_1")).trim());
    JsonArray before = inactive();
    Jobs.click(sheet, "tv_option_1");
    assertTrue(Jobs.await(() -> !inactive().equals(before) && Jobs.dialog(any -> true) == null && Jobs.withText(root, name) != null));
  }

  /** Opens the Science batch from the list on its students tab. */
  private static Activity open(Activity home, View list) throws Exception {
    Jobs.scrollTo(list, "Science - Class 10 A");
    Jobs.clickInRow(list, "Science - Class 10 A", "layout_student_list");
    Activity details = Jobs.started(home);
    View root = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(root, "STUDENTS") != null));
    Jobs.clickText(root, "STUDENTS");
    return details;
  }

  /** Adds a student by hand; an empty name is refused with its message and sends nothing. */
  private static void add(Activity add, String name, String mobile) throws Exception {
    Jobs.clickText(add.getWindow().getDecorView(), "Add manually");
    Activity manual = Jobs.started(add);
    View root = manual.getWindow().getDecorView();
    Jobs.type(root, "etName", name);
    Jobs.type(root, "etNumber", mobile);
    int before = Jobs.stored("batches", "batchCode", "SCI10A").getAsJsonArray("studentIds").size();
    Jobs.click(root, "btnSave");
    if (name.isEmpty()) {
      assertTrue(Jobs.await(() -> Jobs.texts(root).contains(manual.getString(R.string.enter_name_msg))));
      assertFalse(manual.isFinishing());
      assertEquals(before, Jobs.stored("batches", "batchCode", "SCI10A").getAsJsonArray("studentIds").size());
    } else {
      assertTrue(Jobs.await(manual::isFinishing));
      assertEquals(before + 1, Jobs.stored("batches", "batchCode", "SCI10A").getAsJsonArray("studentIds").size());
    }
  }
}
