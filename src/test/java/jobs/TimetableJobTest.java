/*
 * Holds two independent tests of the home's Timetable tab. The tutor test adds an event through
 * the add-event form and checks the stored events record for today's date at 23:59 and batch 301.
 * It then reselects today in the day strip to reload it, finds the event, and deletes it from both
 * the store and the list. The student test checks a test row's labels, then applies the Tests
 * filter, after which a class row such as Grammar disappears while the test row stays.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Timetable and events: on the home's timetable the tutor adds an event for a batch tonight,
 * sees it on today's timetable beside the day's classes, and deletes it; a student's timetable
 * lists the tests open that day, which its filter's Tests keeps alone.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TimetableJobTest {

  @Test
  public void tutorAddsAndDeletesAnEvent() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.tab(home, "Timetable");
    View timetable = Jobs.page(home);
    // The English batch's class meets every day.
    assertTrue(Jobs.await(() -> Jobs.scrollTo(timetable, "Grammar")));

    Jobs.clickText(home.getWindow().getDecorView(), "Add event");
    Activity add = Jobs.started(home);
    View form = add.getWindow().getDecorView();
    Jobs.type(form, "et_event_name", "Parents meeting");
    // The batch click is repeated inside the wait until a dialog listing the Maths batch appears,
    // so a click made before the list is ready is simply tried again.
    assertTrue(Jobs.await(() -> {
      Jobs.click(form, "tv_select_batch");
      return org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
          && Jobs.withText(Jobs.dialog(), "Maths - Class 10 A") != null;
    }));
    Jobs.choose("Maths - Class 10 A");
    Jobs.clickText(Jobs.dialog(), "Done");
    Jobs.click(form, "tv_select_time");
    // Offset 0 is today and 23:59 is the time, which the stored startTime is matched against
    // below.
    Jobs.pickDate(0);
    Jobs.pickTime(23, 59);
    Jobs.click(form, "b_done");

    // Formatted with Locale.US as yyyy-MM-dd from the current clock, so whatever day the test
    // runs, the expected startTime is that day's date followed by 23:59:00.
    String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    assertTrue(Jobs.await(() -> Jobs.stored("events", "name", "Parents meeting") != null));
    JsonObject event = Jobs.stored("events", "name", "Parents meeting");
    assertEquals(today + " 23:59:00", event.get("startTime").getAsString());
    // 301 is the stored id expected for the Maths batch picked in the dialog.
    assertEquals(301, event.getAsJsonArray("batchIds").get(0).getAsInt());

    // Today, loaded again with a tap on today, lists it; its options delete it.
    androidx.recyclerview.widget.RecyclerView days = (androidx.recyclerview.widget.RecyclerView) Jobs.view(timetable, "rv_date_select");
    // The strip is scrolled to position 30 and the looper idled, so a view holder exists there
    // before it is clicked; position 30 is the day this test treats as today.
    days.scrollToPosition(30);
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    days.findViewHolderForAdapterPosition(30).itemView.performClick();
    assertTrue(Jobs.await(() -> Jobs.scrollTo(timetable, "Parents meeting")));
    Jobs.clickInRow(timetable, "Parents meeting", "iv_options");
    Jobs.clickText(Jobs.dialog(), home.getString(co.edvin.yaakj.R.string.label_delete_event));
    Jobs.clickText(Jobs.dialog(), home.getString(co.edvin.yaakj.R.string.delete));
    // The store check comes first and the list check after it, so both the record and the row must
    // be gone.
    assertTrue(Jobs.await(() -> Jobs.stored("events", "name", "Parents meeting") == null));
    assertTrue(Jobs.await(() -> !Jobs.scrollTo(timetable, "Parents meeting")));
    assertNull(Jobs.stored("events", "name", "Parents meeting"));
  }

  @Test
  public void studentFiltersTheTimetableToTheDaysTests() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Jobs.tab(home, "Timetable");
    View timetable = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(timetable, "Grammar")));
    // The Maths batch's geometry test is open from 2024 to 2099.
    assertTrue(Jobs.scrollTo(timetable, "Geometry mock test"));
    // The texts are collected from the single rv_timetable row holding the test's name, so both
    // labels must belong to that same row.
    String row = Jobs.texts(Jobs.row(Jobs.view(timetable, "rv_timetable"), "Geometry mock test"));
    assertTrue(row.contains("Online test"));
    assertTrue(row.contains("Maths - Class 10 A"));

    Jobs.click(timetable, "ll_filter");
    Jobs.clickText(Jobs.dialog(), "Tests");
    Jobs.clickText(Jobs.dialog(), "Apply");
    // Grammar, a class row, must disappear once only tests are kept, while the test row checked
    // next stays.
    assertTrue(Jobs.await(() -> !Jobs.scrollTo(timetable, "Grammar")));
    assertTrue(Jobs.scrollTo(timetable, "Geometry mock test"));
  }
}
