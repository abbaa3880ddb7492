package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.batches.BatchesFragment;
import co.edvin.yaakj.R;

/** Batch settings: the tutor opens a batch's settings from its details and changes them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BatchSettingsJobTest {

  /** The tutor's batch list, and the details of the batch opened from the row's text. */
  private static Activity openBatch(Activity home, BatchesFragment list, String rowText) throws Exception {
    assertTrue(Jobs.await(() -> Jobs.withText(list.requireView(), rowText) != null));
    Jobs.clickText(list.requireView(), rowText);
    Activity details = Jobs.started(home);
    assertTrue(Jobs.await(() -> Jobs.texts(details.getWindow().getDecorView()).contains("OVERVIEW")));
    return details;
  }

  @Test
  public void tutorSetsPermissionsAndTabOrder() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    BatchesFragment list = Jobs.show((FragmentActivity) home, BatchesFragment.Companion.newInstanceWithApiWork(null, null, true));
    Activity details = openBatch(home, list, "1 student");
    Jobs.click(details.getWindow().getDecorView(), "iv_toolbar_settings");
    Activity settings = Jobs.started(details);
    View root = settings.getWindow().getDecorView();

    Jobs.click(root, "switch_attendance");
    assertTrue(Jobs.await(() -> {
      JsonObject s = Jobs.stored("batches", "batchCode", "MATH10A").getAsJsonObject("coownerSettings");
      return s != null && s.has("attendancePermission") && s.get("attendancePermission").getAsInt() == 1;
    }));

    Jobs.clickText(root, "Reorder tabs");
    Activity tabs = Jobs.started(settings);
    View tabsRoot = tabs.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(tabsRoot, "Study material") != null));
    ((View) Jobs.withText(tabsRoot, "Study material").getParent()).findViewById(R.id.switch_batch_tab).performClick();
    ((Toolbar) tabs.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.option_1, 0);
    assertTrue(Jobs.await(tabs::isFinishing));
    JsonObject study = null;
    for (JsonElement tab : Jobs.stored("batches", "batchCode", "MATH10A").getAsJsonArray("tabs")) {
      if ("Study material".equals(tab.getAsJsonObject().get("label").getAsString())) study = tab.getAsJsonObject();
    }
    assertEquals(0, study.get("isActive").getAsInt());

    Jobs.result(settings, tabs);
    settings.onBackPressed();
    Jobs.result(details, settings);
    assertTrue(Jobs.await(() -> !Jobs.texts(details.getWindow().getDecorView()).contains("STUDY MATERIAL")));
    assertTrue(Jobs.texts(details.getWindow().getDecorView()), Jobs.texts(details.getWindow().getDecorView()).contains("HOMEWORK"));
  }

  @Test
  public void tutorArchivesAndDeletesABatch() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    BatchesFragment list = Jobs.show((FragmentActivity) home, BatchesFragment.Companion.newInstanceWithApiWork(null, null, true));
    Activity details = openBatch(home, list, "Add students");
    Jobs.click(details.getWindow().getDecorView(), "iv_toolbar_settings");
    Activity settings = Jobs.started(details);
    View root = settings.getWindow().getDecorView();

    Jobs.clickText(root, "Archive batch");
    Jobs.click(Jobs.dialog(), "tv_done");
    assertTrue(Jobs.await(() -> Jobs.stored("batches", "batchCode", "SCI10A").get("isArchive").getAsInt() == 1));
    assertTrue(Jobs.await(() -> Jobs.view(root, "ll_unarchive_batch") != null));

    Jobs.clickText(root, "Delete batch");
    Jobs.click(Jobs.dialog(), "tv_done");
    assertTrue(Jobs.await(() -> Jobs.stored("batches", "batchCode", "SCI10A") == null));
    assertTrue(Jobs.await(settings::isFinishing));
    Jobs.result(details, settings);
    assertTrue(details.isFinishing());
    Jobs.result(home, details);
    assertTrue(Jobs.await(() -> Jobs.withText(list.requireView(), "Science - Class 10 A") == null));
    assertTrue(Jobs.texts(list.requireView()).contains("Maths - Class 10 A"));
    assertNull(Jobs.stored("batches", "batchCode", "SCI10A"));
  }
}
