package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.socket.SocketManager;
import chat.group.GroupChatPresenter;
import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.chatV2.MessageV2;
import co.valmera.app.ui.common.chatV2.createGroup.CreateGroupActivity;

/**
 * Chat: the tutor starts a group with a student on the new-group screen and sends a message in
 * it over the chat socket that the home screen connects.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatJobTest {

  @Test
  public void tutorSendsAMessage() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    CreateGroupActivity screen = Jobs.open(CreateGroupActivity.class, new Intent(home, CreateGroupActivity.class));
    ArrayList<Integer> students = new ArrayList<>();
    students.add(2);
    ((GroupChatPresenter<?>) Jobs.field(screen, "presenter")).createGroup(2, "Maths doubts", students);
    assertTrue(Jobs.await(() -> Jobs.stored("conversations", "conversationName", "Maths doubts") != null));
    String conversationId = Jobs.stored("conversations", "conversationName", "Maths doubts").get("_conversationId").getAsString();

    SocketManager socket = ((ValmeraApplication) home.getApplication()).eventTracker;
    assertTrue("the home screen connects the chat socket", Jobs.await(() -> {
      try {
        return (Boolean) Jobs.field(socket, "connected");
      } catch (ReflectiveOperationException e) {
        throw new AssertionError(e);
      }
    }));
    MessageV2 message = new MessageV2();
    message.setConversationId(conversationId);
    message.setMessageIdentifierKey("m-1");
    message.setMessageType(1);
    message.setMessageText("Homework is up, see the batch.");
    socket.emitMessage(message, event -> { });

    assertTrue(Jobs.await(() -> Jobs.stored("conversations", "_conversationId", conversationId).getAsJsonArray("messages").size() == 1));
    JsonObject sent = Jobs.stored("conversations", "_conversationId", conversationId).getAsJsonArray("messages").get(0).getAsJsonObject();
    assertEquals("Homework is up, see the batch.", sent.get("message").getAsString());
    assertEquals(1, sent.get("senderUserId").getAsInt());
  }
}
