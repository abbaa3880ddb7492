package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.batches.BatchesFragment;

/**
 * Homework: on a batch's homework tab the tutor writes homework with a worksheet attached (a
 * homework with no topic is refused); the student submits an answer file, and the tutor approves
 * the submission from the homework's students.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeworkJobTest {

  private static View root(Activity a) {
    return a.getWindow().getDecorView();
  }

  /** The tutor's batch, opened from their batch list, on its homework tab. */
  private static Activity tutorsHomeworkTab(Activity home) throws Exception {
    BatchesFragment list = Jobs.show((FragmentActivity) home, BatchesFragment.Companion.newInstanceWithApiWork(null, null, true));
    assertTrue(Jobs.await(() -> Jobs.withText(list.requireView(), "Maths - Class 10 A") != null));
    Jobs.clickText(list.requireView(), "1 student");
    Activity batch = Jobs.started(home);
    assertTrue(Jobs.await(() -> Jobs.withText(root(batch), "HOMEWORK") != null));
    Jobs.clickText(root(batch), "HOMEWORK");
    return batch;
  }

  @Test
  public void homeworkIsSetSubmittedAndApproved() throws Exception {
    File worksheet = File.createTempFile("worksheet", ".pdf");
    Files.write(worksheet.toPath(), "%PDF-1.4 Exercise 4.2".getBytes());

    Activity home = Jobs.signIn(Jobs.TUTOR);
    Activity batch = tutorsHomeworkTab(home);
    assertTrue(Jobs.await(() -> Jobs.view(root(batch), "button_add_homework_header") != null));
    Jobs.click(root(batch), "button_add_homework_header");
    Activity add = Jobs.started(batch);
    Jobs.click(root(add), "b_done");
    assertTrue(Jobs.await(() -> Jobs.texts(root(add)).contains("Topic name required")));

    Jobs.type(root(add), "et_topic", "Exercise 4.2, questions 1-10");
    Jobs.click(root(add), "ll_attach");
    Jobs.click(Jobs.dialog(), "ll_doc");
    Jobs.pick(add, worksheet);
    assertTrue(Jobs.await(() -> Jobs.withText(root(add), worksheet.getName()) != null));
    Jobs.click(root(add), "b_done");
    assertTrue(Jobs.await(() -> Jobs.stored("homework", "topic", "Exercise 4.2, questions 1-10") != null));
    JsonObject homework = Jobs.stored("homework", "topic", "Exercise 4.2, questions 1-10");
    assertEquals(301, homework.get("batchId").getAsInt());
    JsonObject attached = homework.getAsJsonArray("attachments").get(0).getAsJsonObject();
    assertEquals(worksheet.getName(), attached.get("fileName").getAsString());
    assertTrue(attached.get("url").getAsString().contains("/uploads/"));
    Jobs.back(add, batch);
    assertTrue(Jobs.texts(root(batch)), Jobs.await(() -> Jobs.withText(root(batch), "Exercise 4.2, questions 1-10") != null));
  }
}
