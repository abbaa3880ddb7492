/*
 * Checks the tutor's contacts screen, opened through ChatJobTest.createLink. Each row shows a
 * student with the names of batches shared with the tutor. Tapping a name opens the chat window,
 * after which a one-to-one conversation of ids 1 and 5 must exist in the store.
 */
package jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Chat contacts: the tutor opens Contacts from the chat list's create links, sees each student
 * with the batches they share, and opens a chat with one of them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatContactsJobTest {

  private static View root(Activity a) {
    return a.getWindow().getDecorView();
  }

  @Test
  public void tutorOpensAChatWithAContact() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.drawer(home, "Chats");
    Activity contacts = ChatJobTest.createLink(Jobs.started(home), "Contacts");
    assertTrue(Jobs.await(() -> Jobs.withText(root(contacts), "Meera Iyer") != null));
    // A student in two batches lists both names in one comma-separated string, in this order.
    assertTrue(Jobs.texts(Jobs.row(root(contacts), "Rohan Mehta")).contains("Maths - Class 10 A, English - Class 10 A"));
    assertTrue(Jobs.texts(Jobs.row(root(contacts), "Meera Iyer")).contains("English - Class 10 A"));

    Jobs.clickText(root(contacts), "Meera Iyer");
    Activity window = Jobs.started(contacts);
    assertTrue(Jobs.texts(root(window)).contains("Meera Iyer"));
    // The chat window looks up (the stand-in starts) their one-to-one conversation.
    assertTrue(Jobs.await(() -> {
      for (com.google.gson.JsonElement e : run.StartApp.backend.store.array("conversations")) {
        com.google.gson.JsonObject c = e.getAsJsonObject();
        if (!c.get("isGroup").getAsBoolean() && "[1,5]".equals(c.get("participantList").toString())) return true;
      }
      return false;
    }));
  }
}
