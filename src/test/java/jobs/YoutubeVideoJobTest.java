/*
 * A student opens a batch's VIDEOS tab, scrolls to a video and plays it in the YouTubePlayerView.
 * The player's video id must match the key used afterwards to find the stored youtubeActivity
 * record. 42 seconds pass on the main looper before going back, and the record must then carry
 * user 2, source Batch with sourceId 303, and a duration of 42.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import co.valmera.app.ui.common.youtube.player.views.YouTubePlayerView;

/** Videos: a student watches a YouTube video of their batch; leaving it reports the seconds watched. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class YoutubeVideoJobTest {

  @Test
  public void studentWatchesABatchYoutubeVideo() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Jobs.tab(home, "Batches");
    assertTrue(Jobs.await(() -> Jobs.withText(Jobs.page(home), "English - Class 10 A") != null));
    Jobs.clickText(Jobs.page(home), "English - Class 10 A");
    Activity batch = Jobs.started(home);
    View tabs = batch.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(tabs, "VIDEOS") != null));
    Jobs.clickText(tabs, "VIDEOS");
    // The video row can sit below the visible part of the tab, so it is scrolled to before the
    // click.
    assertTrue(Jobs.await(() -> Jobs.scrollTo(tabs, "Reported speech")));
    Jobs.clickText(tabs, "Reported speech");

    Activity player = Jobs.started(batch);
    YouTubePlayerView view = (YouTubePlayerView) Jobs.view(player.getWindow().getDecorView(), "youTubePlayerView");
    assertEquals("the player has the video's key", "rS7pEd4Vq1c", view.getVideoId());
    ShadowLooper.idleMainLooper(42, TimeUnit.SECONDS); // the student watches
    Jobs.back(player);

    // The record is found by the same key the player held, which ties it to this viewing.
    assertTrue(Jobs.await(() -> Jobs.stored("youtubeActivity", "videoId", "rS7pEd4Vq1c") != null));
    JsonObject session = Jobs.stored("youtubeActivity", "videoId", "rS7pEd4Vq1c");
    assertEquals(2, session.get("userId").getAsInt());
    assertEquals("Batch", session.get("source").getAsString());
    assertEquals("303", session.get("sourceId").getAsString());
    // The duration is stored as the text "42", in whole seconds, matching the 42 idled seconds
    // exactly, unlike the course video's millisecond lower bound.
    assertEquals("42", session.get("duration").getAsString());
  }
}
