/*
 * Drives the app end to end as a signed-in tutor or student through the Jobs helpers: it finds
 * views by id name or text and waits with Jobs.await for asynchronous loads. It then checks both
 * the screens and the JSON rows the test backend keeps. englishVideos opens a batch's VIDEOS tab,
 * page finds that tab's fragment view, and toggle runs one option with its confirmation. The third
 * test edits a stored video in place and puts the original row back in a finally block, because
 * later tests read it.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.resources.ui.ResourcesFragment;
import co.edvin.yaakj.R;
import co.valmera.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity;
import run.StartApp;

/**
 * Videos: the tutor adds a YouTube video to a batch from its VIDEOS tab (a link it can't look up is
 * refused); makes a folder there (an empty name is refused) that opens and is deleted; plays, renames,
 * makes inactive (its students no longer see it) and active, and deletes a video.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddVideoJobTest {

  @Test
  public void tutorAddsAYoutubeVideoToABatch() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.tab(home, "Batches");
    // Polls until the batch row has loaded and been scrolled into view.
    assertTrue(Jobs.await(() -> Jobs.scrollTo(Jobs.page(home), "Science - Class 10 A")));
    // A tutor opens the batch through the row's layout_student_list view, as englishVideos does.
    Jobs.clickInRow(Jobs.page(home), "Science - Class 10 A", "layout_student_list");
    Activity details = Jobs.started(home);
    View tabs = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(tabs, "VIDEOS") != null));
    Jobs.clickText(tabs, "VIDEOS");
    // The tab's own page: the study material page beside it has the same header.
    assertTrue(Jobs.await(() -> Jobs.view(page(details), "ll_add") != null));
    View videos = page(details);
    Jobs.click(videos, "ll_add");
    // The add button opens a chooser dialog; its new-video entry starts the form activity.
    Jobs.clickText(Jobs.dialog(), details.getString(R.string.new_video));
    Activity add = Jobs.started(details);
    View form = add.getWindow().getDecorView();

    String invalid = add.getString(R.string.invalid_video_link_url);
    // Done with an empty link shows the invalid-link message and leaves the form open.
    Jobs.click(form, "b_done");
    assertTrue(Jobs.texts(form).contains(invalid));
    Jobs.type(form, "et_enter_link", "https://www.youtube.com/watch?v=kX9mPq2Lr4s");
    TextView title = (TextView) Jobs.view(form, "et_enter_title");
    // Entering the link fills title and duration asynchronously, so the test waits before reading
    // them.
    assertTrue(Jobs.await(() -> title.getText().toString().equals("Photosynthesis in four minutes")));
    assertEquals("4:13", ((TextView) Jobs.view(form, "tv_video_duration")).getText().toString());
    Jobs.click(form, "b_done");
    // Waits until the form activity finishes and control is back on the batch screen.
    Jobs.returned(details, add);
    JsonObject video = Jobs.stored("videos", "title", "Photosynthesis in four minutes");
    // The backend row must carry the batch's id and only the key part of the link, not the whole
    // link.
    assertEquals(302, video.get("batchId").getAsInt());
    assertEquals("kX9mPq2Lr4s", video.get("key").getAsString());
    assertEquals("youtube-hosted", video.get("type").getAsString());
    assertTrue(Jobs.await(() -> Jobs.withText(videos, "Photosynthesis in four minutes") != null));
  }

  @Test
  public void tutorMakesAVideoFolderThatOpens() throws Exception {
    Activity details = englishVideos(Jobs.signIn(Jobs.TUTOR), true);
    View videos = page(details);
    Jobs.click(videos, "ll_add");
    // Shares the folder form steps with the study material test.
    Activity newFolder = StudyMaterialJobTest.newFolder(details, "Grammar videos");
    Jobs.returned(details, newFolder);
    JsonObject folder = Jobs.stored("videoFolders", "name", "Grammar videos");
    assertEquals(303, folder.get("batchId").getAsInt());
    // Zero here for a folder made at the tab's top level.
    assertEquals(0, folder.get("parentFolderId").getAsInt());
    assertTrue(Jobs.await(() -> Jobs.withText(videos, "Grammar videos") != null));
    // The folder's own videos: none yet, and none of the tab's.
    Jobs.clickText(videos, "Grammar videos");
    Activity opened = Jobs.started(details);
    View inFolder = opened.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(inFolder, opened.getString(R.string.not_videos)) != null));
    // The tab's own video must not appear in the folder's list.
    assertNull(Jobs.withText(inFolder, "Reported speech"));
    Jobs.back(opened);

    Jobs.clickInRow(videos, "Grammar videos", "iv_options");
    Jobs.popup(details.getString(R.string.delete));
    // Deletion needs both the popup's delete and the dialog's confirmation.
    Jobs.clickText(Jobs.dialog(), details.getString(R.string.yes_delete));
    assertTrue(Jobs.await(() -> Jobs.withText(videos, "Grammar videos") == null));
    assertNull(Jobs.stored("videoFolders", "name", "Grammar videos"));
  }

  @Test
  public void tutorPlaysRenamesHidesAndDeletesABatchVideo() throws Exception {
    Activity details = englishVideos(Jobs.signIn(Jobs.TUTOR), true);
    // A deep copy, because the stored row itself is renamed, hidden and deleted below, and is
    // restored from this snapshot.
    JsonObject reported = Jobs.stored("videos", "id", 348).deepCopy();
    try {
      Jobs.clickText(page(details), "Reported speech");
      Activity player = Jobs.started(details);
      // A tap on the row plays the video in YTPlayerActivity.
      assertTrue(player instanceof YTPlayerActivity);
      Jobs.back(player);

      Jobs.clickInRow(page(details), "Reported speech", "iv_video_options");
      Jobs.popup(details.getString(R.string.rename));
      Jobs.typeIn(Jobs.dialog(), "Reported speech basics");
      Jobs.clickText(Jobs.dialog(), details.getString(R.string.rename));
      assertTrue(Jobs.await(() -> Jobs.stored("videos", "title", "Reported speech basics") != null));
      // The live stored object, so the isHidden reads after each toggle see the backend's current
      // value.
      JsonObject video = Jobs.stored("videos", "title", "Reported speech basics");
      toggle(details, R.string.make_inactive, R.string.successsfully_made_inactive);
      assertEquals(1, video.get("isHidden").getAsInt());
      assertTrue(Jobs.await(() -> Jobs.inRow(page(details), "Reported speech basics", "tv_inactive") != null));

      // Rohan's list leaves the inactive video out.
      Activity rohans = englishVideos(Jobs.signInAgain(Jobs.STUDENT), false);
      // Waiting for another video first proves the list has loaded, so the absence check below
      // cannot pass on an empty page.
      assertTrue(Jobs.await(() -> Jobs.withText(page(rohans), "Tenses explained") != null));
      assertNull(Jobs.withText(page(rohans), "Reported speech basics"));

      // The tab opened again shows the new title; the video made active is back in Rohan's list.
      Activity again = englishVideos(Jobs.signInAgain(Jobs.TUTOR), true);
      // Signing in again reopens the tab from scratch, so the new title comes from the backend
      // rather than from the old list.
      assertTrue(Jobs.await(() -> Jobs.withText(page(again), "Reported speech basics") != null));
      toggle(again, R.string.make_active, R.string.successfully_made_active);
      assertEquals(0, video.get("isHidden").getAsInt());
      Activity rohansAgain = englishVideos(Jobs.signInAgain(Jobs.STUDENT), false);
      assertTrue(Jobs.await(() -> Jobs.withText(page(rohansAgain), "Reported speech basics") != null));

      Activity last = englishVideos(Jobs.signInAgain(Jobs.TUTOR), true);
      Jobs.clickInRow(page(last), "Reported speech basics", "iv_video_options");
      Jobs.popup(last.getString(R.string.delete));
      Jobs.clickText(Jobs.dialog(), last.getString(R.string.yes_delete));
      assertTrue(Jobs.await(() -> Jobs.withText(page(last), "Reported speech basics") == null));
      // The backend row is gone as well as the list entry.
      assertNull(Jobs.stored("videos", "id", 348));
    } finally {
      // Holds the store's lock while swapping rows. If the test got as far as deleting, the lookup
      // gives null, nothing is removed, and only the saved copy is added back.
      synchronized (StartApp.backend.store) { // the later tests meet the data file's video
        StartApp.backend.store.array("videos").remove(Jobs.stored("videos", "id", 348));
        StartApp.backend.store.array("videos").add(reported);
      }
    }
  }

  /** English - Class 10 A's VIDEOS tab from the home: a tutor opens the batch from its row, a student by its name. */
  private static Activity englishVideos(Activity home, boolean tutor) throws Exception {
    Jobs.tab(home, "Batches");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(Jobs.page(home), "English - Class 10 A")));
    if (tutor) Jobs.clickInRow(Jobs.page(home), "English - Class 10 A", "layout_student_list");
    else Jobs.clickText(Jobs.page(home), "English - Class 10 A");
    Activity details = Jobs.started(home);
    View tabs = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(tabs, "VIDEOS") != null));
    Jobs.clickText(tabs, "VIDEOS");
    // Waits for a known video so callers start on a loaded list.
    assertTrue(Jobs.await(() -> Jobs.withText(page(details), "Tenses explained") != null));
    return details;
  }

  /** The video's option (Make inactive or Make active), confirmed; the code's message shows, and the list again. */
  private static void toggle(Activity details, int option, int message) throws InterruptedException {
    Jobs.clickInRow(page(details), "Reported speech basics", "iv_video_options");
    Jobs.popup(details.getString(option));
    // bOptionRight confirms the dialog the option opens.
    Jobs.click(Jobs.dialog(), "bOptionRight");
    // String.valueOf turns a missing toast into "null", so the check fails rather than throwing.
    assertTrue(Jobs.await(() -> details.getString(message).equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    assertTrue(Jobs.await(() -> Jobs.withText(page(details), "Reported speech basics") != null)); // the list loaded again
  }

  private static View page(Activity details) {
    // Searches the activity's fragments for the first ResourcesFragment with a created view; if
    // there is none, the test fails with an AssertionError.
    for (Fragment f : ((FragmentActivity) details).getSupportFragmentManager().getFragments()) {
      if (f instanceof ResourcesFragment && f.getView() != null) return f.getView();
    }
    throw new AssertionError("no videos page");
  }
}
