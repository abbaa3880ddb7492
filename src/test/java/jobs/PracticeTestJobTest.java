/*
 * Creates a practice test on a batch's TESTS tab from a question paper picked as a file. A small
 * file with a PDF header is written to a fresh temporary folder and handed to the form through
 * Jobs.pick. The first submit, with no question count, must raise a toast and store nothing; after
 * 20 is typed, the backend's tests store must hold the new test, named after the file without its
 * extension, with its marks and its uploaded attachment.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import co.edvin.yaakj.R;

/**
 * A practice test: on the second tutor's Sanskrit batch's TESTS tab the tutor picks the practice
 * type on the new test's form and sets its question paper (a PDF and the number of questions; none
 * refused first), which is uploaded; the practice test lists on the tab.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PracticeTestJobTest {

  private static final String BATCH = "Sanskrit - Class 9 A";

  @Test
  public void tutorSetsAPracticeTestFromItsQuestionPaper() throws Exception {
    // A new temporary directory on each run lets the file name stay fixed without clashing with
    // earlier runs.
    File paper = new File(Files.createTempDirectory("picked").toFile(), "shloka_paper.pdf");
    // Only the leading bytes mark it as a PDF; the rest is plain text.
    Files.write(paper.toPath(), "%PDF-1.4 Shlokas 1-20".getBytes());

    Activity home = Jobs.signIn(BatchSettingsJobTest.SECOND_TUTOR);
    Jobs.tab(home, "Batches");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(Jobs.page(home), BATCH)));
    Jobs.clickInRow(Jobs.page(home), BATCH, "layout_student_list");
    Activity details = Jobs.started(home);
    View batch = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(batch, "TESTS") != null));
    Jobs.clickText(batch, "TESTS");
    assertTrue(Jobs.await(() -> Jobs.view(batch, "btn_add_test") != null));
    Jobs.click(batch, "btn_add_test");
    Activity create = Jobs.started(details);
    View form = create.getWindow().getDecorView();
    Jobs.click(form, "practiceTest");
    Jobs.click(form, "b_done");

    // The question paper: its upload choices open at once.
    Jobs.click(Jobs.dialog(), "upload_pdfs");
    Jobs.pick(create, paper);
    assertTrue(Jobs.await(() -> Jobs.withText(form, "shloka_paper.pdf") != null));
    Jobs.click(form, "b_done");
    // The refusal is a toast, read through Robolectric's toast shadow rather than from the form's
    // views.
    assertEquals(create.getString(R.string.please_fill_no_of_questions), ShadowToast.getTextOfLatestToast());
    assertNull(Jobs.stored("tests", "testName", "shloka_paper"));
    Jobs.type(form, "noOfQue", "20");
    Jobs.click(form, "b_done");
    assertTrue(Jobs.await(() -> Jobs.stored("tests", "testName", "shloka_paper") != null));
    JsonObject test = Jobs.stored("tests", "testName", "shloka_paper");
    assertEquals(300, test.get("batchId").getAsInt());
    assertEquals(20, test.get("totalQuestions").getAsInt());
    // The stored marks agree with each other: 20 questions at 4.0 each give the 80.0 maximum, and
    // a wrong answer carries 1.0.
    assertEquals(4.0, test.get("correctMarks").getAsDouble(), 0);
    assertEquals(1.0, test.get("incorrectMarks").getAsDouble(), 0);
    assertEquals(80.0, test.get("maxMarks").getAsDouble(), 0);
    JsonObject file = test.getAsJsonArray("attachments").get(0).getAsJsonObject();
    assertEquals("shloka_paper.pdf", file.get("fileName").getAsString());
    // The attachment points into the backend's uploads path, showing the file was uploaded rather
    // than referenced by a local path.
    assertTrue(file.get("attachment").getAsString().contains("/uploads/"));

    Jobs.returned(details, create);
    // The tab lists the new test under the same extension-less name.
    assertTrue(Jobs.await(() -> Jobs.withText(batch, "shloka_paper") != null));
  }
}
