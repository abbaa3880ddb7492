/*
 * Checks a student opening a batch's test that runs in a web page. The TESTS tab row first shows
 * Attempt test. Tapping its button starts the CMS web view on the test's page with JavaScript on
 * and records one attempt. Going back must make the row read Reattempt test.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import co.valmera.app.ui.student.cms.web.CMSWebviewActivity;

/**
 * CMS tests: a student takes an online test of their batch that is not a quiz provider's (its
 * page opens in the CMS web view), goes back, and the list comes again with the attempt counted.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CmsWebTestJobTest {

  @Test
  public void studentTakesACmsTestAndTheListRefreshes() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Jobs.tab(home, "Batches");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(Jobs.page(home), "Maths - Class 10 A")));
    Jobs.clickText(Jobs.page(home), "Maths - Class 10 A");
    Activity batch = Jobs.started(home);
    View tabs = batch.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(tabs, "TESTS") != null));
    Jobs.clickText(tabs, "TESTS");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(tabs, "Geometry mock test")));
    String before = Jobs.texts(Jobs.row(tabs, "Geometry mock test"));
    // The row must offer a first attempt and not a reattempt; the row text is passed as the
    // failure message.
    assertTrue(before, before.contains("Attempt test") && !before.contains("Reattempt test"));

    Jobs.clickInRow(tabs, "Geometry mock test", "btnAttemptTest");
    Activity page = Jobs.started(batch);
    assertTrue(page instanceof CMSWebviewActivity);
    WebView web = (WebView) Jobs.view(page.getWindow().getDecorView(), "webView");
    // Only the end of the path is compared, so the host part of the loaded URL is not checked.
    assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().endsWith("/files/geometry-mock.html"));
    assertTrue(web.getSettings().getJavaScriptEnabled());
    // The attempt is already stored while the page is open, before going back.
    assertEquals(1, Jobs.stored("tests", "testName", "Geometry mock test").getAsJsonArray("attempts").size());
    page.onBackPressed();
    Jobs.returned(batch, page);

    // The list comes again: the test was attempted once, one attempt is left.
    assertTrue(Jobs.await(() -> Jobs.scrollTo(tabs, "Geometry mock test")
        && Jobs.texts(Jobs.row(tabs, "Geometry mock test")).contains("Reattempt test")));
  }
}
