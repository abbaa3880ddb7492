package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.attendance.AttendancePresenter;
import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.ui.tutor.attendance.AttendanceActivity;

/** Attendance: the tutor marks a day's attendance of a batch on the attendance screen. */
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
    JsonArray students = JsonParser.parseString("[{\"studentId\":201,\"isPresent\":1}]").getAsJsonArray();
    ((AttendancePresenter<?>) screen.presenter).markAttendance(301, "2024-08-02", students, false, -1, "Quadratic equations");

    assertTrue(Jobs.await(() -> Jobs.stored("attendance", "attDate", "2024-08-02") != null));
    JsonObject day = Jobs.stored("attendance", "attDate", "2024-08-02");
    assertEquals(301, day.get("batchId").getAsInt());
    assertEquals(students, day.get("students"));
    assertEquals("Quadratic equations", day.get("topicName").getAsString());
  }
}
