/*
 * Tests the tutor's broadcast screen, reached from the chat list through ChatJobTest.createLink.
 * It first sends with no recipients and checks that the store's broadcasts array did not grow. It
 * then picks recipients through the picker and its batch filter screen and sends. Finally it
 * confirms the broadcast record and the text in each student's one-to-one conversation.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import co.edvin.yaakj.R;

/**
 * A broadcast: the tutor opens Broadcast from the chat list's create links (sending with no
 * recipients is refused), picks two students of a batch on the recipient picker (the batch picked
 * on its filter screen) and sends one message, which lands in the tutor's chat with each of them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BroadcastJobTest {

  private static final String TEXT = "No classes on Monday: it is a holiday.";

  private static View root(Activity a) {
    return a.getWindow().getDecorView();
  }

  @Test
  public void tutorBroadcastsAMessageToTwoStudents() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.drawer(home, "Chats");
    Activity broadcast = ChatJobTest.createLink(Jobs.started(home), "Broadcast");
    // The broadcasts count before the empty send; the refusal must leave it unchanged.
    int broadcasts = run.StartApp.backend.store.array("broadcasts").size();
    Jobs.type(root(broadcast), "editTextChatWindow", TEXT);
    Jobs.click(root(broadcast), "iv_send_message");
    assertTrue(Jobs.texts(root(broadcast)), Jobs.await(() -> Jobs.texts(root(broadcast)).contains(broadcast.getString(R.string.select_atleast_one_participant))));
    assertEquals(broadcasts, run.StartApp.backend.store.array("broadcasts").size());

    Jobs.click(root(broadcast), "iv_add_recipient");
    Activity picker = Jobs.started(broadcast);
    // The picker's batch filter: all batches on their own screen, the English batch picked.
    Jobs.click(root(picker), "tv_batches_label");
    Activity batches = Jobs.started(picker);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(root(batches), "English - Class 10 A")));
    Jobs.clickText(root(batches), "English - Class 10 A");
    Jobs.click(root(batches), "done_button");
    Jobs.returned(picker, batches);
    // Only the batch's students are listed (Tara Joshi is in no batch).
    assertTrue(Jobs.await(() -> !Jobs.scrollTo(root(picker), "Tara Joshi") && Jobs.scrollTo(root(picker), "Arjun Singh")));
    Jobs.clickText(root(picker), "Arjun Singh");
    Jobs.clickText(root(picker), "Meera Iyer");
    Jobs.click(root(picker), "b_done");
    Jobs.returned(broadcast, picker);
    // The broadcast screen shows the two picks as one comma-joined line.
    assertTrue(Jobs.texts(root(broadcast)).contains("Arjun Singh, Meera Iyer"));

    Jobs.click(root(broadcast), "iv_send_message");
    assertTrue(Jobs.await(broadcast::isFinishing));
    JsonObject sent = Jobs.stored("broadcasts", "message", TEXT);
    // participantList is compared as JSON text, so the ids and their order must be exactly 4 then
    // 5.
    assertEquals("[4,5]", sent.get("participantList").toString());
    for (int student : new int[] {4, 5}) {
      boolean delivered = false;
      for (JsonElement e : run.StartApp.backend.store.array("conversations")) {
        JsonObject c = e.getAsJsonObject();
        JsonArray messages = c.getAsJsonArray("messages");
        // Only non-group conversations whose participant list is exactly [1, student] count, with
        // 1 first.
        if (c.get("isGroup").getAsBoolean() || !c.getAsJsonArray("participantList").toString().equals("[1," + student + "]")) continue;
        // Delivery means the last message of such a conversation is the broadcast text. The |=
        // operator keeps it true once any matching conversation has it.
        delivered |= messages.size() > 0 && TEXT.equals(messages.get(messages.size() - 1).getAsJsonObject().get("message").getAsString());
      }
      assertTrue("to user " + student, delivered);
    }
  }
}
