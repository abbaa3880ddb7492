/*
 * Sets the first organisation's isDiyBatch flag in the shared backend store, then walks the tutor
 * through creating a class test: timings first, then marks. An empty total is tried and refused,
 * then the test is split into two sections and assigned. The store is checked for the saved test,
 * its totals and its sections, and the tests list is checked for its name. The flag is put back in
 * a finally block, so the tests that run later still meet the data file's organisation.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import co.edvin.yaakj.R;
import run.StartApp;

/**
 * A class test in a DIY organisation (the data file's isDiyBatch): after its timings (Next) the
 * tutor gives its total marks (none is refused), divides it into two named sections whose marks
 * make 80 (turned off and on again, they keep it) and assigns it; the stand-in keeps the test
 * with them, and the batch's tests list it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DiyClassTestJobTest {

  @Test
  public void tutorDividesAClassTestIntoSectionsInADiyOrganisation() throws Exception {
    // Prepared first, so the store holds the data file's organisations when the next line reads
    // the first one.
    StartApp.prepare();
    JsonObject org = StartApp.backend.store.array("orgs").get(0).getAsJsonObject()
        .getAsJsonObject("details").getAsJsonObject("organizationDetails");
    // The flag is changed while holding the store's monitor, the same lock the finally block takes
    // to set it back.
    synchronized (StartApp.backend.store) {
      org.addProperty("isDiyBatch", 1);
    }
    try {
      Activity home = Jobs.signIn(Jobs.TUTOR);
      Activity details = TestsJobTest.testsTab(home);
      View batch = details.getWindow().getDecorView();
      Activity create = TestsJobTest.newTestForm(details);
      View form = create.getWindow().getDecorView();
      Jobs.click(form, "classTest");
      Jobs.type(form, "et_name", "Poetry and prose");
      Jobs.click(form, "b_done");
      Jobs.click(form, "tv_date");
      Jobs.clickText(Jobs.dialog(), "OK");
      Jobs.click(form, "tv_time");
      Jobs.clickText(Jobs.dialog(), "OK");
      // With the DIY flag set, the assign button reads Next, so this click moves on to a marks
      // step instead of assigning at once.
      assertEquals(create.getString(R.string.label_next), ((TextView) Jobs.view(form, "btn_assign")).getText().toString());
      Jobs.click(form, "btn_assign");

      // Its marks: an empty total is refused; then two named sections of 40 each make 80.
      Jobs.type(form, "et_test_marks", "");
      // With the total empty, assign only shows a toast, and the next assert checks that no test
      // of that name reached the store.
      Jobs.click(form, "b_assign_test");
      assertEquals(create.getString(R.string.max_marks_cannot_be_empty_exclamation), ShadowToast.getTextOfLatestToast());
      assertNull(Jobs.stored("tests", "testName", "Poetry and prose"));
      Jobs.click(form, "cb_class_test_enable_sections");
      ViewGroup sections = (ViewGroup) Jobs.view(form, "rv_sections");
      // Turning sections on starts the list with two rows. Each row is then given a name and 40
      // marks.
      assertEquals(2, sections.getChildCount());
      Jobs.type(sections.getChildAt(0), "et_section_name", "Poetry");
      Jobs.type(sections.getChildAt(0), "et_section_marks", "40");
      Jobs.type(sections.getChildAt(1), "et_section_name", "Prose");
      Jobs.type(sections.getChildAt(1), "et_section_marks", "40");
      // Sections turned off and on again keep their total.
      Jobs.click(form, "cb_class_test_enable_sections");
      Jobs.click(form, "cb_class_test_enable_sections");
      // 40 + 40 = 80: after sections are turned off and on again, the total field must still show
      // the sections' sum.
      assertEquals("80", ((TextView) Jobs.view(form, "et_test_marks")).getText().toString());
      Jobs.click(form, "b_assign_test");
      // The create screen finishing is the sign that the assign went through. The store is read
      // only after it.
      assertTrue(Jobs.await(create::isFinishing));
      JsonObject test = Jobs.stored("tests", "testName", "Poetry and prose");
      assertEquals("ENG10A", test.get("batchCode").getAsString());
      assertEquals(80, test.get("totalMarks").getAsInt());
      // Both totalMarks and maxMarks hold the 80 that the two sections add up to.
      assertEquals(80, test.get("maxMarks").getAsInt());
      JsonArray kept = test.getAsJsonArray("sections");
      assertEquals("Poetry", kept.get(0).getAsJsonObject().get("name").getAsString());
      assertEquals("Prose", kept.get(1).getAsJsonObject().get("name").getAsString());
      assertEquals(40, kept.get(1).getAsJsonObject().get("marks").getAsInt());
      // The details screen is brought back so that its list of the batch's tests can be searched
      // for the new name.
      Jobs.returned(details, create);
      assertTrue(Jobs.await(() -> Jobs.withText(batch, "Poetry and prose") != null));
    } finally {
      synchronized (StartApp.backend.store) { // the later tests meet the data file's organisation
        org.addProperty("isDiyBatch", 0);
      }
    }
  }
}
