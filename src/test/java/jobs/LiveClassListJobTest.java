/*
 * Checks deleting and cancelling scheduled live classes in the tutor's English batch, from its
 * LIVE CLASSES tab and from its overview card. list finds the tab's page by scanning the batch
 * activity's fragments for a LiveStreamFragment with a view. goLive picks whichever go-live button
 * is shown, and schedule fills the form through LiveClassJobTest.pickTime for tomorrow 10 to 11.
 * The stored JSON objects that schedule returns are polled as their status changes.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.injection.generated.LiveStreamFragment;

/**
 * The list of a batch's live classes: the tutor schedules a class from the batch's LIVE CLASSES
 * tab, sees it listed and deletes it there; then schedules another and cancels it from its edit
 * screen, which the overview's live card opens.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveClassListJobTest {

  private static final String BATCH = "English - Class 10 A";

  private static View root(Activity a) {
    return a.getWindow().getDecorView();
  }

  /** The home's Batches tab, then the tutor's batch from its students. */
  private static Activity batch(Activity home) throws Exception {
    Jobs.tab(home, "Batches");
    assertTrue(Jobs.texts(Jobs.page(home)), Jobs.await(() -> Jobs.scrollTo(Jobs.page(home), BATCH)));
    Jobs.clickInRow(Jobs.page(home), BATCH, "layout_student_list");
    Activity details = Jobs.started(home);
    assertTrue(Jobs.await(() -> Jobs.texts(root(details)).contains("LIVE CLASSES")));
    return details;
  }

  /** The batch's LIVE CLASSES tab. */
  private static Activity liveTab(Activity home) throws Exception {
    Activity batch = batch(home);
    Jobs.clickText(root(batch), "LIVE CLASSES");
    return batch;
  }

  /** The LIVE CLASSES tab's page. */
  static View list(Activity batch) {
    // Returns null until the tab's fragment has created its view, so callers await a non-null
    // page.
    for (Fragment f : ((FragmentActivity) batch).getSupportFragmentManager().getFragments()) {
      if (f instanceof LiveStreamFragment && f.getView() != null) return f.getView();
    }
    return null;
  }

  /** The tab's go-live button: the empty state's, or the button over the list (the batch's recorded class). */
  private static View goLive(Activity batch) {
    View page = list(batch);
    if (page == null) return null;
    // The empty-state button is tried first, then the floating one; only a shown button counts,
    // since a hidden one is still found in the view tree.
    for (String id : new String[] {"btn_go_live_empty_state", "fab_live"}) {
      View button = Jobs.view(page, id);
      if (button != null && button.isShown()) return button;
    }
    return null;
  }

  /** From the tab's go-live button: the form, a class for tomorrow 10-11. */
  private static JsonObject schedule(Activity batch, String title) throws Exception {
    assertTrue(Jobs.await(() -> goLive(batch) != null));
    // The button is looked up again because the awaited check kept no result; idling the looper
    // lets the click start the form before Jobs.started reads it.
    goLive(batch).performClick();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    Activity form = Jobs.started(batch);
    Jobs.type(root(form), "et_title", title);
    Jobs.click(root(form), "switchToggleSchedule");
    LiveClassJobTest.pickTime(form, "llTimeSelector", 10);
    LiveClassJobTest.pickTime(form, "llEndTimeSelector", 11);
    Jobs.click(root(form), "goLive");
    assertTrue(Jobs.await(form::isFinishing));
    // Returns the stored class, which the test keeps reading as its status changes.
    return Jobs.stored("liveClasses", "title", title);
  }

  @Test
  public void tutorDeletesAListedClassAndCancelsAScheduledOne() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    JsonObject first = schedule(liveTab(home), "Essay writing workshop");
    // The batch opened again lists it.
    Activity batch = liveTab(home);
    assertTrue(Jobs.await(() -> list(batch) != null && Jobs.row(list(batch), "Essay writing workshop") != null));
    // Deleting is the row's delete icon confirmed with Yes; the stored status becomes cancelled,
    // then the row leaves the list.
    Jobs.clickInRow(list(batch), "Essay writing workshop", "iv_delete");
    Jobs.clickText(Jobs.dialog(), "Yes");
    assertTrue(Jobs.await(() -> "cancelled".equals(first.get("status").getAsString())));
    assertTrue(Jobs.await(() -> !Jobs.texts(list(batch)).contains("Essay writing workshop")));

    // A class scheduled again, cancelled from the edit screen of the overview's live card.
    JsonObject second = schedule(batch, "Grammar quiz");
    Activity again = batch(home);
    assertTrue(Jobs.await(() -> Jobs.texts(root(again)).contains("Grammar quiz")));
    Jobs.click(root(again), "btn_edit");
    Jobs.clickText(Jobs.dialog(), again.getString(co.edvin.yaakj.R.string.edit_live_class));
    Activity edit = Jobs.started(again);
    assertTrue(Jobs.await(() -> Jobs.texts(root(edit)).contains("Grammar quiz")));
    // The edit screen's delete, confirmed with the yes_remove string, removes the class and
    // finishes the screen.
    Jobs.click(root(edit), "ll_delete_course_live");
    Jobs.clickText(Jobs.dialog(), edit.getString(co.edvin.yaakj.R.string.yes_remove));
    assertTrue(Jobs.await(edit::isFinishing));
    // Read without await, because the edit screen's finishing has already been awaited.
    assertEquals("cancelled", second.get("status").getAsString());
  }
}
