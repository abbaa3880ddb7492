/*
 * Signs in as a second tutor and goes from a batch's details to its settings and into the edit
 * form. There it changes the category, course, subject and name, then saves. pick handles each
 * selection activity the form starts: it waits for the started intent, picks the item, confirms
 * and returns the picker to the form. After saving, the activities are unwound in order, form to
 * settings to details, so the details screen can show the new name and subject.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;


import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;


/** Editing a batch: from the batch's settings the tutor renames it and picks its category, course and subject. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BatchEditJobTest {

  /** Opens the picker the form starts from this row, picks the item and confirms it. */
  private static void pick(Activity form, String row, String item) throws Exception {
    Jobs.click(form.getWindow().getDecorView(), row);
    // peekNextStartedActivity only looks at the pending intent, so the wait ends once the row's
    // click has started the picker.
    assertTrue(Jobs.await(() -> Shadows.shadowOf(form).peekNextStartedActivity() != null));
    Activity picker = Jobs.started(form);
    View root = picker.getWindow().getDecorView();
    assertTrue(item + " in " + Jobs.texts(root), Jobs.await(() -> Jobs.withText(root, item) != null));
    Jobs.clickText(root, item);
    Jobs.click(root, "b_done");
    // The choice reaches the form only once the picker is returned to it.
    Jobs.returned(form, picker);
  }

  @Test
  public void tutorEditsABatch() throws Exception {
    Activity home = Jobs.signIn(BatchSettingsJobTest.SECOND_TUTOR);
    Jobs.tab(home, "Batches");
    assertTrue(Jobs.await(() -> Jobs.withText(Jobs.page(home), "Hindi - Class 9 A") != null));
    Jobs.clickInRow(Jobs.page(home), "Hindi - Class 9 A", "tv_add_students");
    Activity details = Jobs.started(home);
    assertTrue(Jobs.await(() -> Jobs.texts(details.getWindow().getDecorView()).contains("OVERVIEW")));
    Jobs.click(details.getWindow().getDecorView(), "iv_toolbar_settings");
    Activity settings = Jobs.started(details);
    Jobs.clickText(settings.getWindow().getDecorView(), "Edit batch details");
    Activity form = Jobs.started(settings);
    View root = form.getWindow().getDecorView();

    pick(form, "ll_select_category", "School");
    pick(form, "ll_select_course", "Class 10");
    pick(form, "ll_select_subject", "Chemistry");
    Jobs.type(root, "et_batch_name", "Hindi - Class 9 B");
    // The rename keeps the batch's own code, and the test waits for the form to mark that code
    // available before pressing Done.
    assertTrue("the batch's own code counts as free", Jobs.await(() -> Jobs.view(root, "iv_batch_code_available") != null));
    Jobs.click(root, "b_done");

    assertTrue(Jobs.await(form::isFinishing));
    // The record is found by its unchanged code HIN9A, since only the name and the subject
    // changed.
    JsonObject batch = Jobs.stored("batches", "batchCode", "HIN9A");
    assertEquals("Hindi - Class 9 B", batch.get("name").getAsString());
    assertEquals("Chemistry", batch.getAsJsonArray("subjects").get(0).getAsJsonObject().get("name").getAsString());

    Jobs.returned(settings, form);
    settings.onBackPressed();
    // Settings is closed with back and handed back to details, so details is the screen showing
    // when the new name is awaited.
    Jobs.returned(details, settings);
    assertTrue(Jobs.await(() -> Jobs.texts(details.getWindow().getDecorView()).contains("Hindi - Class 9 B")));
    assertTrue(Jobs.texts(details.getWindow().getDecorView()).contains("Chemistry"));
  }
}
