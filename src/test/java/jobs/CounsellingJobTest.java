/*
 * Signs in as the student and follows two drawer entries. One opens the counselling video list and
 * plays stream10. It lets 30 seconds of main-looper time pass, backs out, runs the service and
 * checks the duration in the youtubeActivity record. The other opens an in-app page and checks the
 * URL and the x-access-token header it was loaded with.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The student's drawer: the counselling videos play from their list, and leaving one reports the
 * seconds watched; an in-app web page opens with the student's key.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CounsellingJobTest {

  @Test
  public void studentWatchesACounsellingVideo() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Jobs.drawer(home, "Counselling");
    Activity videos = Jobs.started(home);
    View root = videos.getWindow().getDecorView();
    // Both titles must be present before a thumbnail is tapped, so the list has loaded.
    assertTrue("the videos are listed", Jobs.await(() -> Jobs.texts(root).contains("Choosing a stream after class 10")
        && Jobs.texts(root).contains("Preparing for board exams")));
    Jobs.click(root, "iv_thumbnail");
    Activity player = Jobs.started(videos);
    YouTubePlayerView view = (YouTubePlayerView) Jobs.view(player.getWindow().getDecorView(), "youtube_player_view");
    // The id of the tapped video reaches the player view.
    assertEquals("the player has the video's id", "stream10", view.getVideoId());
    ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS); // the student watches
    // The youtubeActivity record is awaited only after both the back press and Jobs.service have
    // run.
    Jobs.back(player);
    Jobs.service();
    assertTrue(Jobs.await(() -> Jobs.stored("youtubeActivity", "videoId", "stream10") != null));
    // The stored duration matches the 30 seconds idled above. Comparing getAsString with "30"
    // accepts the value stored as a number or as a string.
    assertEquals("30", Jobs.stored("youtubeActivity", "videoId", "stream10").get("duration").getAsString());
  }

  @Test
  public void studentOpensAnInAppWebPage() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Jobs.drawer(home, "About us");
    Activity page = Jobs.started(home);
    WebView web = (WebView) Jobs.view(page.getWindow().getDecorView(), "web_view");
    assertEquals("https://example.org/about", Shadows.shadowOf(web).getLastLoadedUrl());
    // Only a non-empty token is required. Its value is never compared.
    assertTrue("the page is asked for with the student's key",
        Shadows.shadowOf(web).getLastAdditionalHttpHeaders().get("x-access-token").length() > 0);
  }
}
