package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import co.edvin.yaakj.R;

/**
 * Chat: the tutor picks two students on the recipient picker (the chat list's "New group"), names
 * the new group (an empty name is refused) and sends two messages in its chat window over the chat
 * socket; on the group's info screen the tutor renames it, removes one student and stops the other
 * replying (a failed refresh of its members, retried, shows them once); the student, on their own
 * phone, opens the group from their chats and reads both.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatJobTest {

  private static View root(Activity a) {
    return a.getWindow().getDecorView();
  }

  /** The home drawer's Chats option. */
  private static Activity chats(Activity home) throws Exception {
    Jobs.drawer(home, "Chats");
    return Jobs.started(home);
  }

  /** The chat list's button, then one of the create links that its sheet offers (they come with the list). */
  static Activity createLink(Activity chats, String title) throws Exception {
    assertTrue(Jobs.await(() -> {
      try {
        return !((java.util.List<?>) Jobs.field(chats, "createLinks")).isEmpty();
      } catch (ReflectiveOperationException e) {
        throw new AssertionError(e);
      }
    }));
    Jobs.click(root(chats), "fabChat");
    Jobs.clickText(Jobs.dialog(), title);
    return Jobs.started(chats);
  }

  @Test
  public void tutorStartsAGroupAndTheStudentReadsIt() throws Exception {
    Activity chats = chats(Jobs.signIn(Jobs.TUTOR));
    Activity picker = createLink(chats, "New group");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(root(picker), "Rohan Mehta")));
    Jobs.clickText(root(picker), "Rohan Mehta");
    Jobs.clickText(root(picker), "Priya Nair");
    Jobs.click(root(picker), "b_done");

    Activity group = Jobs.started(picker);
    int conversations = run.StartApp.backend.store.array("conversations").size();
    Jobs.click(root(group), "btn_done");
    assertTrue(Jobs.await(() -> Jobs.texts(root(group)).contains(group.getString(R.string.please_enter_name_here))));
    assertEquals(conversations, run.StartApp.backend.store.array("conversations").size());
    Jobs.type(root(group), "et_grp_name", "Maths doubts");
    Jobs.click(root(group), "btn_done");
    Jobs.returned(picker, group);
    JsonObject conversation = Jobs.stored("conversations", "conversationName", "Maths doubts");
    assertEquals("[1,2,3]", conversation.get("participantList").toString());
    Jobs.returned(chats, picker);

    Activity window = Jobs.started(chats);
    assertTrue(Jobs.texts(root(window)).contains("Maths doubts"));
    for (String text : new String[]{"Homework is up, see the batch.", "Bring your doubts on Friday."}) {
      Jobs.type(root(window), "editTextChatWindow", text);
      Jobs.click(root(window), "iv_send_message");
      assertTrue(Jobs.await(() -> Jobs.texts(root(window)).contains(text)));
    }
    JsonArray messages = conversation.getAsJsonArray("messages");
    assertEquals(2, messages.size());
    assertEquals("Bring your doubts on Friday.", messages.get(1).getAsJsonObject().get("message").getAsString());
    assertEquals(1, messages.get(0).getAsJsonObject().get("senderUserId").getAsInt());

    // The group's info: Priya removed, Rohan no longer replying, a new name.
    Jobs.click(root(window), "imageViewInfo");
    Activity info = Jobs.started(window);
    assertTrue(Jobs.await(() -> Jobs.withText(root(info), "Priya Nair") != null));
    Jobs.clickInRow(root(info), "Priya Nair", "iv_delete");
    assertTrue(Jobs.await(() -> "[1,2]".equals(conversation.get("participantList").toString())));
    assertTrue(Jobs.await(() -> Jobs.withText(root(info), "Priya Nair") == null));
    Jobs.clickText(root(info), "Rohan Mehta");
    assertTrue(Jobs.await(() -> "[2]".equals(String.valueOf(conversation.get("readOnly")))));
    Jobs.type(root(info), "et_grp_name", "Maths doubts, 10 A");
    Jobs.click(root(info), "btn_done");
    assertTrue(Jobs.await(() -> "Maths doubts, 10 A".equals(conversation.get("conversationName").getAsString())));
    // Priya is added again from the picker, but the list's refresh fails; its retry shows the list anew.
    String id = conversation.get("_conversationId").getAsString();
    synchronized (run.StartApp.backend.store) {
      conversation.addProperty("_conversationId", "gone");
      conversation.getAsJsonArray("participantList").add(3);
    }
    Jobs.click(root(info), "llAddParticipants");
    Jobs.answer(info, Activity.RESULT_OK, null);
    assertTrue(Jobs.await(() -> Jobs.view(root(info), "snackbar_action") != null));
    synchronized (run.StartApp.backend.store) {
      conversation.addProperty("_conversationId", id);
    }
    Jobs.click(root(info), "snackbar_action");
    String three = info.getString(R.string.participants_count, 3);
    assertTrue(Jobs.await(() -> three.equals(((TextView) Jobs.view(root(info), "tv_participants_group")).getText().toString())));

    Activity studentChats = chats(Jobs.signInOnAnotherPhone(Jobs.STUDENT));
    assertTrue(Jobs.await(() -> Jobs.withText(root(studentChats), "Maths doubts, 10 A") != null));
    Jobs.clickText(root(studentChats), "Maths doubts, 10 A");
    Activity studentWindow = Jobs.started(studentChats);
    assertTrue(Jobs.await(() -> Jobs.texts(root(studentWindow)).contains("Bring your doubts on Friday.")));
    assertTrue(Jobs.texts(root(studentWindow)).contains("Homework is up, see the batch."));
  }
}
