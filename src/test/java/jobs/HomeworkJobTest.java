/*
 * Drives the homework screens end to end for a tutor and a student, switching between them with
 * Jobs.signInAgain in the middle of a test. homeworkTab opens a batch from the home's batches tab
 * and moves to its HOMEWORK tab, file writes the documents that are later attached, and opened
 * sets up a PDF viewer for the app to hand a file to, then reads back what the viewer would
 * receive. The tests keep the JsonObject that Jobs.stored returns and poll it after later steps,
 * so they depend on the store changing that same object in place. The English batch tests begin
 * from homework the store already holds.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Homework: on a batch's homework tab the tutor writes homework with a worksheet attached (one
 * with no topic is refused) and, from its details, edits it to start now; the student submits an
 * answer file on their homework tab, and the tutor approves the submission from the homework's
 * students; a tutor searches a homework's students by name.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeworkJobTest {

  /**
   * The topic is both typed into the form and used as the key that finds the stored homework, so
   * the two must match.
   */
  private static final String TOPIC = "Exercise 4.2, questions 1-10";

  private static View root(Activity a) {
    return a.getWindow().getDecorView();
  }

  private static Activity homeworkTab(Activity home, boolean tutor) throws Exception {
    // With no batch named, the Maths batch is opened.
    return homeworkTab(home, tutor, "Maths - Class 10 A");
  }

  /** A batch opened from the home's batches tab (the tutor's row opens at its students), on its homework tab. */
  private static Activity homeworkTab(Activity home, boolean tutor, String batchName) throws Exception {
    Jobs.tab(home, "Batches");
    // Every batch name here contains "Class 10", so that text only marks the list as loaded before
    // the chosen row is scrolled to.
    assertTrue(Jobs.await(() -> Jobs.texts(Jobs.page(home)).contains("Class 10")));
    assertTrue(Jobs.scrollTo(Jobs.page(home), batchName));
    // A tutor's batch is opened through the row's layout_student_list, a student's by tapping its
    // name.
    if (tutor) Jobs.clickInRow(Jobs.page(home), batchName, "layout_student_list");
    else Jobs.clickText(Jobs.page(home), batchName);
    Activity batch = Jobs.started(home);
    // The HOMEWORK tab is clicked only once the batch screen has drawn it.
    assertTrue(Jobs.await(() -> Jobs.withText(root(batch), "HOMEWORK") != null));
    Jobs.clickText(root(batch), "HOMEWORK");
    return batch;
  }

  private static File file(String name, String text) throws Exception {
    // Each file gets its own new temporary folder, so two files with the same name never collide;
    // the text is written with the platform's default charset.
    File file = new File(Files.createTempDirectory("picked").toFile(), name);
    Files.write(file.toPath(), text.getBytes());
    return file;
  }

  @Test
  public void homeworkIsSetSubmittedAndApproved() throws Exception {
    // The contents start like a PDF header and are later compared exactly with what the viewer
    // receives.
    File worksheet = file("worksheet.pdf", "%PDF-1.4 Exercise 4.2");
    File answers = file("answers.pdf", "%PDF-1.4 Answers 1-10");

    Activity home = Jobs.signIn(Jobs.TUTOR);
    Activity batch = homeworkTab(home, true);
    // A batch with no homework yet offers it in its empty state.
    assertTrue(Jobs.await(() -> Jobs.view(root(batch), "btn_make_homework") != null));
    Jobs.click(root(batch), "btn_make_homework");
    Activity add = Jobs.started(batch);
    // Done is pressed before any topic is typed, so the form must refuse and show the
    // required-topic message.
    Jobs.click(root(add), "b_done");
    assertTrue(Jobs.await(() -> Jobs.texts(root(add)).contains("Topic name required")));
    Jobs.type(root(add), "et_topic", TOPIC);
    Jobs.click(root(add), "ll_attach");
    // The document option of the attach sheet is chosen before the file is handed to the form.
    Jobs.click(Jobs.dialog(), "ll_doc");
    Jobs.pick(add, worksheet);
    assertTrue(Jobs.await(() -> Jobs.withText(root(add), "worksheet.pdf") != null));
    Jobs.click(root(add), "b_done");
    assertTrue(Jobs.await(() -> Jobs.stored("homework", "topic", TOPIC) != null));
    JsonObject homework = Jobs.stored("homework", "topic", TOPIC);
    // The homework must belong to the Maths batch opened above, stored as batch 301.
    assertEquals(301, homework.get("batchId").getAsInt());
    JsonObject attached = homework.getAsJsonArray("attachments").get(0).getAsJsonObject();
    assertEquals("worksheet.pdf", attached.get("fileName").getAsString());
    // The attachment's URL must point at an uploaded copy, not at the local file.
    assertTrue(attached.get("url").getAsString().contains("/uploads/"));
    Jobs.returned(batch, add);
    assertTrue(Jobs.await(() -> Jobs.withText(root(batch), TOPIC) != null));

    // The form starts homework five minutes on; the tutor edits it to start now.
    Jobs.clickText(root(batch), TOPIC);
    Activity detail = Jobs.started(batch);
    assertTrue(Jobs.await(() -> Jobs.withText(root(detail), "Rohan Mehta") != null));
    assertTrue(Jobs.await(() -> Jobs.texts(root(detail)).contains("worksheet.pdf")));
    Jobs.clickText(root(detail), "Edit");
    Activity edit = Jobs.started(detail);
    assertTrue(Jobs.await(() -> Jobs.view(root(edit), "ll_start_date_time") != null));
    // The start is read from the live stored object before the edit, to be compared with the same
    // object afterwards.
    long before = homework.get("startDate").getAsLong();
    Jobs.click(root(edit), "ll_start_date_time");
    Jobs.clickText(Jobs.dialog(), "OK");
    // The first OK accepts the date picker and the second the time picker, both left at the
    // present, which moves the start before the five-minutes-on value.
    Jobs.clickText(Jobs.dialog(), "OK");
    Jobs.click(root(edit), "b_done");
    // The comparison is strict, so an edit that keeps the old start fails.
    assertTrue(Jobs.await(() -> homework.get("startDate").getAsLong() < before));

    Activity studentHome = Jobs.signInAgain(Jobs.STUDENT);
    Activity studentBatch = homeworkTab(studentHome, false);
    assertTrue(Jobs.await(() -> Jobs.withText(root(studentBatch), TOPIC) != null));
    Jobs.clickText(root(studentBatch), TOPIC);
    Activity mine = Jobs.started(studentBatch);
    assertTrue(Jobs.await(() -> Jobs.texts(root(mine)).contains("worksheet.pdf")));
    // The student receives exactly the bytes the tutor attached.
    assertEquals("%PDF-1.4 Exercise 4.2", opened(mine, "worksheet.pdf"));
    Jobs.click(root(mine), "ll_answers_add");
    Jobs.pick(mine, answers);
    assertTrue(Jobs.await(() -> Jobs.texts(root(mine)).contains("answers.pdf")));
    Jobs.click(root(mine), "b_submit");
    // The submission is found by the homework's id, read as an int from the stored homework.
    assertTrue(Jobs.await(() -> Jobs.stored("homeworkSubmissions", "homeworkId", homework.get("id").getAsInt()) != null));
    JsonObject submission = Jobs.stored("homeworkSubmissions", "homeworkId", homework.get("id").getAsInt());
    assertEquals("submitted", submission.get("status").getAsString());
    assertEquals("answers.pdf", submission.getAsJsonArray("answers").get(0).getAsJsonObject().get("fileName").getAsString());
    assertTrue(Jobs.await(() -> Jobs.texts(root(mine)).contains("Submitted")));

    Activity tutorHome = Jobs.signInAgain(Jobs.TUTOR);
    Activity tutorBatch = homeworkTab(tutorHome, true);
    assertTrue(Jobs.await(() -> Jobs.withText(root(tutorBatch), TOPIC) != null));
    Jobs.clickText(root(tutorBatch), TOPIC);
    Activity review = Jobs.started(tutorBatch);
    // The tutor's list of students for the homework shows the submission's status once it has
    // loaded.
    assertTrue(Jobs.await(() -> Jobs.withText(root(review), "Submitted") != null));
    Jobs.clickText(root(review), "Rohan Mehta");
    Activity submitted = Jobs.started(review);
    assertTrue(Jobs.await(() -> Jobs.texts(root(submitted)).contains("answers.pdf")));
    assertEquals("%PDF-1.4 Answers 1-10", opened(submitted, "answers.pdf"));
    Jobs.click(root(submitted), "tv_approved");
    Jobs.type(root(submitted), "et_remarks", "Well done.");
    Jobs.click(root(submitted), "btn_save_status");
    // The submission object kept earlier is polled until the tutor's approval shows in its status.
    assertTrue(Jobs.await(() -> "approved".equals(submission.get("status").getAsString())));
    assertEquals("Well done.", submission.get("remarks").getAsString());
  }

  @Test
  public void aCancelledDeadlinePickerKeepsTheDeadline() throws Exception {
    Activity batch = englishHomeworks();
    Jobs.click(root(batch), "button_add_homework_header");
    Activity add = Jobs.started(batch);
    Jobs.type(root(add), "et_topic", "Read chapter 5");
    // The deadline's date picker, opened and cancelled, leaves the form's deadline a day on.
    Jobs.click(root(add), "ll_date_time");
    // The date picker is dismissed with Cancel, so nothing in the form should change.
    Jobs.clickText(Jobs.dialog(), "Cancel");
    Jobs.click(root(add), "b_done");
    assertTrue(Jobs.await(() -> Jobs.stored("homework", "topic", "Read chapter 5") != null));
    long deadline = Jobs.stored("homework", "topic", "Read chapter 5").get("submissionDate").getAsLong();
    // 23 hours rather than 24 leaves room for the time spent between filling the form and
    // checking; a deadline exactly one day after the form opened passes.
    assertTrue(deadline > System.currentTimeMillis() + 23 * 60 * 60 * 1000L);
  }

  /** Signed in as the tutor, the English batch's HOMEWORK tab, once its homework shows. */
  private static Activity englishHomeworks() throws Exception {
    Activity batch = homeworkTab(Jobs.signIn(Jobs.TUTOR), true, "English - Class 10 A");
    // Returns only once the stored essay homework is listed, so the caller works on a loaded tab.
    assertTrue(Jobs.await(() -> Jobs.withText(root(batch), "Essay: a day at school") != null));
    return batch;
  }

  /** Taps the attachment on the screen; the app downloads it and opens it in the phone's PDF viewer: its content. */
  static String opened(Activity screen, String name) throws Exception {
    // As on a phone, the public Download folder lies on the external storage (which the app's file provider shares).
    ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    // The component names an activity with no app behind it; registering it with a view filter for
    // application/pdf makes the app's view intent resolve to it instead of failing.
    ComponentName viewer = new ComponentName("com.example.pdfviewer", "com.example.pdfviewer.View");
    IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
    pdf.addCategory(Intent.CATEGORY_DEFAULT);
    pdf.addDataType("application/pdf");
    Shadows.shadowOf(screen.getPackageManager()).addActivityIfNotPresent(viewer);
    Shadows.shadowOf(screen.getPackageManager()).addIntentFilterForActivity(viewer, pdf);
    Jobs.clickText(root(screen), name);
    // peekNextStartedActivity only waits for the intent without taking it, and
    // getNextStartedActivity then takes it.
    assertTrue(Jobs.await(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null));
    Intent view = Shadows.shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    // The content is read through the content resolver from the URI the intent carries, the same
    // way the viewer would read it.
    return new String(screen.getContentResolver().openInputStream(view.getData()).readAllBytes());
  }

  @Test
  public void tutorOpensAHomeworksAttachment() throws Exception {
    File worksheet = file("essay-plan.pdf", "%PDF-1.4 Essay plan");
    Activity batch = englishHomeworks();
    Jobs.click(root(batch), "button_add_homework_header");
    Activity add = Jobs.started(batch);
    Jobs.type(root(add), "et_topic", "Plan your essay");
    Jobs.click(root(add), "ll_attach");
    Jobs.click(Jobs.dialog(), "ll_doc");
    Jobs.pick(add, worksheet);
    // The form must show the picked file's name before saving, or the homework would be stored
    // without it.
    assertTrue(Jobs.await(() -> Jobs.withText(root(add), "essay-plan.pdf") != null));
    Jobs.click(root(add), "b_done");
    assertTrue(Jobs.await(() -> Jobs.stored("homework", "topic", "Plan your essay") != null));
    Jobs.returned(batch, add);
    assertTrue(Jobs.await(() -> Jobs.withText(root(batch), "Plan your essay") != null));
    Jobs.clickText(root(batch), "Plan your essay");
    Activity detail = Jobs.started(batch);
    assertTrue(Jobs.await(() -> Jobs.texts(root(detail)).contains("essay-plan.pdf")));
    // The tutor's detail screen opens the attachment just as the student's does.
    assertEquals("%PDF-1.4 Essay plan", opened(detail, "essay-plan.pdf"));
  }

  @Test
  public void tutorSearchesAHomeworksStudents() throws Exception {
    Activity batch = englishHomeworks();
    Jobs.clickText(root(batch), "Essay: a day at school");
    Activity detail = Jobs.started(batch);
    assertTrue(Jobs.await(() -> Jobs.withText(root(detail), "Meera Iyer") != null));
    assertTrue(Jobs.texts(root(detail)).contains("Rohan Mehta"));

    SearchView search = (SearchView) Jobs.view(root(detail), "search_view");
    // Expanding the search view and setting the query without submitting it checks that the list
    // filters as the text changes.
    search.setIconified(false);
    search.setQuery("priya", false);
    // The filter is polled until Rohan Mehta's row is gone, then Priya Nair must remain and Meera
    // Iyer must be gone too.
    assertTrue(Jobs.await(() -> Jobs.withText(root(detail), "Rohan Mehta") == null));
    assertTrue(Jobs.texts(root(detail)).contains("Priya Nair"));
    assertTrue(!Jobs.texts(root(detail)).contains("Meera Iyer"));
  }
}
