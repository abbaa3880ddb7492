package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;


/**
 * Attendance: on a batch's attendance tab the tutor opens today's class, marks one of its two
 * students absent and saves; the tab then shows the class marked, and the batch's overview today's
 * marks.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AttendanceJobTest {

  @Test
  public void tutorMarksTodaysClass() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.tab(home, "Batches");
    View list = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(list, "English - Class 10 A")));
    Activity details = open(home, list, null);
    View tab = Jobs.view(details.getWindow().getDecorView(), "rv_events");
    Jobs.row(tab, "Grammar").performClick();

    Activity screen = Jobs.started(details);
    View root = screen.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.scrollTo(root, "Meera Iyer")));
    Jobs.click(Jobs.row(root, "Meera Iyer"), "radio_button_absent");
    Jobs.click(Jobs.row(root, "Meera Iyer"), "radio_button_absent"); // tapped again, she stays absent
    Jobs.click(root, "b_mark_attendance");

    String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    // AttendanceFeedbackJobTest may have marked this class before, everyone present: the new marks replace those.
    assertTrue(Jobs.await(() -> {
      for (com.google.gson.JsonElement e : Jobs.stored("attendance", "attDate", today).getAsJsonArray("students")) {
        if (e.getAsJsonObject().get("studentId").getAsInt() == 204) return e.getAsJsonObject().get("isPresent").getAsInt() == 0;
      }
      return false;
    }));
    JsonObject day = Jobs.stored("attendance", "attDate", today);
    assertEquals(303, day.get("batchId").getAsInt());
    assertEquals(4, day.getAsJsonArray("students").size());
    for (com.google.gson.JsonElement e : day.getAsJsonArray("students")) {
      JsonObject mark = e.getAsJsonObject();
      assertEquals(mark.get("studentId").getAsInt() == 204 ? 0 : 1, mark.get("isPresent").getAsInt());
    }

    // The batch opened again reads today's marks on its overview and shows the class marked.
    Activity again = open(home, list, "3 Present, 1 Absent");
    assertTrue(Jobs.await(() -> Jobs.texts(Jobs.view(again.getWindow().getDecorView(), "rv_events")).contains("3/4")));
  }

  /**
   * Opens the English batch from the list on its attendance tab, once today's class shows there;
   * its overview first reads this attendance line, when one is given, with its button "Update".
   */
  private static Activity open(Activity home, View list, String attendance) throws Exception {
    Jobs.scrollTo(list, "English - Class 10 A");
    Jobs.clickInRow(list, "English - Class 10 A", "layout_student_list");
    Activity details = Jobs.started(home);
    View root = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(root, "ATTENDANCE") != null));
    if (attendance != null) {
      assertTrue(Jobs.await(() -> Jobs.withText(root, attendance) != null));
      assertEquals("Update", ((TextView) Jobs.view(root, "btn_mark_attendance")).getText().toString());
    }
    Jobs.clickText(root, "ATTENDANCE");
    assertTrue(Jobs.await(() -> Jobs.view(root, "rv_events") != null && Jobs.row(Jobs.view(root, "rv_events"), "Grammar") != null));
    return details;
  }
}
