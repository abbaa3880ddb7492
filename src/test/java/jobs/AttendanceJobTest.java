package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.attendance2.AttendanceFragment;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.ui.tutor.attendance.AttendanceActivity;

/** Attendance: the tutor marks a day's attendance of a batch (its students listed present) on the attendance screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AttendanceJobTest {

  @Test
  public void tutorMarksABatchsAttendance() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    // As the batch's attendance tab starts it.
    BatchList batch = new Gson().fromJson("{\"batchId\":301,\"batchCode\":\"MATH10A\",\"name\":\"Maths - Class 10 A\"}", BatchList.class);
    AttendanceActivity screen = Jobs.open(AttendanceActivity.class, new Intent(home, AttendanceActivity.class)
        .putExtra("PARAM_NO_EVENT_ATTENDANCE", true)
        .putExtra("PARAM_DATE", "2024-08-02")
        .putExtra("param_batch_details", batch)
        .putExtra("PARAM_CAN_TAKE_ATTENDANCE", true));
    AttendanceFragment list = (AttendanceFragment) screen.getSupportFragmentManager().getFragments().get(0);
    assertTrue("the batch's students are listed", Jobs.await(list::hasItems));
    Jobs.view(screen.getWindow().getDecorView(), "b_mark_attendance").performClick();

    assertTrue(Jobs.await(() -> Jobs.stored("attendance", "attDate", "2024-08-02") != null));
    JsonObject day = Jobs.stored("attendance", "attDate", "2024-08-02");
    assertEquals(301, day.get("batchId").getAsInt());
    assertEquals(1, day.getAsJsonArray("students").size());
    JsonObject rohan = day.getAsJsonArray("students").get(0).getAsJsonObject();
    assertEquals(201, rohan.get("studentId").getAsInt());
    assertEquals(1, rohan.get("isPresent").getAsInt());
  }
}
