/*
 * Deletes a recorded class from the LIVE CLASSES tab of the second tutor's Sanskrit batch, reusing
 * LiveClassListJobTest.list to find the tab's page. The stored class, found by its liveSessionId,
 * must end with status deleted and no recordingUrl, and its row must leave the list.
 */
package jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A batch's recorded class, for the second tutor's Sanskrit batch: the tutor deletes it from the
 * batch's LIVE CLASSES tab, which then no longer lists it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveClassRecordingJobTest {

  private static final String BATCH = "Sanskrit - Class 9 A";

  private static View root(Activity a) {
    return a.getWindow().getDecorView();
  }

  /** The home's Batches tab, the batch from its students, then its LIVE CLASSES tab. */
  private static Activity liveTab() throws Exception {
    // Signs in as the second tutor that BatchSettingsJobTest defines.
    Activity home = Jobs.signIn(BatchSettingsJobTest.SECOND_TUTOR);
    Jobs.tab(home, "Batches");
    assertTrue(Jobs.texts(Jobs.page(home)), Jobs.await(() -> Jobs.scrollTo(Jobs.page(home), BATCH)));
    Jobs.clickInRow(Jobs.page(home), BATCH, "layout_student_list");
    Activity batch = Jobs.started(home);
    assertTrue(Jobs.await(() -> Jobs.texts(root(batch)).contains("LIVE CLASSES")));
    Jobs.clickText(root(batch), "LIVE CLASSES");
    return batch;
  }

  @Test
  public void tutorDeletesARecordedClass() throws Exception {
    Activity batch = liveTab();
    String title = "Shloka recitation, recorded";
    // Both the page and the row are awaited, since the list loads after the tab is chosen;
    // scrollTo also brings the row on screen for the click.
    assertTrue(Jobs.await(() -> LiveClassListJobTest.list(batch) != null && Jobs.scrollTo(LiveClassListJobTest.list(batch), title)));
    Jobs.clickInRow(LiveClassListJobTest.list(batch), title, "iv_delete");
    Jobs.clickText(Jobs.dialog(), "Yes");
    // The class is found by its id, 331, rather than by its title.
    JsonObject recorded = Jobs.stored("liveClasses", "liveSessionId", 331);
    assertTrue(Jobs.await(() -> "deleted".equals(recorded.get("status").getAsString())));
    // Deleting also removes the recording's URL from the stored class.
    assertTrue(!recorded.has("recordingUrl"));
    assertTrue(Jobs.await(() -> !Jobs.texts(LiveClassListJobTest.list(batch)).contains(title)));
  }
}
