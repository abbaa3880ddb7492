package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Reporting a chat: the student picks their tutor to chat with from the chat list's button, then
 * reports the conversation from the chat window's menu, picking a reason and writing a comment
 * (a turned screen closes the sheet, which the turned screen opens again).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatReportJobTest {

  private static View root(Activity a) {
    return a.getWindow().getDecorView();
  }

  /** The dialog shown last, if it is showing; else null. */
  private static View shownDialog() {
    android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
  }

  @Test
  public void studentReportsAChatWithTheirTutor() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Jobs.drawer(home, "Chats");
    Activity chats = Jobs.started(home);
    Jobs.click(root(chats), "fabChat");
    assertTrue(Jobs.await(() -> shownDialog() != null));
    Jobs.choose("Asha Rao");
    Activity opened = Jobs.started(chats);
    assertTrue(Jobs.await(() -> Jobs.texts(root(opened)).contains("Asha Rao")));
    // The screen turns with the sheet open: the sheet made again closes, and the turned screen reports.
    Jobs.menu(opened, "Report");
    assertTrue(Jobs.await(() -> shownDialog() != null));
    Activity window = Jobs.turned(opened);

    Jobs.menu(window, "Report");
    assertTrue(Jobs.await(() -> shownDialog() != null && Jobs.texts(shownDialog()).contains("Report this chat")));
    Jobs.clickText(Jobs.dialog(), "Spam");
    Jobs.type(Jobs.dialog(), "et_description", "Sends the same link again and again.");
    Jobs.click(Jobs.dialog(), "btn_submit");
    assertTrue(Jobs.await(() -> Jobs.stored("chatReports", "comment", "Sends the same link again and again.") != null));
    JsonObject report = Jobs.stored("chatReports", "comment", "Sends the same link again and again.");
    assertEquals("[2]", report.get("reportIds").toString());
    assertEquals(2, report.get("reportedBy").getAsInt());
    assertTrue(Jobs.await(() -> Jobs.texts(root(window)).contains("Thanks, the chat has been reported")));
  }
}
