/*
 * Drives one notification from end to end through the real app screens under Robolectric, with the
 * Jobs helper doing the clicks, typing and waits. Each tutor screen is taken as the activity
 * started by the one before it, and the recipient screens hand their results back in reverse order
 * through Jobs.returned. Once the service has run, the test checks the record the backend kept and
 * the tutor's Sent tab, then signs in as the student to find and open it.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Notifications: the tutor writes one from the bell's panel to a batch, choosing it on the
 * recipients screens; the notification service sends it, and the batch's student finds it in
 * their panel and opens it, which marks it read.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NotificationsJobTest {

  /**
   * Lookups start at the activity's decor view, the top of its window's view tree, so toolbars as
   * well as content are searched by id or text.
   */
  private static View root(Activity a) {
    return a.getWindow().getDecorView();
  }

  @Test
  public void tutorNotifiesABatch() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.click(root(home), "iv_notification_panel");
    Activity panel = Jobs.started(home);
    Jobs.click(root(panel), "fab_notification");
    Activity create = Jobs.started(panel);
    Jobs.type(root(create), "et_notification_title", "Holiday on Monday");
    Jobs.type(root(create), "et_notification_text", "No classes on Monday; the test moves to Tuesday.");
    Jobs.click(root(create), "ll_select_recipients");
    Activity kinds = Jobs.started(create);
    assertTrue(Jobs.await(() -> Jobs.withText(root(kinds), "Batches") != null));
    Jobs.clickText(root(kinds), "Batches");
    Activity batches = Jobs.started(kinds);
    assertTrue(Jobs.await(() -> Jobs.withText(root(batches), "Maths - Class 10 A") != null));
    Jobs.clickText(root(batches), "Maths - Class 10 A");
    Jobs.click(root(batches), "b_done");
    // Results go back innermost first: the batch list closes into the kinds screen before that
    // screen closes into the form that shows the choice.
    Jobs.returned(kinds, batches);
    Jobs.returned(create, kinds);
    assertNotNull(Jobs.withText(root(create), "Maths - Class 10 A"));
    Jobs.click(root(create), "b_done");
    // Sending is the notification service's work, so it is run here explicitly; the backend check
    // below waits on what it posts.
    Jobs.service();

    assertTrue(Jobs.await(() -> Jobs.stored("notifications", "title", "Holiday on Monday") != null));
    JsonObject sent = Jobs.stored("notifications", "title", "Holiday on Monday");
    assertEquals("No classes on Monday; the test moves to Tuesday.", sent.get("message").getAsString());
    assertEquals(301, sent.getAsJsonArray("recipients").get(0).getAsJsonObject().get("id").getAsInt());
    // The tutor's panel is still alive under the finished screens, so its Sent tab can be clicked
    // directly.
    Jobs.clickText(root(panel), "Sent");
    assertTrue(Jobs.await(() -> Jobs.withText(root(panel), "Holiday on Monday") != null));

    Activity studentHome = Jobs.signInAgain(Jobs.STUDENT);
    Jobs.click(root(studentHome), "iv_notification_panel");
    Activity studentPanel = Jobs.started(studentHome);
    assertTrue(Jobs.await(() -> Jobs.withText(root(studentPanel), "Holiday on Monday") != null));
    Jobs.clickText(root(studentPanel), "Holiday on Monday");
    Activity detail = Jobs.started(studentPanel);
    assertTrue(Jobs.texts(root(detail)).contains("No classes on Monday; the test moves to Tuesday."));
    // The wait reads readBy on the record fetched before the student opened the notification, so
    // it passes only if that same object is updated in place.
    assertTrue(Jobs.await(() -> sent.getAsJsonArray("readBy").size() == 1));
  }
}
