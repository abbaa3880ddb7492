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

import co.edvin.yaakj.R;

/**
 * Chat: the tutor picks the student on the recipient picker, names the new group (an empty name
 * is refused) and sends two messages in its chat window over the chat socket; the student, on
 * their own phone, opens the group from their chats and reads both.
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

  @Test
  public void tutorStartsAGroupAndTheStudentReadsIt() throws Exception {
    Activity chats = chats(Jobs.signIn(Jobs.TUTOR));
    Jobs.click(root(chats), "fabChat");
    Activity picker = Jobs.started(chats);
    assertTrue(Jobs.await(() -> Jobs.withText(root(picker), "Rohan Mehta") != null));
    Jobs.clickText(root(picker), "Rohan Mehta");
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
    assertEquals("[1,2]", conversation.get("participantList").toString());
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

    Activity studentChats = chats(Jobs.signInOnAnotherPhone(Jobs.STUDENT));
    assertTrue(Jobs.await(() -> Jobs.withText(root(studentChats), "Maths doubts") != null));
    Jobs.clickText(root(studentChats), "Maths doubts");
    Activity studentWindow = Jobs.started(studentChats);
    assertTrue(Jobs.await(() -> Jobs.texts(root(studentWindow)).contains("Bring your doubts on Friday.")));
    assertTrue(Jobs.texts(root(studentWindow)).contains("Homework is up, see the batch."));
  }
}
