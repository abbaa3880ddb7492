/*
 * Holds two tests of the in-app video player. The batch test follows a student into a batch's
 * VIDEOS tab and opens a video. It checks that an OnlineExoPlayerActivity starts whose player
 * holds a media item ending in /files/lesson.mp4 and is set to play when ready. The course test
 * opens the formula-sheets course, plays its first video, lets 30 seconds pass on the main looper
 * and leaves the player. It then checks the stored subscriberActivity record for content 708.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity;

/**
 * Videos: a student plays a video of their batch, streamed from its signed URL; a course's video,
 * when left, reports the time watched.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoJobTest {

  @Test
  public void studentPlaysABatchVideo() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Jobs.tab(home, "Batches");
    assertTrue(Jobs.await(() -> Jobs.withText(Jobs.page(home), "English - Class 10 A") != null));
    Jobs.clickText(Jobs.page(home), "English - Class 10 A");
    Activity batch = Jobs.started(home);
    View tabs = batch.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(tabs, "VIDEOS") != null));
    Jobs.clickText(tabs, "VIDEOS");
    assertTrue(Jobs.await(() -> Jobs.withText(tabs, "Tenses explained") != null));
    Jobs.clickText(tabs, "Tenses explained");

    Activity player = Jobs.started(batch);
    assertTrue(player instanceof OnlineExoPlayerActivity);
    PlayerView view = (PlayerView) Jobs.view(player.getWindow().getDecorView(), "player_view");
    // The player and its media item are set up after the activity starts, so both are awaited
    // before they are read.
    assertTrue(Jobs.await(() -> view.getPlayer() != null && view.getPlayer().getCurrentMediaItem() != null));
    MediaItem playing = view.getPlayer().getCurrentMediaItem();
    // Only the end of the URI is compared, so the check does not depend on the host or on any
    // query part of the signed address.
    assertTrue(playing.localConfiguration.uri.toString().endsWith("/files/lesson.mp4"));
    assertTrue(view.getPlayer().getPlayWhenReady());
  }

  @Test
  public void studentWatchesACourseVideo() throws Exception {
    Activity content = CourseContentJobTest.formulaSheets();
    View contentView = content.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.scrollTo(contentView, "Formulas revision class")));
    // The course's first video heads its content, with its play button.
    Jobs.clickText(contentView, "Play video");

    Activity player = Jobs.started(content);
    PlayerView view = (PlayerView) Jobs.view(player.getWindow().getDecorView(), "player_view");
    assertTrue(Jobs.await(() -> view.getPlayer() != null && view.getPlayer().getCurrentMediaItem() != null));
    ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS); // the student watches
    Jobs.back(player);
    // The record is awaited only after going back, since the report is expected when the player is
    // left.
    assertTrue(Jobs.await(() -> Jobs.stored("subscriberActivity", "contentId", 708) != null));
    JsonObject watched = Jobs.stored("subscriberActivity", "contentId", 708);
    assertEquals(311, watched.get("courseId").getAsInt());
    assertEquals("view", watched.get("activityType").getAsString());
    // The duration is in milliseconds: 30 idled seconds must give at least 30000, and a larger
    // value still passes.
    assertTrue(watched.get("duration").getAsLong() >= 30000);
  }
}
