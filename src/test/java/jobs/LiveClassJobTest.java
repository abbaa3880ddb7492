/*
 * Runs one long scenario across two phones: the tutor schedules a class through the form, moves
 * its time from the batch overview and starts it, and the student joins from the same batch. A
 * Console joins the class's room through the video SDK as a third peer. It records broadcast
 * messages and peer metadata, so the test can see what the student's screen sent, and it sends the
 * poll the student answers. Assertions read the backend's stored JSON; the session object is read
 * again after later steps without fetching it anew, so the steps must run in the order written.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import live.hms.video.error.HMSException;
import live.hms.video.media.tracks.HMSTrack;
import live.hms.video.sdk.HMSMessageResultListener;
import live.hms.video.sdk.HMSSDK;
import live.hms.video.sdk.HMSUpdateListener;
import live.hms.video.sdk.models.HMSConfig;
import live.hms.video.sdk.models.HMSMessage;
import live.hms.video.sdk.models.HMSPeer;
import live.hms.video.sdk.models.HMSRemovedFromRoom;
import live.hms.video.sdk.models.HMSRoleChangeRequest;
import live.hms.video.sdk.models.HMSRoom;
import live.hms.video.sdk.models.enums.HMSPeerUpdate;
import live.hms.video.sdk.models.enums.HMSRoomUpdate;
import live.hms.video.sdk.models.enums.HMSTrackUpdate;
import live.hms.video.sdk.models.trackchangerequest.HMSChangeTrackStateRequest;
import live.hms.video.sessionstore.HmsSessionStore;

/**
 * Live classes: the tutor schedules a class for the batch (an empty title is refused), moves it
 * to a later time and starts it; the student joins it on their own phone, writes in its chat and
 * answers the poll that the tutor's web console launches in the room, and raises a hand; the tutor
 * opens the class's people and settings, and ends the class, which closes both screens.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveClassJobTest {

  /**
   * The window's decor view is the root that the Jobs lookups search.
   */
  private static View root(Activity a) {
    return a.getWindow().getDecorView();
  }

  /** Picks tomorrow at this hour on the date and time pickers that a tap on a time field opens. */
  static void pickTime(Activity screen, String field, int hour) {
    // The tap on the time field opens the date picker first; pickDate(1) takes the next day, then
    // the time picker takes the hour with minute 0.
    Jobs.click(root(screen), field);
    Jobs.pickDate(1);
    Jobs.pickTime(hour, 0);
  }

  /**
   * Builds the instant that pickTime chooses, in the default time zone, for comparison with stored
   * millisecond times. For hour 10 it gives the next day at 10:00:00.000; add rolls the month or
   * year over when needed.
   */
  private static Calendar tomorrowAt(int hour) {
    Calendar at = Calendar.getInstance();
    at.add(Calendar.DAY_OF_MONTH, 1);
    at.set(Calendar.HOUR_OF_DAY, hour);
    at.set(Calendar.MINUTE, 0);
    at.set(Calendar.SECOND, 0);
    at.set(Calendar.MILLISECOND, 0);
    return at;
  }

  /** The tutor's web console (outside the app) in the class's room: it launches polls and reads the chat. */
  static final class Console implements HMSUpdateListener {
    /**
     * One SDK instance per console, built on the Robolectric application.
     */
    final HMSSDK sdk = new HMSSDK.Builder(RuntimeEnvironment.getApplication()).build();
    /**
     * Text of each message the room delivers to the console, in arrival order; the test reads it
     * inside await polls.
     */
    final List<String> received = new ArrayList<>();
    /**
     * Metadata of each peer whose metadata changed, in arrival order.
     */
    final List<String> metadata = new ArrayList<>();

    /**
     * Joins the room named live- plus the id; the test passes the liveSessionId of the stored
     * class, and the claims give user id 1 the tutor role.
     */
    Console(int liveSessionId) {
      String claims = "{\"room_id\":\"live-" + liveSessionId + "\",\"user_id\":\"1\",\"role\":\"tutor\"}";
      // Builds a token of three dot-separated parts, each base64url without padding: a header
      // naming no algorithm, the claims, and an empty signature.
      Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
      String token = b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
          + b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
      // The join completes through callbacks on this object; onJoin and onError do nothing, so a
      // failed join shows only as later awaits timing out.
      sdk.join(new HMSConfig("Web console", token, ""), this);
    }

    void send(String message) {
      // Broadcasts to every peer with the type NewMessage; the success callback is empty, and the
      // test checks the student's screen instead.
      sdk.sendBroadcastMessage(message, "NewMessage", new HMSMessageResultListener() {
        @Override
        public void onSuccess(HMSMessage hmsMessage) {
        }
      });
    }

    @Override public void onJoin(HMSRoom room) { }
    @Override public void onError(HMSException error) { }
    /**
     * Only METADATA_CHANGED updates are kept; the student's raised hand reaches the console this
     * way.
     */
    @Override public void onPeerUpdate(HMSPeerUpdate type, HMSPeer peer) { if (type == HMSPeerUpdate.METADATA_CHANGED) metadata.add(peer.getMetadata()); }
    @Override public void onTrackUpdate(HMSTrackUpdate type, HMSTrack track, HMSPeer peer) { }
    @Override public void onMessageReceived(HMSMessage message) { received.add(message.getMessage()); }
    @Override public void onRoomUpdate(HMSRoomUpdate type, HMSRoom hmsRoom) { }
    @Override public void onRoleChangeRequest(HMSRoleChangeRequest request) { }
    @Override public void onChangeTrackStateRequest(HMSChangeTrackStateRequest request) { }
    @Override public void onPermissionsRequested(List<String> permissions) { }
    @Override public void onReconnected() { }
    @Override public void onReconnecting(HMSException error) { }
    @Override public void onRemovedFromRoom(HMSRemovedFromRoom removed) { }
    @Override public void onSessionStoreAvailable(HmsSessionStore store) { }
  }

  /** The home's Batches tab, then the batch: its screen with the overview and the other tabs. */
  private static Activity batch(Activity home, boolean tutor) throws Exception {
    Jobs.tab(home, "Batches");
    // Other jobs may have added batches above it: the list is swiped to it.
    boolean listed = Jobs.await(() -> Jobs.scrollTo(Jobs.page(home), "Maths - Class 10 A"));
    assertTrue(Jobs.texts(Jobs.page(home)), listed);
    // A tutor's row opens the batch from its students, a student's from anywhere on it.
    if (tutor) Jobs.clickInRow(Jobs.page(home), "Maths - Class 10 A", "layout_student_list");
    else Jobs.clickText(Jobs.page(home), "Maths - Class 10 A");
    Activity details = Jobs.started(home);
    // The LIVE CLASSES tab title showing marks the batch screen as loaded before it is returned.
    assertTrue(Jobs.await(() -> Jobs.texts(root(details)).contains("LIVE CLASSES")));
    return details;
  }

  @Test
  public void tutorSchedulesEditsAndStartsAClassWhichTheStudentJoins() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Activity batch = batch(home, true);
    Jobs.clickText(root(batch), "LIVE CLASSES");
    assertTrue(Jobs.await(() -> Jobs.view(root(batch), "btn_go_live_empty_state") != null));
    Jobs.click(root(batch), "btn_go_live_empty_state");
    Activity form = Jobs.started(batch);
    // The count taken before the empty-title attempt lets the next check prove that no class was
    // stored.
    int classes = run.StartApp.backend.store.array("liveClasses").size();
    Jobs.click(root(form), "goLive");
    // The validation message shows on the form itself, and the form stays open.
    assertTrue(Jobs.await(() -> Jobs.texts(root(form)).contains("Enter the class title")));
    assertEquals(classes, run.StartApp.backend.store.array("liveClasses").size());

    Jobs.type(root(form), "et_title", "Revision: quadratic equations");
    // The schedule switch must be on before the time selectors are used.
    Jobs.click(root(form), "switchToggleSchedule");
    pickTime(form, "llTimeSelector", 10);
    pickTime(form, "llEndTimeSelector", 11);
    Jobs.click(root(form), "goLive");
    // A successful save finishes the form; waiting for it means the class is in the store before
    // it is looked up.
    assertTrue(Jobs.await(form::isFinishing));
    JsonObject session = Jobs.stored("liveClasses", "title", "Revision: quadratic equations");
    // The stored start must be tomorrow at 10:00:00.000 local time exactly, so any seconds or
    // milliseconds left from the current clock would fail it.
    assertEquals(tomorrowAt(10).getTimeInMillis(), session.get("scheduleTime").getAsLong());
    assertEquals("scheduled", session.get("status").getAsString());
    // This id names the room the console joins later.
    int id = session.get("liveSessionId").getAsInt();

    // The overview's live card, as the batch opened again shows it: edit the class's time.
    Activity again = batch(home, true);
    assertTrue(Jobs.await(() -> Jobs.texts(root(again)).contains("Revision: quadratic equations")));
    Jobs.click(root(again), "btn_edit");
    // The edit button opens a dialog of options; the edit option is matched by its string
    // resource.
    Jobs.clickText(Jobs.dialog(), again.getString(co.edvin.yaakj.R.string.edit_live_class));
    Activity edit = Jobs.started(again);
    assertTrue(Jobs.await(() -> Jobs.texts(root(edit)).contains("Revision: quadratic equations")));
    pickTime(edit, "llTimeSelector", 12);
    pickTime(edit, "llEndTimeSelector", 13);
    Jobs.click(root(edit), "goLive");
    assertTrue(Jobs.await(edit::isFinishing));
    // The same stored object now carries the new start, tomorrow at 12:00; the end time is not
    // checked.
    assertEquals(tomorrowAt(12).getTimeInMillis(), session.get("scheduleTime").getAsLong());

    // Go live on the card: the preview, then the class starts.
    Jobs.clickText(root(again), "Go live");
    Activity preview = Jobs.started(again);
    Jobs.click(root(preview), "startSession");
    Activity tutorClass = Jobs.started(preview);
    // Starting moves the stored status from scheduled to live.
    assertTrue(Jobs.await(() -> "live".equals(session.get("status").getAsString())));
    // Once in the room (its chat shows), the class's side menu: the room's people, then the class's settings, whose close gives back the chat.
    assertTrue(Jobs.await(() -> Jobs.view(root(tutorClass), "bGotIt") != null || Jobs.view(root(tutorClass), "etEmoji") != null));
    Jobs.click(root(tutorClass), "tvPeople");
    assertTrue(Jobs.texts(root(tutorClass)), Jobs.await(() -> Jobs.view(root(tutorClass), "rvParticipants") != null));
    Jobs.click(root(tutorClass), "tvSettings");
    assertTrue(Jobs.await(() -> Jobs.view(root(tutorClass), "switchPrivateChat") != null));
    Jobs.click(root(tutorClass), "ivOptionMenu");
    assertTrue(Jobs.await(() -> Jobs.view(root(tutorClass), "bGotIt") != null || Jobs.view(root(tutorClass), "etEmoji") != null));

    // The console joins before the student writes, so the student's message reaches its received
    // list.
    Console console = new Console(id);
    // The student signs in on another phone while the tutor's class activity stays open; false
    // makes batch open the row by its text.
    Activity studentBatch = batch(Jobs.signInOnAnotherPhone(Jobs.STUDENT), false);
    assertTrue(Jobs.await(() -> Jobs.withText(root(studentBatch), "Join now") != null));
    Jobs.clickText(root(studentBatch), "Join now");
    Activity studentClass = Jobs.started(studentBatch);
    // The chat's first-time card, then its input.
    assertTrue(Jobs.await(() -> Jobs.view(root(studentClass), "bGotIt") != null));
    Jobs.click(root(studentClass), "bGotIt");
    assertTrue(Jobs.await(() -> Jobs.view(root(studentClass), "etEmoji") != null));
    Jobs.type(root(studentClass), "etEmoji", "Is the discriminant on the test?");
    Jobs.click(root(studentClass), "ibSend");
    // Passes only once the student's chat message has gone through the room to the console.
    assertTrue(Jobs.await(() -> console.received.stream().anyMatch(m -> m.contains("Is the discriminant on the test?"))));

    // The poll comes as a MetaData action; correctAnswer 1 is the index of the option whose text
    // is 2 and 3, the one the student taps below.
    console.send("{\"action\":\"MetaData\",\"pollData\":{\"poll\":{\"pollId\":\"7\",\"question\":\"Roots of x^2 - 5x + 6?\","
        + "\"kind\":\"quiz\",\"correctAnswer\":1,\"duration\":60,\"optionList\":[{\"index\":\"0\",\"text\":\"1 and 6\"},{\"index\":\"1\",\"text\":\"2 and 3\"}]}}}");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(root(studentClass), "2 and 3")));
    Jobs.clickText(root(studentClass), "2 and 3");
    // The answer is stored under pollId 7; correctAnswers 1 records that the tapped option was the
    // right one.
    assertTrue(Jobs.await(() -> Jobs.stored("pollAnswers", "pollId", 7) != null));
    assertEquals(1, Jobs.stored("pollAnswers", "pollId", 7).get("correctAnswers").getAsInt());

    // The student raises a hand: the room sees it in her metadata.
    Jobs.click(root(studentClass), "ivHandRaise");
    // The quoted HR_REQ value must appear in a metadata update the console received.
    assertTrue(Jobs.await(() -> console.metadata.stream().anyMatch(m -> m.contains("\"HR_REQ\""))));

    // Back on the tutor's phone: the tutor's sign-in, and the class screen's window.
    Jobs.signInOnAnotherPhone(Jobs.TUTOR);
    // The class screen's decor view is added to its window manager again after the switch back to
    // the tutor, before its end button is clicked.
    tutorClass.getWindowManager().addView(tutorClass.getWindow().getDecorView(), tutorClass.getWindow().getAttributes());
    // The tutor ends the class: once confirmed it is ended, and the tutor's and the student's screens close.
    Jobs.click(root(tutorClass), "end_class_button");
    Jobs.clickText(Jobs.dialog(), "End class");
    // Confirming in the dialog sets the stored status to ended.
    assertTrue(Jobs.await(() -> "ended".equals(session.get("status").getAsString())));
    // Each poll idles the main looper for a second, letting delayed work run, since the tutor's
    // screen does not finish without it.
    assertTrue(Jobs.await(() -> {
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
      return tutorClass.isFinishing();
    }));
    // The student's screen closes without any tap once the class ends.
    assertTrue(Jobs.await(studentClass::isFinishing));
  }
}
