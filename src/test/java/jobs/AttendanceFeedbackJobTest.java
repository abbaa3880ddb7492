/*
 * Runs two sign-ins in one test. The tutor first marks today's class of the English batch, so that
 * a record for the date exists. A parent on another phone then rates that class from the batch's
 * attendance tab. Tapping the Present row opens a rating sheet as a dialog. With no rating the
 * sheet shows a toast and refuses the send. With a rating and a comment, the student's entry in
 * that day's record gains rating and feedback. The mark helper reads that entry back by date and
 * student id.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RatingBar;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/**
 * Rating attendance with feedback: once the tutor has marked today's class of the English batch,
 * the parent opens the batch from the batches tab, picks the class on its attendance tab and
 * rates it with a comment (a rating left at none is refused with the sheet's message); the stand-in
 * holds the rating and the class then shows the feedback given.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AttendanceFeedbackJobTest {

  @Test
  public void parentRatesTheWardsClass() throws Exception {
    // The tutor marks today's Grammar class, everyone present.
    Activity tutorHome = Jobs.signIn(Jobs.TUTOR);
    Jobs.tab(tutorHome, "Batches");
    View list = Jobs.page(tutorHome);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(list, "English - Class 10 A")));
    Jobs.clickInRow(list, "English - Class 10 A", "layout_student_list");
    Activity details = Jobs.started(tutorHome);
    View tutorTabs = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(tutorTabs, "ATTENDANCE") != null));
    Jobs.clickText(tutorTabs, "ATTENDANCE");
    assertTrue(Jobs.await(() -> Jobs.view(tutorTabs, "rv_events") != null && Jobs.row(Jobs.view(tutorTabs, "rv_events"), "Grammar") != null));
    Jobs.row(Jobs.view(tutorTabs, "rv_events"), "Grammar").performClick();
    View marking = Jobs.started(details).getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.scrollTo(marking, "Rohan Mehta")));
    Jobs.click(marking, "b_mark_attendance");
    // The date is formatted in the same yyyy-MM-dd form as the stored attDate, with a fixed locale
    // so the pattern does not follow the device default. The wait ends once a record for today
    // exists.
    String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    assertTrue(Jobs.await(() -> Jobs.stored("attendance", "attDate", today) != null));

    // The parent (viewing Rohan) opens the batch's attendance tab and picks today's class.
    Activity home = Jobs.signInOnAnotherPhone(Jobs.PARENT);
    Jobs.tab(home, "Batches");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(Jobs.page(home), "English - Class 10 A")));
    Jobs.clickText(Jobs.page(home), "English - Class 10 A");
    View tabs = Jobs.started(home).getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(tabs, "ATTENDANCE") != null));
    Jobs.clickText(tabs, "ATTENDANCE");
    assertTrue(Jobs.await(() -> Jobs.view(tabs, "rv_attendance") != null && Jobs.row(Jobs.view(tabs, "rv_attendance"), "Present") != null));
    View days = Jobs.view(tabs, "rv_attendance");
    Jobs.row(days, "Present").performClick();
    // Running the main looper's queued work lets the row's click open its sheet before the latest
    // dialog is fetched.
    ShadowLooper.idleMainLooper();

    // No rating picked: the sheet asks for one and sends nothing.
    View sheet = Jobs.dialog();
    Jobs.click(sheet, "b_done");
    assertEquals("Select a rating", ShadowToast.getTextOfLatestToast());
    // The refused send must leave the entry with no rating key at all.
    assertFalse(mark(today).has("rating"));

    ((RatingBar) Jobs.view(sheet, "rating_bar")).setRating(4);
    Jobs.type(sheet, "et_feedback", "Tenses were clear");
    Jobs.click(sheet, "b_done");
    assertTrue(Jobs.await(() -> mark(today).has("rating")));
    assertEquals(4, mark(today).get("rating").getAsInt());
    assertEquals("Tenses were clear", mark(today).get("feedback").getAsString());

    // The class, now rated, opens the feedback given.
    assertTrue(Jobs.await(() -> {
      Jobs.row(days, "Present").performClick();
      ShadowLooper.idleMainLooper();
      boolean shown = Jobs.texts(Jobs.dialog()).contains("Tenses were clear");
      ShadowDialog.getLatestDialog().dismiss();
      return shown;
    }));
  }

  /** Rohan's mark on the day, as the stand-in holds it. */
  private static JsonObject mark(String day) {
    // Walks the students of the record whose attDate matches the day and returns the entry with
    // studentId 201. A missing entry fails the test instead of returning null.
    for (JsonElement e : Jobs.stored("attendance", "attDate", day).getAsJsonArray("students")) {
      if (e.getAsJsonObject().get("studentId").getAsInt() == 201) return e.getAsJsonObject();
    }
    throw new AssertionError("Rohan is not marked");
  }
}
