/*
 * Takes a student through the second attempt of an online test and checks how the test's row
 * changes once no attempt is left. The attempt button opens WebTestActivity, whose WebView loads
 * the quiz page from the backend, and the backend's test record is read to confirm the attempt was
 * counted. After backing out, the rebuilt row no longer offers a reattempt and instead opens the
 * student's performance screen.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import co.valmera.app.ui.student.testdetails.StudentTestPerformanceActivity;
import co.valmera.app.ui.student.testdetails.givetest.WebTestActivity;

/**
 * Online tests: a student takes the second of the two attempts of an online quiz of their batch
 * (the quiz provider's page opens in the app), then has none left and opens their result.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OnlineTestJobTest {

  @Test
  public void studentReattemptsAnOnlineTestAndSeesTheResult() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Jobs.tab(home, "Batches");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(Jobs.page(home), "Maths - Class 10 A")));
    Jobs.clickText(Jobs.page(home), "Maths - Class 10 A");
    Activity batch = Jobs.started(home);
    View tabs = batch.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(tabs, "TESTS") != null));
    Jobs.clickText(tabs, "TESTS");
    assertTrue(Jobs.await(() -> Jobs.withText(tabs, "Algebra quiz") != null));
    // The first argument prints the row's texts as the failure message, so a missing "Reattempt
    // test" shows what the row held instead.
    assertTrue(Jobs.texts(Jobs.row(tabs, "Algebra quiz")), Jobs.texts(Jobs.row(tabs, "Algebra quiz")).contains("Reattempt test"));

    Jobs.clickInRow(tabs, "Algebra quiz", "btnAttemptTest");
    Activity quiz = Jobs.started(batch);
    assertTrue(quiz instanceof WebTestActivity);
    WebView page = (WebView) Jobs.view(quiz.getWindow().getDecorView(), "webView");
    assertTrue(Shadows.shadowOf(page).getLastLoadedUrl().endsWith("/files/algebra-quiz.html"));
    // Two entries in attempts: the earlier one plus the one this click added.
    assertEquals(2, Jobs.stored("tests", "testName", "Algebra quiz").getAsJsonArray("attempts").size());
    quiz.onBackPressed();
    Jobs.returned(batch, quiz);

    // The list comes again: no attempt is left; the row opens the result.
    assertTrue(Jobs.await(() -> Jobs.row(tabs, "Algebra quiz") != null && !Jobs.texts(Jobs.row(tabs, "Algebra quiz")).contains("Reattempt test")));
    Jobs.clickText(tabs, "Algebra quiz");
    Activity result = Jobs.started(batch);
    assertTrue(result instanceof StudentTestPerformanceActivity);
    View mine = result.getWindow().getDecorView();
    // The result is ready once the score text shows; the empty-state card must then be absent.
    assertTrue(Jobs.await(() -> Jobs.texts(mine).contains("8.00")));
    assertNull(Jobs.view(mine, "cv_empty_done"));
  }
}
