/*
 * Opens a peer-challenge test from a batch's TESTS tab and checks what the web view screen was
 * given. The action bar must carry the test's and the batch's names, and the WebView's last loaded
 * url must be the backend's page with its hash query filled from the AccessToken kept in the app's
 * shared preferences. The page is also fetched over a plain connection to confirm it is the
 * challenge's own, and the backend's test record must have no attempts field.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

import co.valmera.app.ui.student.peerchallenge.PeerChallengeWebViewActivity;
import run.StartApp;

/**
 * Peer challenges: a student attempts a test of their batch that is a peer challenge; its link,
 * with the student's hash filled in, opens in the peer challenge web view under the test's and
 * the batch's names, and going back returns to the tests list.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PeerChallengeJobTest {

  @Test
  public void studentOpensAPeerChallengeFromTheBatchTests() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Jobs.tab(home, "Batches");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(Jobs.page(home), "Maths - Class 10 A")));
    Jobs.clickText(Jobs.page(home), "Maths - Class 10 A");
    Activity batch = Jobs.started(home);
    View tabs = batch.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(tabs, "TESTS") != null));
    Jobs.clickText(tabs, "TESTS");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(tabs, "Trigonometry peer challenge")));

    Jobs.clickInRow(tabs, "Trigonometry peer challenge", "btnAttemptTest");
    Activity page = Jobs.started(batch);
    assertTrue(page instanceof PeerChallengeWebViewActivity);
    assertEquals("Trigonometry peer challenge", ((AppCompatActivity) page).getSupportActionBar().getTitle());
    assertEquals("Maths - Class 10 A", ((AppCompatActivity) page).getSupportActionBar().getSubtitle());
    // The link's {hash} is the signed-in student's, and it names the stand-in's page.
    String hash = RuntimeEnvironment.getApplication().getSharedPreferences("valmera_pref", Context.MODE_PRIVATE)
        .getString("AccessToken", null);
    WebView web = (WebView) Jobs.view(page.getWindow().getDecorView(), "wvPeerChallenge");
    String url = Shadows.shadowOf(web).getLastLoadedUrl();
    // An exact match: host, the backend's port, the page's path and a single hash parameter, with
    // nothing else appended.
    assertEquals("http://127.0.0.1:" + StartApp.backend.getPort() + "/files/peer-challenge.html?hash=" + hash, url);
    // Fetches the same url outside the app; try-with-resources closes the stream.
    try (InputStream in = new URL(url).openStream()) {
      assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Trigonometry peer challenge"));
    }
    // The challenge opens its own page: no test link was asked for, no attempt counted.
    assertNull(Jobs.stored("tests", "testName", "Trigonometry peer challenge").get("attempts"));

    // Back closes the web view, and the tests tab must list the challenge again.
    page.onBackPressed();
    Jobs.returned(batch, page);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(tabs, "Trigonometry peer challenge")));
  }
}
