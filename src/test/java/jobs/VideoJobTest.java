package jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import co.valmera.app.ui.common.offline.player.OnlineExoPlayerActivity;

/** Videos: a student plays a video of their batch, streamed from its signed URL. */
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
    assertTrue(Jobs.await(() -> view.getPlayer() != null && view.getPlayer().getCurrentMediaItem() != null));
    MediaItem playing = view.getPlayer().getCurrentMediaItem();
    assertTrue(playing.localConfiguration.uri.toString().endsWith("/files/lesson.mp4"));
    assertTrue(view.getPlayer().getPlayWhenReady());
  }
}
