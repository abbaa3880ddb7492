/*
 * Drives the leaderboard screens under Robolectric through the Jobs helpers, which sign in, wait
 * on screens and click views by id or text. Each step clicks on one screen, takes the activity
 * that Jobs.started reports as launched from it, and asserts on the joined text that Jobs.texts
 * reads from its decor view. The tutor test needs the online test that other job classes and the
 * data provide. The student test starts from the screen that CourseContentJobTest.formulaSheets
 * opens.
 */
package jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import co.edvin.yaakj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Leaderboards: the tutor ranks an online test across the batches that took it, then filters it to
 * one batch; a student sees the ranks of a subjective test of their course from its result.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LeaderboardJobTest {

  @Test
  public void tutorFiltersTheOverallLeaderboardToOneBatch() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Activity details = TestsJobTest.testsTab(home);
    View batch = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.scrollTo(batch, "Olympiad quiz"))); // below the tests that earlier jobs set
    Jobs.clickText(batch, "Olympiad quiz");
    // Jobs.started returns the activity that the details screen launched, so the click on the
    // test's row must come first.
    Activity results = Jobs.started(details);
    View screen = results.getWindow().getDecorView();
    // The leaderboard button shows only once the results have loaded, so it is awaited before the
    // click.
    assertTrue(Jobs.await(() -> Jobs.view(screen, "b_show_leaderBoard") != null));
    Jobs.click(screen, "b_show_leaderBoard");
    Activity leaderboard = Jobs.started(results);
    View board = leaderboard.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(board).contains("Meera Iyer")));

    // Overall: the English and Maths batches that took it; the filter picks Maths, where only Rohan is.
    Jobs.clickText(board, leaderboard.getString(R.string.leaderboard_overall));
    // The filter control is awaited because it appears only after the overall view is chosen.
    assertTrue(Jobs.await(() -> Jobs.view(board, "tv_filters") != null));
    Jobs.click(board, "tv_filters");
    View sheet = Jobs.dialog();
    Jobs.clickText(sheet, "Maths - Class 10 A");
    Jobs.click(sheet, "btn_apply_payment_filter");
    // The other batch's student leaving the board marks that the filtered ranks have replaced the
    // overall ones; reading the text earlier could still see the old list.
    assertTrue(Jobs.await(() -> !Jobs.texts(board).contains("Priya Nair")));
    String ranks = Jobs.texts(board);
    // The filtered board must hold the Maths student and the 8.00 score, and nothing from the
    // English batch, neither name nor 7.00.
    assertTrue(ranks, ranks.contains("Rohan Mehta") && ranks.contains("8.00"));
    assertFalse(ranks, ranks.contains("Meera Iyer") || ranks.contains("7.00"));
  }

  @Test
  public void studentOpensTheLeaderboardOfASubjectiveCourseTest() throws Exception {
    Activity content = CourseContentJobTest.formulaSheets();
    View contentView = content.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.scrollTo(contentView, "Formulas proof test")));
    Jobs.clickText(contentView, "Formulas proof test");
    Activity stats = Jobs.started(content);
    View result = stats.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.view(result, "btnViewLeaderBoard") != null));
    // The result screen shows the student's own score, 14.00, before the leaderboard is opened.
    assertTrue(Jobs.texts(result), Jobs.texts(result).contains("14.00"));
    Jobs.click(result, "btnViewLeaderBoard");
    View board = Jobs.started(stats).getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(board).contains("Arjun Singh")));
    String ranks = Jobs.texts(board);
    // Names come in screen order in the joined text, so comparing their indexOf positions checks
    // the ranking from first to third.
    assertTrue(ranks, ranks.indexOf("Priya Nair") < ranks.indexOf("Rohan Mehta") && ranks.indexOf("Rohan Mehta") < ranks.indexOf("Arjun Singh"));
  }
}
