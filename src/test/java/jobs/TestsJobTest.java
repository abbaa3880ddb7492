/*
 * Walks a test through both the tutor's and the student's screens. testsTab opens the English
 * batch's TESTS tab, and newTestForm opens the create form from either state of that tab. The
 * single test method then fills the form, enters marks, checks the leaderboard order and the
 * search, and signs in again as a student. Each step checks what the screens show and what the
 * stored tests record holds, and the batchTestId read after creation ties every later lookup to
 * the same record. The steps must run in this order, since each one uses data the step before
 * wrote.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import co.edvin.yaakj.R;

/**
 * Tests of a batch: the tutor creates a class test on its form (an empty name is refused), enters
 * the four students' marks on the test's results and sees them ranked on the leaderboard, then
 * searches the batch's tests for it and erases the search; a student of the batch then sees their
 * own result.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TestsJobTest {

  /** The English batch's details on its TESTS tab, from the home's Batches tab. */
  static Activity testsTab(Activity home) throws Exception {
    Jobs.tab(home, "Batches");
    // The batch is picked by its "4 students" label; the four marks rows checked later in the test
    // rely on that same count.
    assertTrue(Jobs.await(() -> Jobs.withText(Jobs.page(home), "4 students") != null));
    Jobs.clickText(Jobs.page(home), "4 students");
    Activity details = Jobs.started(home);
    View batch = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(batch, "TESTS") != null));
    Jobs.clickText(batch, "TESTS");
    return details;
  }

  /** The new test's form, from a batch's TESTS tab: the empty tab's add button, or the list header's once the batch has tests. */
  static Activity newTestForm(Activity details) throws Exception {
    View batch = details.getWindow().getDecorView();
    // Either view can appear once the tab has loaded, so the wait accepts both, and whichever
    // exists decides which button is clicked.
    assertTrue(Jobs.await(() -> Jobs.view(batch, "btn_add_test") != null || Jobs.view(batch, "layoutBatchTestHeader") != null));
    View header = Jobs.view(batch, "layoutBatchTestHeader");
    // With the header present the click goes to btn_add_students inside it; otherwise it goes to
    // btn_add_test on the window. For example, a batch with no tests yet shows only btn_add_test.
    Jobs.click(header != null ? header : batch, header != null ? "btn_add_students" : "btn_add_test");
    return Jobs.started(details);
  }

  @Test
  public void tutorCreatesATestAndEntersMarksThatTheLeaderboardAndTheStudentShow() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Activity details = testsTab(home);
    View batch = details.getWindow().getDecorView();
    Activity create = newTestForm(details);
    View form = create.getWindow().getDecorView();
    Jobs.click(form, "classTest");
    // This first b_done runs with the name field still empty, so the alert read next proves that a
    // name is required.
    Jobs.click(form, "b_done");
    assertTrue(Jobs.texts(form).contains(create.getString(R.string.enter_test_name_alert)));
    Jobs.type(form, "et_name", "Unit test 1");
    Jobs.click(form, "b_done");
    // Its timings: today, now, with the ranks shown.
    Jobs.click(form, "tv_date");
    Jobs.clickText(Jobs.dialog(), "OK");
    Jobs.click(form, "tv_time");
    Jobs.clickText(Jobs.dialog(), "OK");
    // The switch is turned on here, which the stored isResultVisible of 1 confirms below.
    Jobs.click(form, "sw_test_result");
    Jobs.click(form, "btn_assign");
    // Waiting for the form to finish makes sure the save has gone through before the stored record
    // is read.
    assertTrue(Jobs.await(create::isFinishing));
    JsonObject test = Jobs.stored("tests", "testName", "Unit test 1");
    assertEquals("ENG10A", test.get("batchCode").getAsString());
    assertEquals(1, test.get("isResultVisible").getAsInt());
    // batchTestId is the key for every later read of this test's record; the name is used only for
    // the first lookup.
    int batchTestId = test.get("batchTestId").getAsInt();
    Jobs.returned(details, create);

    // The list shows the test; it opens on its results, where nobody has marks yet: the marks form.
    assertTrue(Jobs.await(() -> Jobs.withText(batch, "Unit test 1") != null));
    Jobs.clickText(batch, "Unit test 1");
    Activity results = Jobs.started(details);
    View screen = results.getWindow().getDecorView();
    // With no marks yet, the results open on the marks form. A total of 50 is entered and
    // b_upload_marks is pressed to reach the per-student rows, one row for each of the batch's
    // four students.
    assertTrue(Jobs.await(() -> Jobs.view(screen, "et_total_marks") != null));
    Jobs.type(screen, "et_total_marks", "50");
    Jobs.click(screen, "b_upload_marks");
    assertTrue(Jobs.await(() -> Jobs.view(screen, "rv_students_marks") != null
        && ((ViewGroup) Jobs.view(screen, "rv_students_marks")).getChildCount() == 4));
    // The rows show the results' students at once; the form's own list, once come, takes their place: the marks go in after it.
    assertTrue(Jobs.await(() -> {
      // The form's fragment is found among the results activity's fragments, and the wait ends
      // only when its presenter is no longer loading, since until then its rows can be replaced
      // and typed marks lost. If no TestMarksFragment is attached, the lambda returns false and
      // the wait goes on.
      for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) results).getSupportFragmentManager().getFragments()) {
        if (f instanceof app.test.marks.TestMarksFragment) return !((app.test.marks.TestMarksFragment) f).presenter.isLoading();
      }
      return false;
    }));
    // One mark per row, in row order, each out of 50; the first row's 42 is later checked against
    // student 201.
    String[] marks = {"42", "35", "47", "20"};
    ViewGroup rows = (ViewGroup) Jobs.view(screen, "rv_students_marks");
    for (int i = 0; i < 4; i++) {
      // Each student is ticked present before their mark is typed.
      Jobs.click(rows.getChildAt(i), "cb_present");
      if (i == 0) {
        // Marks above the total of 50 are refused: the message shows and the field is cleared.
        Jobs.type(rows.getChildAt(0), "et_marks", "60");
        assertEquals(results.getString(R.string.marks_cannot_be_greater_than_total_marks_exclamation), String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((android.widget.TextView) Jobs.view(rows.getChildAt(0), "et_marks")).getText().toString());
      }
      // On the first row this overwrites the field that the refused 60 left empty, so that row
      // ends with 42.
      Jobs.type(rows.getChildAt(i), "et_marks", marks[i]);
    }
    Jobs.click(screen, "b_upload_marks");
    // The second upload opens a bottom sheet, and its save button confirms the marks.
    Jobs.click(Jobs.dialog(), "btn_bottom_sheet_save");
    // Any stored entry without scoredMarks returns false at once, so a partly saved list keeps the
    // wait going until all four entries carry a mark.
    assertTrue(Jobs.await(() -> {
      JsonArray all = Jobs.stored("tests", "batchTestId", batchTestId).getAsJsonArray("studentMarks");
      for (JsonElement mark : all) if (!mark.getAsJsonObject().has("scoredMarks")) return false;
      return all.size() == 4;
    }));
    JsonArray saved = Jobs.stored("tests", "batchTestId", batchTestId).getAsJsonArray("studentMarks");
    assertEquals(50, Jobs.stored("tests", "batchTestId", batchTestId).get("maxMarks").getAsInt());
    assertEquals(201, saved.get(0).getAsJsonObject().get("studentId").getAsInt());
    // The mark is compared as a double with zero tolerance, since the typed 42 must read back as
    // exactly 42.0.
    assertEquals(42.0, saved.get(0).getAsJsonObject().get("scoredMarks").getAsDouble(), 0.0);

    // The results show the stats; their leaderboard ranks the four.
    assertTrue(Jobs.await(() -> Jobs.view(screen, "b_show_leaderBoard") != null));
    Jobs.click(screen, "b_show_leaderBoard");
    Activity leaderboard = Jobs.started(results);
    View board = leaderboard.getWindow().getDecorView();
    // 20.00 is the lowest mark, so waiting for it waits until the fourth row is shown; the marks
    // appear with two decimals.
    assertTrue(Jobs.await(() -> Jobs.texts(board).contains("20.00")));
    String ranks = Jobs.texts(board);
    // Order is checked by where each mark first occurs in the collected texts: 47.00 must come
    // before 42.00, and 42.00 before 35.00, so a higher mark ranks higher.
    assertTrue(ranks, ranks.indexOf("47.00") < ranks.indexOf("42.00") && ranks.indexOf("42.00") < ranks.indexOf("35.00"));
    // The two students' names are ordered the same way: the second name checked must appear
    // earlier than the first.
    assertTrue(ranks, ranks.indexOf("Meera Iyer") > ranks.indexOf("Rohan Mehta"));

    // Back on the batch's tests, a search for the new test hides the other; erased, the whole list is back.
    Jobs.back(results);
    // The batch details must be the active screen again before its list is searched.
    Jobs.returned(details, results);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(batch, "Olympiad quiz")));
    // The search field is taken from the row holding Olympiad quiz, which the scroll above made
    // sure exists.
    View search = Jobs.inRow(batch, "Olympiad quiz", "layout_search");
    Jobs.click(search, "search_icon");
    Jobs.type(search, "search_src_text", "Unit");
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the search waits half a second for more typing
    // "Unit" matches only Unit test 1, so the other test's row must vanish; typing an empty query
    // then brings it back.
    assertTrue(Jobs.await(() -> !Jobs.scrollTo(batch, "Olympiad quiz")));
    Jobs.type(search, "search_src_text", "");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(batch, "Olympiad quiz")));

    // Rohan opens the test from his batch's tests and sees his marks.
    Activity studentHome = Jobs.signInAgain(Jobs.STUDENT);
    Jobs.tab(studentHome, "Batches");
    assertTrue(Jobs.await(() -> Jobs.withText(Jobs.page(studentHome), "English - Class 10 A") != null));
    Jobs.clickText(Jobs.page(studentHome), "English - Class 10 A");
    Activity his = Jobs.started(studentHome);
    View hisBatch = his.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(hisBatch, "TESTS") != null));
    Jobs.clickText(hisBatch, "TESTS");
    assertTrue(Jobs.await(() -> Jobs.withText(hisBatch, "Unit test 1") != null));
    Jobs.clickText(hisBatch, "Unit test 1");
    Activity result = Jobs.started(his);
    View mine = result.getWindow().getDecorView();
    // The student's own mark shows with two decimals. cv_empty_done must not exist, meaning the
    // result screen is not in its empty state.
    assertTrue(Jobs.await(() -> Jobs.texts(mine).contains("42.00")));
    assertNull(Jobs.view(mine, "cv_empty_done"));
  }
}
