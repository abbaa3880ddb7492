package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import co.edvin.yaakj.R;
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity;
import run.StartApp;

/**
 * Free tests, the free resources' second tab: a tutor imports one of their tests into a folder
 * with its start, end and attempts (a start already past is refused) and renames a folder; in a
 * DIY organisation the tests offered are those of the tutor's batches (the attempts sheet outlives
 * a turned screen); a student attempts a free test in the CMS web view, and sees when an upcoming
 * one opens (the sheet outlives a turned screen).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FreeTestsJobTest {

  @Test
  public void tutorImportsATestIntoAFolderAndRenamesTheFolder() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Shadows.shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    Jobs.drawer(home, "Free resources");
    Activity free = Jobs.started(home);
    View tests = free.getWindow().getDecorView();
    Jobs.clickText(tests, "Free tests");
    assertTrue(Jobs.await(() -> Jobs.withText(tests, "Class 10 practice") != null));
    Jobs.clickText(tests, "Class 10 practice");
    Activity folder = Jobs.started(free);
    View inFolder = folder.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(inFolder, "Algebra warm-up") != null));

    // Add test lists the tutor's own tests; one is picked and goes on to its timeline.
    Jobs.click(inFolder, "btn_add_test");
    Activity pick = Jobs.started(folder);
    View own = pick.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(own, "Light and optics quiz") != null));
    Jobs.click(own, "search_button");
    Jobs.type(own, "search_src_text", "optics"); // the search narrows the list
    assertTrue(Jobs.await(() -> Jobs.withText(own, "Algebra warm-up") == null && Jobs.withText(own, "Light and optics quiz") != null));
    Jobs.clickInRow(own, "Light and optics quiz", "rb_select_test");
    Jobs.click(own, "btn_select_test");
    Activity timeline = Jobs.started(pick);
    View form = timeline.getWindow().getDecorView();

    // A start already past is refused in the times sheet; tomorrow at 10:00 is taken, the end three hours on.
    Jobs.click(form, "tv_change1");
    Jobs.click(Jobs.dialog(), "cb_start_date_and_time");
    Jobs.click(Jobs.dialog(), "tv_start_date_and_time");
    Jobs.pickDate(0);
    Jobs.pickTime(0, 0);
    assertTrue(Jobs.texts(Jobs.dialog()).contains(timeline.getString(R.string.event_time_after_current_time)));
    Jobs.click(Jobs.dialog(), "cb_start_date_and_time");
    Jobs.click(Jobs.dialog(), "tv_start_date_and_time");
    Jobs.pickDate(1);
    Jobs.pickTime(10, 0);
    Jobs.click(Jobs.dialog(), "cb_end_date_and_time");
    Jobs.click(Jobs.dialog(), "btn_save");
    Jobs.click(form, "tv_change1"); // opened again and saved as it is, the sheet keeps those times
    Jobs.click(Jobs.dialog(), "btn_save");
    Jobs.click(form, "tv_change2");
    Jobs.type(Jobs.dialog(), "et_no_of_attempts", "2");
    Jobs.click(Jobs.dialog(), "btn_save");
    assertTrue(Jobs.texts(form).contains("2\n"));
    Jobs.click(form, "btn_save_test_details");
    assertTrue(Jobs.await(() -> Jobs.texts(Jobs.dialog()).contains(timeline.getString(R.string.free_test_saved))));
    JsonObject saved = Jobs.stored("freeTests", "name", "Light and optics quiz");
    assertEquals("ftf-1", saved.get("folderId").getAsString());
    assertEquals(2, saved.get("noOfAttempts").getAsInt());
    Calendar start = Calendar.getInstance();
    start.setTimeInMillis(saved.get("epochStartTime").getAsLong());
    Calendar tomorrow = Calendar.getInstance();
    tomorrow.add(Calendar.DAY_OF_YEAR, 1);
    assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), start.get(Calendar.DAY_OF_YEAR));
    assertEquals(10, start.get(Calendar.HOUR_OF_DAY));
    assertEquals(3 * 3600_000L, saved.get("epochEndTime").getAsLong() - start.getTimeInMillis());
    Jobs.clickText(Jobs.dialog(), timeline.getString(R.string.done));
    Jobs.returned(pick, timeline);
    Jobs.returned(folder, pick);
    assertTrue(Jobs.await(() -> Jobs.withText(inFolder, "Light and optics quiz") != null));

    // A folder is renamed from its options on the free tests' list.
    Jobs.clickInRow(tests, "Olympiad practice", "iv_options");
    Jobs.popup("Edit");
    Activity edit = Jobs.started(free);
    View name = edit.getWindow().getDecorView();
    Jobs.type(name, "et_folder_name", "Olympiad revision");
    Jobs.clickText(name, edit.getString(R.string.save));
    Jobs.returned(free, edit);
    assertEquals("Olympiad revision", Jobs.stored("freeTestFolders", "id", "ftf-2").get("name").getAsString());
    assertTrue(Jobs.await(() -> Jobs.withText(tests, "Olympiad revision") != null));
  }

  @Test
  public void tutorInADiyOrganisationImportsATestOfTheirBatches() throws Exception {
    StartApp.prepare();
    JsonObject org = StartApp.backend.store.array("orgs").get(0).getAsJsonObject()
        .getAsJsonObject("details").getAsJsonObject("organizationDetails");
    synchronized (StartApp.backend.store) {
      org.addProperty("isDiyBatch", 1);
    }
    try {
      Activity home = Jobs.signIn(Jobs.TUTOR);
      Shadows.shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
      Jobs.drawer(home, "Free resources");
      Activity free = Jobs.started(home);
      View tests = free.getWindow().getDecorView();
      Jobs.clickText(tests, "Free tests");
      assertTrue(Jobs.await(() -> Jobs.withText(tests, "Class 10 practice") != null));
      Jobs.clickText(tests, "Class 10 practice");
      Activity folder = Jobs.started(free);
      Jobs.click(folder.getWindow().getDecorView(), "btn_add_test");
      Activity pick = Jobs.started(folder);
      View own = pick.getWindow().getDecorView();
      // Only the test set in a batch (the English batch) is offered.
      assertTrue(Jobs.await(() -> Jobs.withText(own, "Tenses practice") != null));
      assertNull(Jobs.withText(own, "Algebra warm-up"));
      Jobs.clickInRow(own, "Tenses practice", "rb_select_test");
      Jobs.click(own, "btn_select_test");
      Activity shown = Jobs.started(pick);
      // The screen turns with the attempts sheet open: the sheet is made again and answers the turned screen.
      Jobs.click(shown.getWindow().getDecorView(), "tv_change2");
      Activity timeline = Jobs.turned(shown);
      Jobs.type(Jobs.dialog(), "et_no_of_attempts", "3");
      Jobs.click(Jobs.dialog(), "btn_save");
      assertTrue(Jobs.texts(timeline.getWindow().getDecorView()).contains("3\n"));
      JsonArray shared = StartApp.backend.store.array("freeTests");
      int before = shared.size();
      Jobs.click(timeline.getWindow().getDecorView(), "btn_save_test_details");
      assertTrue(Jobs.await(() -> shared.size() == before + 1));
      assertEquals("Tenses practice", shared.get(before).getAsJsonObject().get("name").getAsString());
      assertEquals("ftf-1", shared.get(before).getAsJsonObject().get("folderId").getAsString());
    } finally {
      synchronized (StartApp.backend.store) { // the later tests meet the data file's organisation
        org.addProperty("isDiyBatch", 0);
      }
    }
  }

  @Test
  public void studentSeesWhenAnUpcomingFreeTestOpensAlsoOnATurnedScreen() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    JsonObject test = Jobs.stored("freeTests", "id", "sht-1");
    JsonElement start = test.get("epochStartTime");
    synchronized (StartApp.backend.store) {
      test.addProperty("epochStartTime", System.currentTimeMillis() + 86_400_000L);
    }
    try {
      Activity folder = practiceFolder(home);
      Jobs.clickText(folder.getWindow().getDecorView(), "Algebra warm-up");
      assertTrue(Jobs.texts(Jobs.dialog()).contains("Content lock only start time"));
      Jobs.turned(folder);
      assertTrue(Jobs.texts(Jobs.dialog()).contains("Content lock only start time"));
    } finally {
      synchronized (StartApp.backend.store) {
        test.add("epochStartTime", start);
      }
    }
  }

  @Test
  public void studentAttemptsAFreeTest() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Shadows.shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    Activity folder = practiceFolder(home);
    View inFolder = folder.getWindow().getDecorView();

    Jobs.clickInRow(inFolder, "Algebra warm-up", "tv_attempt_cta");
    Activity page = Jobs.started(folder);
    assertTrue(page instanceof CMSWebviewActivity);
    WebView web = (WebView) Jobs.view(page.getWindow().getDecorView(), "webView");
    assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().endsWith("/files/algebra-quiz.html"));
    assertTrue(Jobs.stored("freeTests", "id", "sht-1").getAsJsonArray("attempts").toString().contains("201"));
  }

  /** From the student's drawer, the free tests' "Class 10 practice" folder, once it lists its test. */
  private static Activity practiceFolder(Activity home) throws Exception {
    Jobs.drawer(home, "Study material");
    Activity free = Jobs.started(home);
    View tests = free.getWindow().getDecorView();
    Jobs.clickText(tests, "Free tests");
    assertTrue(Jobs.await(() -> Jobs.withText(tests, "Class 10 practice") != null));
    Jobs.clickText(tests, "Class 10 practice");
    Activity folder = Jobs.started(free);
    assertTrue(Jobs.await(() -> Jobs.withText(folder.getWindow().getDecorView(), "Algebra warm-up") != null));
    return folder;
  }
}
