/*
 * The tutor marks today's Grammar class, reopens it and saves a remark on one student's mark. The
 * test then follows that student's profile to their month of attendance in the batch, where the
 * remark appears. priyasMark reads the backend's attendance array directly, under the store's
 * lock. openClass serves both the first marking and the reopen; each time it starts a new marking
 * activity from the details screen.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import co.edvin.yaakj.R;

/**
 * A remark on a student's attendance, and the student's month: the tutor marks today's Grammar
 * class of the English batch, opens it again and leaves a remark on Priya's mark (an empty one is
 * refused first); then, from Priya's profile, her attendance in the batch shows the day and the
 * remark.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AttendanceRemarkJobTest {

  /**
   * Computed once when the class loads, in the same yyyy-MM-dd form as the stored attDate.
   */
  private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

  /** Priya's mark on today's Grammar class, as the stand-in holds it, or null. */
  private static JsonObject priyasMark() {
    synchronized (run.StartApp.backend.store) { // the server's threads write it under this lock
      for (JsonElement e : run.StartApp.backend.store.array("attendance")) {
        JsonObject day = e.getAsJsonObject();
        // Both the date and batch id 303 must match, since other batches can hold records for the
        // same day.
        if (!TODAY.equals(day.get("attDate").getAsString()) || day.get("batchId").getAsInt() != 303) continue;
        for (JsonElement mark : day.getAsJsonArray("students")) {
          if (mark.getAsJsonObject().get("studentId").getAsInt() == 202) return mark.getAsJsonObject();
        }
      }
    }
    // Returns null until the record and the student's entry exist, which is what the wait after
    // marking polls for.
    return null;
  }

  /** Opens today's Grammar class from the batch's attendance tab. */
  private static View openClass(Activity details) throws Exception {
    View tabs = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.view(tabs, "rv_events") != null && Jobs.row(Jobs.view(tabs, "rv_events"), "Grammar") != null));
    Jobs.row(Jobs.view(tabs, "rv_events"), "Grammar").performClick();
    View root = Jobs.started(details).getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.scrollTo(root, "Priya Nair")));
    return root;
  }

  @Test
  public void tutorRemarksOnAMarkAndSeesItInTheStudentsMonth() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.tab(home, "Batches");
    View list = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(list, "English - Class 10 A")));
    Jobs.clickInRow(list, "English - Class 10 A", "layout_student_list");
    Activity details = Jobs.started(home);
    View tabs = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(tabs, "ATTENDANCE") != null));
    Jobs.clickText(tabs, "ATTENDANCE");
    // Saving with the default marks writes an entry for every student, which creates today's
    // record.
    Jobs.click(openClass(details), "b_mark_attendance");
    assertTrue(Jobs.await(() -> priyasMark() != null));

    // The class opened again: a tap on Priya's row opens the remark sheet.
    View marked = openClass(details);
    Jobs.clickText(marked, "Priya Nair");
    View sheet = Jobs.dialog();
    // Saving before any remark is typed shows the please_provide_remark toast, and the entry must
    // still lack a remarks key.
    Jobs.click(sheet, "btn_bottom_sheet_save");
    assertEquals(details.getString(R.string.please_provide_remark), String.valueOf(ShadowToast.getTextOfLatestToast()));
    assertFalse(priyasMark().has("remarks"));
    Jobs.type(sheet, "et_remark", "Read chapter 4 again");
    Jobs.click(sheet, "btn_bottom_sheet_save");
    assertTrue(Jobs.await(() -> priyasMark().has("remarks")));
    assertEquals("Read chapter 4 again", priyasMark().get("remarks").getAsString());

    // Priya's profile, her English batch, Attendance: the day, and the remark on it.
    Jobs.clickText(tabs, "STUDENTS");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(tabs, "Priya Nair")));
    Jobs.clickText(tabs, "Priya Nair");
    // The student's sheet offers several options; the third one starts the profile activity from
    // the details screen.
    Jobs.click(Jobs.dialog(), "tv_option_3");
    Activity profile = Jobs.started(details);
    View batches = profile.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(batches, "English - Class 10 A") != null));
    // In the profile, the batch row's options menu and its first option open that batch's month of
    // attendance.
    Jobs.clickInRow(batches, "English - Class 10 A", "ivOptions");
    Jobs.click(Jobs.dialog(), "tv_option_1");
    View month = Jobs.started(profile).getWindow().getDecorView();
    boolean listed = Jobs.await(() -> Jobs.view(month, "rv_attendance") != null && Jobs.row(Jobs.view(month, "rv_attendance"), "Present") != null);
    // The page's texts serve as the failure message, so a missing list reports what was on screen.
    assertTrue(Jobs.texts(month), listed);
    Jobs.row(Jobs.view(month, "rv_attendance"), "Present").performClick();
    // The day's dialog shows the remark after the "Remark: " prefix.
    assertTrue(Jobs.await(() -> Jobs.texts(Jobs.dialog()).contains("Remark: Read chapter 4 again")));
  }
}
