/*
 * Checks that a recorded class downloaded from a batch's live classes tab is completed by the
 * app's media3 DownloadManager and then appears on the offline screens. The shadow connectivity
 * service is first given an active network with internet and validated capabilities, so a download
 * waiting on a network can run. Completion is read straight from the download index by completed,
 * and the drawer then opens the offline listing and, from it, the batch's files.
 */
package jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadCursor;
import androidx.media3.exoplayer.offline.DownloadManager;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.ui.common.offline.download.OfflineDownloadActivity;

/**
 * Offline videos: a student downloads the recording of a class of their batch (its live classes
 * tab) and finds it on the offline downloads screen that the drawer opens.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OfflineDownloadJobTest {

  @Test
  public void studentDownloadsARecordedClassAndFindsItOffline() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    // The phone is online: its network reaches the internet (downloads wait for such a network).
    ConnectivityManager network = home.getSystemService(ConnectivityManager.class);
    // All three settings go on one capabilities object, which is then attached to the network the
    // connectivity manager reports as active, so checks reading the active network see them.
    NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
    shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);

    Jobs.tab(home, "Batches");
    assertTrue(Jobs.await(() -> Jobs.withText(Jobs.page(home), "English - Class 10 A") != null));
    Jobs.clickText(Jobs.page(home), "English - Class 10 A");
    Activity batch = Jobs.started(home);
    View tabs = batch.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(tabs, "LIVE CLASSES") != null));
    Jobs.clickText(tabs, "LIVE CLASSES");
    assertTrue(Jobs.await(() -> Jobs.withText(tabs, "Tenses revision class") != null));
    Jobs.clickInRow(tabs, "Tenses revision class", "iv_download");

    DownloadManager downloads = ((ValmeraApplication) batch.getApplication()).getDownloadManager();
    // Polls in up to three rounds of Jobs.await and ignores each round's result, giving a slow
    // download extra time; the assert after the loop fails if none finished.
    for (int i = 0; i < 3 && completed(downloads) == null; i++) Jobs.await(() -> completed(downloads) != null);
    assertTrue(completed(downloads) != null);
    // Only the first completed download is read, so this also pins which request finished: the
    // recording's playlist from the backend's files path.
    assertTrue(completed(downloads).endsWith("/files/lesson.m3u8"));

    Jobs.drawer(home, "Offline downloads");
    Activity offline = Jobs.started(home);
    assertTrue(offline instanceof OfflineDownloadActivity);
    View list = offline.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(list).contains("English - Class 10 A")));
    // One finished download gives the batch's entry the count "1 item".
    assertTrue(Jobs.texts(list).contains("1 item"));
    Jobs.clickText(list, "English - Class 10 A");
    Activity files = Jobs.started(offline);
    assertTrue(Jobs.await(() -> Jobs.texts(files.getWindow().getDecorView()).contains("Tenses revision class")));
  }

  /** The url of a download finished on the device, or null. */
  private static String completed(DownloadManager downloads) {
    // Try-with-resources closes the cursor even when the error is thrown; an IOException from the
    // index becomes a test failure, so the lambdas calling this need no checked exception.
    try (DownloadCursor cursor = downloads.getDownloadIndex().getDownloads(Download.STATE_COMPLETED)) {
      return cursor.moveToNext() ? cursor.getDownload().request.uri.toString() : null;
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }
}
