/*
 * Drives the join flow for a student who belongs to no batch: it signs in, opens the batches tab
 * and waits for the join button. It then calls askToJoin twice, first with a code no batch has and
 * then with a known one. requested reads the stored batch record to confirm that the second
 * attempt reached the data.
 */
package jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * Joining a batch: a student without batches asks to join one by its code from the batches tab;
 * a code no batch has is refused with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BatchJoinJobTest {

  /** The data file's student who is in no batch. */
  static final String NEW_STUDENT = "9000001814";

  /** Asks to join with this code in the batch code dialog, as the student types and confirms it. */
  static void askToJoin(View screen, String code) {
    // Jobs.dialog() is called again after typing, so the Ok click goes to whatever dialog is
    // current at that moment; the code must be typed before Ok is clicked.
    Jobs.clickText(screen, "Request to join");
    Jobs.typeIn(Jobs.dialog(), code);
    Jobs.clickText(Jobs.dialog(), "Ok");
  }

  /** Whether the batch holds a request of this student. */
  static boolean requested(String batchCode, int studentId) {
    JsonObject batch = Jobs.stored("batches", "batchCode", batchCode);
    // A batch with no requests key counts as not requested instead of failing on a missing array.
    // The id is wrapped as a JSON number because contains compares elements, so a string with the
    // same digits would not match.
    return batch.has("requests") && batch.getAsJsonArray("requests").contains(new JsonPrimitive(studentId));
  }

  @Test
  public void studentAsksToJoinABatchByItsCode() throws Exception {
    Activity home = Jobs.signIn(NEW_STUDENT);
    Jobs.tab(home, "Batches");
    View page = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.withText(page, "Request to join") != null));

    askToJoin(page, "NOPE42");
    View root = home.getWindow().getDecorView();
    // The refusal is accepted either as text in the window or as the latest toast. The expected
    // message shows the code in lower case although NOPE42 was typed.
    assertTrue(Jobs.await(() -> Jobs.texts(root).contains("No batch has the code nope42")
        || "No batch has the code nope42".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

    askToJoin(page, "MUSIC9");
    // Both checks poll: the id 1815 must reach the stored MUSIC9 batch's requests, and the toast
    // must name the batch.
    assertTrue(Jobs.await(() -> requested("MUSIC9", 1815)));
    assertTrue(Jobs.await(() -> "Request sent to join Music - Class 9".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
  }
}
