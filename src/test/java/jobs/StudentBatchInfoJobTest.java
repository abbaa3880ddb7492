package jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import co.valmera.app.ui.common.userprofile.UserProfileActivity;

/**
 * The batches tab of a student's profile: a student in no batch is told so on their profile tab,
 * and asks from there to join a batch by its code; on the student's profile the tutor adds them to
 * a batch picked in the batch picker, makes them inactive in it, then removes them from it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StudentBatchInfoJobTest {

  /** The data file's student who is in no batch. */
  private static final JsonPrimitive TARA = new JsonPrimitive(1815);

  private static JsonArray ids(String key) {
    JsonArray ids = Jobs.stored("batches", "batchCode", "SCI10A").getAsJsonArray(key);
    return ids == null ? new JsonArray() : ids;
  }

  @Test
  public void tutorAddsTheStudentToABatchAndRemovesThem() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    // No screen of the home leads to another user's profile (the dashboard opens the tutor's
    // own), so it opens as its link does.
    UserProfileActivity profile = Jobs.open(UserProfileActivity.class,
        new Intent(home, UserProfileActivity.class).putExtra("EXTRA_USER_ID", "1814"));
    View root = profile.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(root).contains("Tara Joshi is not added to any batch")));

    Jobs.clickText(root, "Add to batch");
    Activity picker = Jobs.started(profile);
    View list = picker.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(list, "Science - Class 10 A") != null));
    Jobs.clickText(list, "Science - Class 10 A");
    Jobs.click(list, "btn_done");
    Jobs.returned(profile, picker);
    assertTrue(Jobs.await(() -> ids("studentIds").contains(TARA)));
    assertTrue(Jobs.await(() -> Jobs.withText(root, "Science - Class 10 A") != null));

    Jobs.clickInRow(root, "Science - Class 10 A", "ivOptions");
    Jobs.click(Jobs.dialog(), "tv_option_2");
    Jobs.click(Jobs.dialog(), "tv_done");
    assertTrue(Jobs.await(() -> ids("inactiveIds").contains(TARA)));

    Jobs.clickInRow(root, "Science - Class 10 A", "ivOptions");
    Jobs.click(Jobs.dialog(), "tv_option_3");
    Jobs.click(Jobs.dialog(), "tv_done");
    assertTrue(Jobs.await(() -> !ids("studentIds").contains(TARA)));
    assertTrue(Jobs.await(() -> Jobs.texts(root).contains("Tara Joshi is not added to any batch")));
  }

  @Test
  public void studentAsksToJoinFromTheirProfile() throws Exception {
    Activity home = Jobs.signIn(BatchJoinJobTest.NEW_STUDENT);
    Jobs.tab(home, "Profile");
    View page = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.texts(page).contains("You aren't added to any batch")));

    BatchJoinJobTest.askToJoin(page, "ENG9A");
    assertTrue(Jobs.await(() -> BatchJoinJobTest.requested("ENG9A", 1815)));
    assertTrue(Jobs.await(() -> "Request sent to join English - Class 9 A".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
  }
}
