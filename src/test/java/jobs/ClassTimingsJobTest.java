/*
 * Follows a tutor from the batch list into a batch's details, its class timings and the add form,
 * then sets an 18:00 to 19:00 class and saves it. The stored class must carry batch 302, today's
 * weekday number from Calendar, the preselected subject and the end time. The test then switches
 * home to the timetable tab, taps a date cell and expects the class listed under the batch's name.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Class timings: from a batch's overview the tutor opens its class timings and adds a class on
 * today's weekday (the batch's one subject and teacher are picked already); the timetable then
 * shows it today.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ClassTimingsJobTest {

  @Test
  public void tutorAddsAClassAndSeesItOnTheTimetable() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.tab(home, "Batches");
    View list = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(list, "Science - Class 10 A")));
    // The row's layout_student_list area is the click target that opens the batch details.
    Jobs.clickInRow(list, "Science - Class 10 A", "layout_student_list");
    Activity details = Jobs.started(home);
    View root = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(root, "OVERVIEW") != null));
    Jobs.clickText(root, "OVERVIEW");
    Jobs.click(root, "btn_edit_timing");

    Activity timings = Jobs.started(details);
    Jobs.click(timings.getWindow().getDecorView(), "fab_add_batch_time");
    Activity add = Jobs.started(timings);
    View form = add.getWindow().getDecorView();
    // The form is filled only once its subject and teacher have loaded as preselected values.
    assertTrue(Jobs.await(() -> Jobs.texts(form).contains("Physics") && Jobs.texts(form).contains("Asha Rao")));
    Jobs.click(form, "ll_start_time");
    Jobs.pickTime(18, 0);
    Jobs.click(form, "ll_select_end_time");
    Jobs.pickTime(19, 0);
    Jobs.click(form, "b_done");

    // The class is found by its start time with seconds; the end picked as 19:00 must be stored as
    // 19:00:00.
    assertTrue(Jobs.await(() -> Jobs.stored("classes", "start", "18:00:00") != null));
    JsonObject added = Jobs.stored("classes", "start", "18:00:00");
    assertEquals(302, added.get("batchId").getAsInt());
    // Calendar's DAY_OF_WEEK numbering runs from Sunday 1 to Saturday 7, so the stored day must
    // use the same scale.
    assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_WEEK), added.get("day").getAsInt());
    assertEquals("Physics", added.get("subjectName").getAsString());
    assertEquals("19:00:00", added.get("end").getAsString());

    // Today's timetable, loaded again with a tap on today, lists it.
    Jobs.tab(home, "Timetable");
    View timetable = Jobs.page(home);
    androidx.recyclerview.widget.RecyclerView days = (androidx.recyclerview.widget.RecyclerView) Jobs.view(timetable, "rv_date_select");
    // Position 30 is scrolled into view and the main looper idled so its view holder exists before
    // the click; without that, findViewHolderForAdapterPosition could return null.
    days.scrollToPosition(30);
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    days.findViewHolderForAdapterPosition(30).itemView.performClick();
    assertTrue(Jobs.await(() -> Jobs.scrollTo(timetable, "Physics")));
    assertTrue(Jobs.texts(Jobs.row(Jobs.view(timetable, "rv_timetable"), "Physics")).contains("Science - Class 10 A"));
  }
}
