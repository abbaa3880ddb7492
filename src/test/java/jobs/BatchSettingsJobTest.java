/*
 * Covers the tutor's batch settings. Each test signs in as the second tutor, reaches a batch's
 * details through openBatch, then follows the settings toolbar icon into switches, the tab reorder
 * screen, class timings, archive and delete. Every change is checked twice: in the stored batch
 * record read through Jobs.stored, and in what the screens show afterwards. switchTab bundles the
 * open, flip, save and back sequence so one test can hide a tab and show it again. Screens are
 * left in stack order, each child handed to Jobs.returned together with its parent.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import co.edvin.yaakj.R;
import co.valmera.app.ui.tutor.batchTimings.BatchTimingsActivity;

/** Batch settings: the tutor opens a batch's settings from its details and changes them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BatchSettingsJobTest {

  /** The data file's second tutor, whose batches these jobs change. */
  static final String SECOND_TUTOR = "9000000018";

  /** The details of the batch opened from its row on the batches tab. */
  static Activity openBatch(Activity home, String name) throws Exception {
    // The user scrolls the list down to the batch.
    RecyclerView batches = Jobs.page(home).findViewById(R.id.rv_batches);
    // Waits for the adapter to hold at least two rows before scrolling; with fewer rows the test
    // fails here.
    assertTrue(Jobs.await(() -> batches.getAdapter() != null && batches.getAdapter().getItemCount() >= 2));
    // Scrolls one position at a time until the name is on a visible row or the adapter runs out.
    // The await on a constant true only pauses between scrolls. If the loop ends without the name,
    // the next assert fails.
    for (int i = 0; i < batches.getAdapter().getItemCount() && Jobs.withText(Jobs.page(home), name) == null; i++) {
      batches.scrollToPosition(i);
      Jobs.await(() -> true);
    }
    assertTrue(Jobs.await(() -> Jobs.withText(Jobs.page(home), name) != null));
    // The click goes to the row's tv_add_students view, and the activity it starts is taken as the
    // batch details.
    Jobs.clickInRow(Jobs.page(home), name, "tv_add_students");
    Activity details = Jobs.started(home);
    // OVERVIEW in the window text shows that the details screen has drawn its tabs.
    assertTrue(Jobs.await(() -> Jobs.texts(details.getWindow().getDecorView()).contains("OVERVIEW")));
    return details;
  }

  @Test
  public void tutorSetsPermissionsAndTabOrder() throws Exception {
    Activity home = Jobs.signIn(SECOND_TUTOR);
    Jobs.tab(home, "Batches");
    Activity details = openBatch(home, "English - Class 9 A");
    Jobs.click(details.getWindow().getDecorView(), "iv_toolbar_settings");
    Activity settings = Jobs.started(details);
    View root = settings.getWindow().getDecorView();

    // The user flips the switch once the batch's settings show on it (it takes no change before).
    View attendance = Jobs.view(root, "switch_attendance");
    // The switch is clicked inside the polled check and only while unchecked, so it flips once the
    // loaded settings show on it and not again after that. The check passes when
    // attendancePermission in coownerSettings reads 1. A missing coownerSettings object makes the
    // check false rather than throwing.
    assertTrue(Jobs.await(() -> {
      if (!((android.widget.Switch) attendance).isChecked()) attendance.performClick();
      JsonObject s = Jobs.stored("batches", "batchCode", "ENG9A").getAsJsonObject("coownerSettings");
      return s != null && s.has("attendancePermission") && s.get("attendancePermission").getAsInt() == 1;
    }));

    Jobs.clickText(root, "Reorder tabs");
    Activity tabs = Jobs.started(settings);
    View tabsRoot = tabs.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(tabsRoot, "Study material") != null));
    ((View) Jobs.withText(tabsRoot, "Study material").getParent()).findViewById(R.id.switch_batch_tab).performClick();
    ((Toolbar) tabs.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.option_1, 0);
    // Running option_1 of the toolbar menu saves the tabs. The stored tabs are read only after the
    // screen is finishing.
    assertTrue(Jobs.await(tabs::isFinishing));
    JsonObject study = null;
    // Picks the tab entry by its label. If no entry matches, study stays null and the next line
    // throws.
    for (JsonElement tab : Jobs.stored("batches", "batchCode", "ENG9A").getAsJsonArray("tabs")) {
      if ("Study material".equals(tab.getAsJsonObject().get("label").getAsString())) study = tab.getAsJsonObject();
    }
    // After the single switch click, the test expects isActive to read 0 for Study material.
    assertEquals(0, study.get("isActive").getAsInt());

    Jobs.returned(settings, tabs);
    // The batch's class timings open from the settings too.
    Jobs.click(root, "ll_edit_timings");
    Activity timings = Jobs.started(settings);
    assertTrue(timings instanceof BatchTimingsActivity);
    // The timings screen is only checked for its type and closed at once; back on settings then
    // returns to the details.
    timings.finish();
    settings.onBackPressed();
    Jobs.returned(details, settings);
    // The details tabs are read after returning: Study material is gone, while Homework, whose
    // switch was not touched, remains.
    assertTrue(Jobs.await(() -> !Jobs.texts(details.getWindow().getDecorView()).contains("STUDY MATERIAL")));
    assertTrue(Jobs.texts(details.getWindow().getDecorView()), Jobs.texts(details.getWindow().getDecorView()).contains("HOMEWORK"));
  }

  @Test
  public void tutorHidesATabShowsItAgainAndOpensTheLastTab() throws Exception {
    Activity home = Jobs.signIn(SECOND_TUTOR);
    Jobs.tab(home, "Batches");
    Activity details = openBatch(home, "English - Class 9 A");
    View root = details.getWindow().getDecorView();
    // Notices goes through the same settings path twice: the first pass removes it from the
    // details tabs and the second brings it back.
    switchTab(details, "Notices");
    assertTrue(Jobs.await(() -> !Jobs.texts(root).contains("NOTICES")));
    switchTab(details, "Notices");
    assertTrue(Jobs.await(() -> Jobs.texts(root).contains("NOTICES")));
    // The tabs grew again: the last one opens.
    Jobs.clickText(root, "LIVE CLASSES");
    androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) Jobs.view(root, "view_pager_batch_details");
    assertEquals(pager.getAdapter().getCount() - 1, pager.getCurrentItem());
  }

  /** Flips the tab's switch on the settings' "Reorder tabs", saves, and goes back to the details. */
  private static void switchTab(Activity details, String label) throws Exception {
    Jobs.click(details.getWindow().getDecorView(), "iv_toolbar_settings");
    Activity settings = Jobs.started(details);
    Jobs.clickText(settings.getWindow().getDecorView(), "Reorder tabs");
    Activity tabs = Jobs.started(settings);
    View tabsRoot = tabs.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(tabsRoot, label) != null));
    ((View) Jobs.withText(tabsRoot, label).getParent()).findViewById(R.id.switch_batch_tab).performClick();
    ((Toolbar) tabs.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.option_1, 0);
    // Unlike the test above, this helper hands the tabs screen to Jobs.returned right after the
    // save, without first polling for isFinishing.
    Jobs.returned(settings, tabs);
    settings.onBackPressed();
    Jobs.returned(details, settings);
  }

  @Test
  public void tutorArchivesAndDeletesABatch() throws Exception {
    Activity home = Jobs.signIn(SECOND_TUTOR);
    Jobs.tab(home, "Batches");
    Activity details = openBatch(home, "Drama club - Class 9");
    Jobs.click(details.getWindow().getDecorView(), "iv_toolbar_settings");
    Activity settings = Jobs.started(details);
    View root = settings.getWindow().getDecorView();

    // Archiving goes through a confirm dialog whose tv_done confirms it. The record's isArchive
    // then reads 1, and the settings show the unarchive row.
    Jobs.clickText(root, "Archive batch");
    Jobs.click(Jobs.dialog(), "tv_done");
    assertTrue(Jobs.await(() -> Jobs.stored("batches", "batchCode", "DRAMA9").get("isArchive").getAsInt() == 1));
    assertTrue(Jobs.await(() -> Jobs.view(root, "ll_unarchive_batch") != null));

    Jobs.clickText(root, "Delete batch");
    Jobs.click(Jobs.dialog(), "tv_done");
    // Deleting removes the DRAMA9 record altogether, and both settings and details finish, so
    // control comes back to home.
    assertTrue(Jobs.await(() -> Jobs.stored("batches", "batchCode", "DRAMA9") == null));
    assertTrue(Jobs.await(settings::isFinishing));
    Jobs.returned(details, settings);
    assertTrue(details.isFinishing());
    Jobs.returned(home, details);
    // The home list drops the deleted batch but keeps the tutor's other batch.
    assertTrue(Jobs.await(() -> Jobs.withText(Jobs.page(home), "Drama club - Class 9") == null));
    assertTrue(Jobs.texts(Jobs.page(home)).contains("English - Class 9 A"));
    assertNull(Jobs.stored("batches", "batchCode", "DRAMA9"));
  }
}
