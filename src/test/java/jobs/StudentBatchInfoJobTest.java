/*
 * Covers two flows on a student's batches tab. In the tutor test, the tutor goes from home to the
 * batch list, the batch details, the students tab and a per-student dialog to reach the profile.
 * There the tutor adds the student to a second batch, makes them inactive in it and removes them,
 * and each step is checked against that batch's stored id arrays through ids(). The student test
 * reuses BatchJoinJobTest's account and helpers to send a join request from an empty profile.
 */
package jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * The batches tab of a student's profile: a student in no batch is told so on their profile tab,
 * and asks from there to join a batch by its code; the tutor opens a student's profile from a
 * batch's students tab, adds them to another batch picked in the batch picker, makes them inactive
 * in it, then removes them from it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StudentBatchInfoJobTest {

  /** The data file's student who is in the English batch only. */
  private static final JsonPrimitive PRIYA = new JsonPrimitive(202);

  /**
   * Reads an id array from the stored SCI10A batch. A missing key becomes an empty array, so the
   * contains() checks return false instead of throwing.
   */
  private static JsonArray ids(String key) {
    JsonArray ids = Jobs.stored("batches", "batchCode", "SCI10A").getAsJsonArray(key);
    return ids == null ? new JsonArray() : ids;
  }

  @Test
  public void tutorAddsTheStudentToABatchAndRemovesThem() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.tab(home, "Batches");
    View batches = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(batches, "English - Class 10 A")));
    Jobs.clickInRow(batches, "English - Class 10 A", "layout_student_list");
    Activity details = Jobs.started(home);
    View students = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(students, "STUDENTS") != null));
    Jobs.clickText(students, "STUDENTS");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(students, "Priya Nair")));
    Jobs.clickText(students, "Priya Nair");
    // The third option of the student's dialog opens their profile.
    Jobs.click(Jobs.dialog(), "tv_option_3");
    Activity profile = Jobs.started(details);
    View root = profile.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(root, "English - Class 10 A") != null));

    assertTrue(Jobs.await(() -> Jobs.view(root, "fabUserProfile") != null));
    Jobs.click(root, "fabUserProfile");
    Activity picker = Jobs.started(profile);
    View list = picker.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(list, "Science - Class 10 A") != null));
    Jobs.clickText(list, "Science - Class 10 A");
    Jobs.click(list, "btn_done");
    // The picker's ending is delivered back to the profile through Jobs.returned before the stored
    // studentIds are polled for the student's id.
    Jobs.returned(profile, picker);
    assertTrue(Jobs.await(() -> ids("studentIds").contains(PRIYA)));
    assertTrue(Jobs.await(() -> Jobs.withText(root, "Science - Class 10 A") != null));

    Jobs.clickInRow(root, "Science - Class 10 A", "ivOptions");
    // In the row's options dialog, option 2 followed by done must put the student's id into the
    // batch's inactiveIds.
    Jobs.click(Jobs.dialog(), "tv_option_2");
    Jobs.click(Jobs.dialog(), "tv_done");
    assertTrue(Jobs.await(() -> ids("inactiveIds").contains(PRIYA)));

    Jobs.clickInRow(root, "Science - Class 10 A", "ivOptions");
    // Option 3 followed by done removes the student: the id leaves studentIds and the row
    // disappears, while the English batch row they started in remains.
    Jobs.click(Jobs.dialog(), "tv_option_3");
    Jobs.click(Jobs.dialog(), "tv_done");
    assertTrue(Jobs.await(() -> !ids("studentIds").contains(PRIYA)));
    assertTrue(Jobs.await(() -> Jobs.withText(root, "Science - Class 10 A") == null));
    assertTrue(Jobs.withText(root, "English - Class 10 A") != null);
  }

  @Test
  public void studentAsksToJoinFromTheirProfile() throws Exception {
    // This account from BatchJoinJobTest has no batch, so the profile shows the empty-state text
    // before the join form is used.
    Activity home = Jobs.signIn(BatchJoinJobTest.NEW_STUDENT);
    Jobs.tab(home, "Profile");
    View page = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.texts(page).contains("You aren't added to any batch")));

    BatchJoinJobTest.askToJoin(page, "ENG9A");
    // The request is polled for in the store with code ENG9A and 1815, as
    // BatchJoinJobTest.requested expects. After that, the latest toast must confirm the request by
    // the batch's name.
    assertTrue(Jobs.await(() -> BatchJoinJobTest.requested("ENG9A", 1815)));
    assertTrue(Jobs.await(() -> "Request sent to join English - Class 9 A".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
  }
}
