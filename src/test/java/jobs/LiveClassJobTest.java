package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import co.valmera.app.ui.antmedia.ui.session.activities.HMSLiveClassActivity;
import co.valmera.app.ui.antmedia.ui.session.activities.SessionPreviewActivity;
import co.valmera.app.ui.common.liveClasses.AgoraLiveClassesActivity;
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
 * answers the poll that the tutor's web console launches in the room.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveClassJobTest {

  private static View root(Activity a) {
    return a.getWindow().getDecorView();
  }

  /** Sets the date and time pickers that a tap on a time field opens, and confirms them. */
  private static void pickTime(Activity screen, String field, Calendar at) {
    Jobs.click(root(screen), field);
    DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
    date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
    date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
    time.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
    time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
  }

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
    final HMSSDK sdk = new HMSSDK.Builder(RuntimeEnvironment.getApplication()).build();
    final List<String> received = new ArrayList<>();

    Console(int liveSessionId) {
      String claims = "{\"room_id\":\"live-" + liveSessionId + "\",\"user_id\":\"1\",\"role\":\"tutor\"}";
      Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
      String token = b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
          + b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
      sdk.join(new HMSConfig("Web console", token, ""), this);
    }

    void send(String message) {
      sdk.sendBroadcastMessage(message, "NewMessage", new HMSMessageResultListener() {
        @Override
        public void onSuccess(HMSMessage hmsMessage) {
        }
      });
    }

    @Override public void onJoin(HMSRoom room) { }
    @Override public void onError(HMSException error) { }
    @Override public void onPeerUpdate(HMSPeerUpdate type, HMSPeer peer) { }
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

  @Test
  public void tutorSchedulesEditsAndStartsAClassWhichTheStudentJoins() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    // TODO: the batch's live tab (issue 18).
    Activity form = Jobs.open(AgoraLiveClassesActivity.class, AgoraLiveClassesActivity.newIntentForBatch(home, "3", "301", 1, false));
    Jobs.click(root(form), "goLive");
    assertTrue(Jobs.await(() -> Jobs.texts(root(form)).contains("Enter the class title")));
    assertEquals(0, StartApp_liveClasses());

    Jobs.type(root(form), "et_title", "Revision: quadratic equations");
    Jobs.click(root(form), "switchToggleSchedule");
    pickTime(form, "llTimeSelector", tomorrowAt(10));
    pickTime(form, "llEndTimeSelector", tomorrowAt(11));
    Jobs.click(root(form), "goLive");
    assertTrue(Jobs.await(form::isFinishing));
    JsonObject session = Jobs.stored("liveClasses", "title", "Revision: quadratic equations");
    assertEquals(tomorrowAt(10).getTimeInMillis(), session.get("scheduleTime").getAsLong());
    assertEquals("scheduled", session.get("status").getAsString());
    int id = session.get("liveSessionId").getAsInt();

    // TODO: the batch card's edit option.
    Activity edit = Jobs.open(AgoraLiveClassesActivity.class, AgoraLiveClassesActivity.liveClassIntent(home, String.valueOf(id), 1, null, false));
    assertTrue(Jobs.await(() -> Jobs.texts(root(edit)).contains("Revision: quadratic equations")));
    pickTime(edit, "llTimeSelector", tomorrowAt(12));
    pickTime(edit, "llEndTimeSelector", tomorrowAt(13));
    Jobs.click(root(edit), "goLive");
    assertTrue(Jobs.await(edit::isFinishing));
    assertEquals(tomorrowAt(12).getTimeInMillis(), session.get("scheduleTime").getAsLong());

    // TODO: the batch card's go-live.
    Activity preview = Jobs.open(SessionPreviewActivity.class, SessionPreviewActivity.newIntent(home, String.valueOf(id), "Maths - Class 10 A"));
    Jobs.click(root(preview), "startSession");
    Activity tutorClass = Jobs.started(preview);
    assertTrue(Jobs.await(() -> "live".equals(session.get("status").getAsString())));

    Console console = new Console(id);
    Activity student = Jobs.signInOnAnotherPhone(Jobs.STUDENT);
    // TODO: the batch card's join.
    Activity studentClass = Jobs.open(HMSLiveClassActivity.class, HMSLiveClassActivity.newIntent(student, String.valueOf(id), "Maths - Class 10 A"));
    assertTrue(Jobs.await(() -> Jobs.view(root(studentClass), "etEmoji") != null));
    Jobs.type(root(studentClass), "etEmoji", "Is the discriminant on the test?");
    Jobs.click(root(studentClass), "ibSend");
    assertTrue(Jobs.await(() -> console.received.stream().anyMatch(m -> m.contains("Is the discriminant on the test?"))));

    console.send("{\"action\":\"MetaData\",\"pollData\":{\"poll\":{\"pollId\":\"7\",\"question\":\"Roots of x^2 - 5x + 6?\","
        + "\"kind\":\"quiz\",\"correctAnswer\":1,\"duration\":60,\"optionList\":[{\"index\":\"0\",\"text\":\"1 and 6\"},{\"index\":\"1\",\"text\":\"2 and 3\"}]}}}");
    assertTrue(Jobs.await(() -> Jobs.withText(root(studentClass), "2 and 3") != null));
    Jobs.clickText(root(studentClass), "2 and 3");
    assertTrue(Jobs.await(() -> Jobs.stored("pollAnswers", "pollId", 7) != null));
    assertEquals(1, Jobs.stored("pollAnswers", "pollId", 7).get("correctAnswers").getAsInt());
  }

  private static int StartApp_liveClasses() {
    return run.StartApp.backend.store.array("liveClasses").size();
  }
}
