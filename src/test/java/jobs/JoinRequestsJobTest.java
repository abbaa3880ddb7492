/*
 * Drives a tutor through a batch's join requests end to end: sign in, open the batch from the
 * Batches tab, open its requests, accept one student and reject the other, then reopen the batch.
 * After each choice the test waits on the backend's stored batch record, the student id moved into
 * studentIds or dropped from requests, and on the list losing that row. Reopening goes through
 * returned, then the home's list again, and the students tab must list the accepted student.
 */
package jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import co.edvin.yaakj.R;

/**
 * Join requests: the Art batch's overview tells its tutor two students asked to join; the tutor
 * opens the requests, accepts one and rejects the other, and the accepted student is then on the
 * batch's students tab.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class JoinRequestsJobTest {

  /**
   * Read fresh on each call so a check inside await sees the latest write; a missing record or
   * array throws, which await counts as not yet.
   */
  private static JsonArray ids(String key) {
    return Jobs.stored("batches", "batchCode", "ART9").getAsJsonArray(key);
  }

  @Test
  public void tutorAcceptsOneRequestAndRejectsAnother() throws Exception {
    Activity home = Jobs.signIn(BatchSettingsJobTest.SECOND_TUTOR);
    Jobs.tab(home, "Batches");
    View list = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(list, "Art - Class 9")));
    // The row is opened through its layout_student_list child, not its title.
    Jobs.clickInRow(list, "Art - Class 9", "layout_student_list");
    Activity details = Jobs.started(home);
    View overview = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.view(overview, "tv_join_request") != null));
    Jobs.click(overview, "tv_join_request");

    Activity requests = Jobs.started(details);
    View root = requests.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(root, "Ishaan Verma") != null && Jobs.withText(root, "Dev Malhotra") != null));
    Jobs.clickText(root, "Ishaan Verma");
    // tv_option_1 is the choice that moves the id into studentIds, as the checks after it show.
    Jobs.click(Jobs.dialog(), "tv_option_1");
    assertTrue(Jobs.await(() -> ids("studentIds").contains(new JsonPrimitive(261))));
    // Checked only once studentIds holds the id, so the record has already been written.
    assertFalse(ids("requests").contains(new JsonPrimitive(261)));
    assertTrue(Jobs.await(() -> Jobs.withText(root, "Ishaan Verma") == null && Jobs.withText(root, "Dev Malhotra") != null));

    Jobs.clickText(root, "Dev Malhotra");
    // tv_option_2 drops the id from requests without adding it to studentIds.
    Jobs.click(Jobs.dialog(), "tv_option_2");
    assertTrue(Jobs.await(() -> !ids("requests").contains(new JsonPrimitive(262))));
    assertFalse(ids("studentIds").contains(new JsonPrimitive(262)));
    // With both answered, the screen shows the app's no_join_requests text.
    assertTrue(Jobs.await(() -> Jobs.texts(root).contains(requests.getString(R.string.no_join_requests))));

    // The batch opened again lists the accepted student on its students tab.
    requests.onBackPressed();
    // Hands the request screen's result back to the batch screen before the home list is used
    // again.
    Jobs.returned(details, requests);
    Jobs.clickInRow(list, "Art - Class 9", "layout_student_list");
    // started(home) takes the next intent, since the first one was popped when the batch was first
    // opened.
    View again = Jobs.started(home).getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(again, "STUDENTS") != null));
    Jobs.clickText(again, "STUDENTS");
    assertTrue(Jobs.await(() -> Jobs.view(again, "rv_students") != null && Jobs.scrollTo(Jobs.view(again, "rv_students"), "Ishaan Verma")));
  }
}
