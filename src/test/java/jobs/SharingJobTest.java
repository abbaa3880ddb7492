/*
 * Follows a student from the Batches tab into a batch's videos, taps a video row's share icon and
 * reads the sheet that opens. It then inspects the intent handed to the system: a chooser wrapping
 * a send intent that carries a text message and an image stream. The image is checked both by its
 * content authority and as a non-empty file in the activity's cache.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

/** Sharing: a student shares a batch video's card from its share icon to another app. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SharingJobTest {

  @Test
  public void studentSharesABatchVideoCard() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Jobs.tab(home, "Batches");
    assertTrue(Jobs.await(() -> Jobs.withText(Jobs.page(home), "English - Class 10 A") != null));
    Jobs.clickText(Jobs.page(home), "English - Class 10 A");
    Activity batch = Jobs.started(home);
    View tabs = batch.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(tabs, "VIDEOS") != null));
    Jobs.clickText(tabs, "VIDEOS");
    assertTrue(Jobs.await(() -> Jobs.withText(tabs, "Tenses explained") != null));
    // The share icon is taken from the row holding this title, so the click belongs to this
    // video's card.
    Jobs.inRow(tabs, "Tenses explained", "ivShare").performClick();

    View sheet = Jobs.dialog();
    assertTrue("the sheet shows the card of the video", Jobs.texts(sheet).contains("Share this video")
        && Jobs.texts(sheet).contains("Tenses explained"));
    Jobs.clickText(sheet, "Share with other apps");
    // Robolectric records started intents instead of launching them, so the next started intent is
    // the chooser produced by the sheet's button.
    Intent chooser = Shadows.shadowOf(batch).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The send intent travels inside the chooser as EXTRA_INTENT, and its text names the batch.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("A new video is up in English - Class 10 A at Sunrise Coaching Institute", send.getStringExtra(Intent.EXTRA_TEXT));
    Uri card = send.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("the card image goes through the app's file provider", "co.edvin.yaakj.provider", card.getAuthority());
    // The shared image must also exist as a non-empty image.png in the activity's cache directory.
    assertTrue(new File(batch.getCacheDir(), "image.png").length() > 0);
  }
}
