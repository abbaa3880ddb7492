/*
 * Drives the tutor's new-test form, narrows its student choice from all to two in the picker the
 * form starts, then sets the date and time and assigns the test. The picker has to be returned to
 * the form before its count is read. The date and time dialogs are confirmed as offered, and the
 * check reads the stored test by its name.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A test for some of a batch's students: on the new test's form the tutor opens the students,
 * ticks two of the batch's four and assigns the test, which the stand-in holds for those two.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AssignTestStudentsJobTest {

  @Test
  public void tutorAssignsATestToTwoOfTheBatchsStudents() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Activity details = TestsJobTest.testsTab(home);
    Activity create = TestsJobTest.newTestForm(details);
    View form = create.getWindow().getDecorView();
    Jobs.click(form, "classTest");
    Jobs.type(form, "et_name", "Grammar quiz");
    // A new test starts with every student chosen, so this label shows before the picker is
    // opened.
    assertTrue(Jobs.texts(form).contains("All students"));

    // The students: the batch's four, all ticked; Rohan and Priya stay.
    Jobs.click(form, "iv_students_test");
    // The picker opens with all four names ticked, so unticking two leaves two, and the form then
    // shows "2 students".
    Activity picker = Jobs.started(create);
    View list = picker.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(list, "Meera Iyer") != null));
    Jobs.clickText(list, "Arjun Singh");
    Jobs.clickText(list, "Meera Iyer");
    Jobs.click(list, "b_done");
    Jobs.returned(create, picker);
    assertTrue(Jobs.texts(form).contains("2 students"));

    Jobs.click(form, "b_done");
    Jobs.click(form, "tv_date");
    Jobs.clickText(Jobs.dialog(), "OK");
    Jobs.click(form, "tv_time");
    Jobs.clickText(Jobs.dialog(), "OK");
    Jobs.click(form, "btn_assign");
    assertTrue(Jobs.await(create::isFinishing));
    JsonObject test = Jobs.stored("tests", "testName", "Grammar quiz");
    assertEquals("ENG10A", test.get("batchCode").getAsString());
    // isAllSelected is 0 once the choice stops covering the whole batch. selectedIdArray holds the
    // ids as strings, so the check builds string JSON primitives rather than numbers.
    assertEquals(0, test.get("isAllSelected").getAsInt());
    JsonArray students = test.getAsJsonArray("selectedIdArray");
    assertEquals(2, students.size());
    assertTrue(students.toString(), students.contains(new com.google.gson.JsonPrimitive("201")) && students.contains(new com.google.gson.JsonPrimitive("202")));
  }
}
