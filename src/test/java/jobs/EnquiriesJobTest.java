/*
 * Exercises the enquiry screens reached from the tutor's drawer, in three tests that share the
 * backend store. The add helper drives the enquiry form and its lead picker. The first test uses
 * add to try an empty name, saves two enquiries, then works one of them into a student of a batch.
 * The second selects two of the data file's enquiries and gives them a new lead at once, then
 * reads the history. The third compares the list's order before and after sorting.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import co.edvin.yaakj.R;
import run.StartApp;

/**
 * Enquiries: the tutor adds two enquiries in the enquiry form (a lead assigned, a call to follow
 * up), an empty name refused with the form's message; then works one: adds a counselling
 * follow-up and makes the enquirer a student of a batch, which converts the enquiry; and assigns
 * two of the data file's enquiries to another lead at once, which the enquiry's history tells;
 * and sorts the list by the latest change.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class EnquiriesJobTest {

  /** Adds an enquiry through the form; with no name the form's message is shown and nothing sent. */
  private static void add(Activity list, String name, String mobile) throws Exception {
    // The form is opened from the list's add button; started returns the activity that click
    // launched. The lead picker is reached from the form the same way.
    Jobs.click(list.getWindow().getDecorView(), "btn_add_enquiry");
    Activity form = Jobs.started(list);
    View root = form.getWindow().getDecorView();
    Jobs.click(root, "iv_add_lead");
    Activity leads = Jobs.started(form);
    View leadsRoot = leads.getWindow().getDecorView();
    // The picker's list may still be empty when its screen starts, so the helper waits for the
    // lead's row before tapping it.
    assertTrue(Jobs.await(() -> Jobs.withText(leadsRoot, "Asha Rao") != null));
    Jobs.clickText(leadsRoot, "Asha Rao");
    Jobs.click(leadsRoot, "b_done");
    Jobs.returned(form, leads);
    Jobs.type(root, "et_phone", mobile);
    ((Spinner) Jobs.view(root, "spinner_followup_type")).setSelection(1);
    Jobs.click(root, "tv_select_date");
    // The date and time dialogs opened by tv_select_date are answered here, setting the follow-up
    // for a day ahead at 11:30.
    Jobs.pickDate(1);
    Jobs.pickTime(11, 30);
    // The name is typed last, so an empty name leaves every other field filled and the refusal is
    // due to the name alone. In that case the helper returns with the form still open, without
    // returning to the list.
    if (name.isEmpty()) {
      Jobs.click(root, "b_done");
      assertTrue(Jobs.await(() -> Jobs.texts(root).contains(form.getString(R.string.enter_name_msg))));
      return;
    }
    Jobs.type(root, "et_name", name);
    Jobs.type(root, "et_subject", "Maths");
    Jobs.click(root, "b_done");
    assertTrue(Jobs.await(() -> Jobs.stored("enquiries", "name", name) != null));
    // The list is brought back only once the store holds the enquiry, so the next add starts from
    // the list.
    Jobs.returned(list, form);
  }

  @Test
  public void tutorAddsEnquiriesAndConvertsOne() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.drawer(home, "Enquiries");
    Activity list = Jobs.started(home);
    View listRoot = list.getWindow().getDecorView();

    int before = StartApp.backend.store.array("enquiries").size();
    add(list, "", "9876500001");
    // The store's enquiry count must be the same before and after the empty-name attempt, which
    // proves nothing was sent.
    assertEquals(before, StartApp.backend.store.array("enquiries").size());
    add(list, "Kavya Nair", "9876500001");
    add(list, "Arjun Das", "9876500002");
    JsonObject kavya = Jobs.stored("enquiries", "name", "Kavya Nair");
    // CALL comes from the spinner position chosen in add, and the assigned lead from the picker.
    assertEquals("CALL", kavya.get("followUpType").getAsString());
    assertEquals("Asha Rao", kavya.get("assignedLeadName").getAsString());
    assertTrue(Jobs.await(() -> Jobs.withText(listRoot, "Arjun Das") != null && Jobs.withText(listRoot, "Kavya Nair") != null));

    // Working Kavya's enquiry: a counselling session tomorrow, then a student of Maths - Class 10 A.
    Jobs.clickText(listRoot, "Kavya Nair");
    Activity details = Jobs.started(list);
    View detailsRoot = details.getWindow().getDecorView();
    Jobs.click(detailsRoot, "cv_activity_counselling");
    Jobs.pickDate(1);
    Jobs.pickTime(16, 0);
    // The activity row is looked up by the enquiry's id, taken from the stored enquiry, and its
    // type is then checked.
    assertTrue(Jobs.await(() -> Jobs.stored("enquiryActivities", "enquiryId", kavya.get("id").getAsInt()) != null));
    assertEquals("COUNSELLING", Jobs.stored("enquiryActivities", "enquiryId", kavya.get("id").getAsInt()).get("type").getAsString());
    assertTrue(Jobs.await(() -> Jobs.texts(detailsRoot).contains(details.getString(R.string.counselling) + "\n")));

    Jobs.click(detailsRoot, "tv_add_to_batch");
    Activity batches = Jobs.started(details);
    View batchesRoot = batches.getWindow().getDecorView();
    Jobs.clickText(batchesRoot, "Maths - Class 10 A");
    Jobs.click(batchesRoot, "btn_done");
    Jobs.returned(details, batches);
    // Adding the enquirer to a batch converts the enquiry, so its status is polled until it reads
    // CONVERTED.
    assertTrue(Jobs.await(() -> "CONVERTED".equals(Jobs.stored("enquiries", "name", "Kavya Nair").get("status").getAsString())));
    JsonObject student = null;
    for (JsonElement e : StartApp.backend.store.array("users")) {
      // Users are matched on the nested user name. If the name appeared twice, the last match
      // would win.
      if ("Kavya Nair".equals(e.getAsJsonObject().getAsJsonObject("user").get("name").getAsString())) student = e.getAsJsonObject();
    }
    assertNotNull(student);
    // The new student's id must be among the batch's studentIds. The other enquiry staying OPEN
    // shows the conversion touched only one enquiry.
    assertTrue(Jobs.stored("batches", "batchCode", "MATH10A").getAsJsonArray("studentIds")
        .contains(new JsonPrimitive(student.get("studentId").getAsInt())));
    assertEquals("OPEN", Jobs.stored("enquiries", "name", "Arjun Das").get("status").getAsString());
  }

  @Test
  public void tutorAssignsEnquiriesToALeadAndReadsTheHistory() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.drawer(home, "Enquiries");
    Activity list = Jobs.started(home);
    View listRoot = list.getWindow().getDecorView();

    // A long press selects Sneha's enquiry, a tap Rahul's; Assign hands both to Vikram Shah.
    assertTrue(Jobs.await(() -> Jobs.scrollTo(listRoot, "Sneha Gupta")));
    // The long press starts selection. Once selection is on, the plain tap adds the second enquiry
    // rather than opening it.
    Jobs.longClickText(listRoot, "Sneha Gupta");
    Jobs.clickText(listRoot, "Rahul Verma");
    Jobs.menu(list, list.getString(R.string.assign));
    Activity leads = Jobs.started(list);
    View leadsRoot = leads.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(leadsRoot, "Vikram Shah") != null));
    Jobs.clickText(leadsRoot, "Vikram Shah");
    Jobs.click(leadsRoot, "b_done");
    // Both enquiries come from the same assign: the first is polled until it changes, then the
    // second is read at once.
    assertTrue(Jobs.await(() -> "Vikram Shah".equals(Jobs.stored("enquiries", "name", "Sneha Gupta").get("assignedLeadName").getAsString())));
    assertEquals("Vikram Shah", Jobs.stored("enquiries", "name", "Rahul Verma").get("assignedLeadName").getAsString());
    Jobs.returned(list, leads);

    // Sneha's enquiry, opened from the list again, tells of the assignment in its history.
    assertTrue(Jobs.await(() -> Jobs.scrollTo(listRoot, "Sneha Gupta")));
    // The list is scrolled to the enquiry again first, since the assign may have moved or reloaded
    // the rows.
    Jobs.clickText(listRoot, "Sneha Gupta");
    Activity details = Jobs.started(list);
    Jobs.click(details.getWindow().getDecorView(), "ll_history");
    Activity history = Jobs.started(details);
    assertTrue(Jobs.await(() -> Jobs.texts(history.getWindow().getDecorView()).contains("Assigned to Vikram Shah")));
  }

  @Test
  public void tutorSortsEnquiriesByTheLatestChange() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.drawer(home, "Enquiries");
    Activity list = Jobs.started(home);
    View listRoot = list.getWindow().getDecorView();

    // Newest first: Rahul's enquiry came after Sneha's, whose was changed last.
    assertTrue(Jobs.await(() -> Jobs.texts(listRoot).contains("Sneha Gupta")));
    // texts joins the screen's visible texts in order, so comparing indexOf positions compares the
    // rows' order from top to bottom.
    assertTrue(Jobs.texts(listRoot).indexOf("Rahul Verma") < Jobs.texts(listRoot).indexOf("Sneha Gupta"));
    Jobs.menu(list, list.getString(R.string.sort_by));
    Jobs.choose(list.getString(R.string.latest_modified));
    // After the sort the order flips, and the enquiry changed last comes first.
    assertTrue(Jobs.await(() -> Jobs.texts(listRoot).indexOf("Sneha Gupta") < Jobs.texts(listRoot).indexOf("Rahul Verma")));
  }
}
