package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.batch3.HomeworkCreateUpdateFragment;
import co.valmera.app.data.model.homework.AssignmentDetail;
import co.valmera.app.ui.tutor.batchdetails.homework.createupdate.create.AddHomeworkActivity;

/** Homework: the tutor fills in the homework form for a batch and saves it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeworkJobTest {

  @Test
  public void tutorCreatesHomework() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    // As the batch's homework tab starts it.
    AddHomeworkActivity screen = Jobs.open(AddHomeworkActivity.class, new Intent(home, AddHomeworkActivity.class)
        .putExtra("PARAM_BATCH_ID", 301)
        .putExtra("PARAM_BATCH_CODE", "MATH10A")
        .putExtra("PARAM_BATCH_NAME", "Maths - Class 10 A")
        .putExtra("PARAM_TOTAL_STU", 1));
    // What the form hands its screen on Save: topic, dates, all students.
    AssignmentDetail detail = new AssignmentDetail();
    detail.setTopic("Exercise 4.2, questions 1-10");
    detail.setStartDate(System.currentTimeMillis());
    detail.setSubmissionDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2));
    detail.setAllSelected(1);
    detail.setSendSms(0);
    detail.setNotifyAfterDeadline(0);
    detail.setLateSubmission(0);
    ((HomeworkCreateUpdateFragment.OnHomeworkSaveListener) screen).onHomeworkSubmitted(detail);

    assertTrue(Jobs.await(() -> Jobs.stored("homework", "topic", "Exercise 4.2, questions 1-10") != null));
    JsonObject homework = Jobs.stored("homework", "topic", "Exercise 4.2, questions 1-10");
    assertEquals(301, homework.get("batchId").getAsInt());
    assertEquals(detail.getSubmissionDate(), homework.get("submissionDate").getAsLong());
  }
}
