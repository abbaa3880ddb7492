/*
 * Checks, under Robolectric, the requests that the live class presenter and the join view model
 * build and send, and what they report back. Each test gets a fresh Rig whose data manager is
 * shared by every presenter made from it. The tests read rig.requests as the request lines sent,
 * in order, and rig.calls as the view's calls. Setting rig.status and rig.body changes what later
 * replies carry. Org details that turn on the mm service go through the rig's base activity and
 * are cleared after each test.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.constants.AppConstants;
import app.hms.viewmodel.JoinSessionViewModel;
import app.liveclass.session.LiveClassPresenter;
import app.liveclass.session.LiveSessionView;
import co.valmera.app.data.model.common.deeplink.ParamList;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.ui.base.BaseActivity2;
import events.AudioDisabledEvent;
import events.AudioEnabledEvent;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import live.chat2.LiveChatManager;
import session.SessionRequestModel;

/** Live classes: the session a tutor creates, the provider's endpoint, the session list's source, assignees, joining, and the tutor's audio as a student hears of it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveClassesRulesTest {

  /**
   * Provider type numbers from AppConstants: they pick the create endpoint, and HUNDRED_MS's
   * number is sent as isAgora.
   */
  private static final int AGORA = AppConstants.LiveClassProvider.AGORA.getLiveClassType();
  private static final int HUNDRED_MS = AppConstants.LiveClassProvider.HUNDRED_MS.getLiveClassType();
  private static final int COURSES = AppConstants.ScopeLevel.MULTIPLE_COURSE.getValue();

  private Rig rig;

  @Before
  public void setUp() throws Exception {
    rig = new Rig();
  }

  @After
  public void tearDown() {
    // Clears the org details, so the mm service setting from one test cannot steer the next one's
    // requests.
    rig.base().handleOrganizationDetails(null);
    rig.close();
  }

  /**
   * Each call makes a fresh presenter, all on the rig's one data manager, so their requests land
   * in one list.
   */
  private LiveClassPresenter<LiveSessionView> live(int provider) {
    LiveClassPresenter<LiveSessionView> presenter = new LiveClassPresenter<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    presenter.attachView(rig.view(LiveSessionView.class));
    presenter.setLiveClassType(provider);
    return presenter;
  }

  private void mmServiceOnCourses() {
    rig.base().handleOrganizationDetails(new Gson().fromJson("{\"mmServiceEnabledOnCourses\":1}", OrganizationDetails.class));
  }

  @Test
  public void aNewSessionLeavesOutUnsetIdsAndAScheduledOneCarriesItsTimes() {
    LiveClassPresenter<LiveSessionView> agora = live(AGORA);
    JsonObject now = agora.buildCreateSessionParams(null, 301, AppConstants.ScopeLevel.BATCH.getValue(), "Algebra",
        null, 0, 0, -1, true, false, null, -1, -1, -1L);
    // Unset values stay out of the body rather than being sent as nulls or -1.
    assertFalse(now.has("liveSessionId") || now.has("promotedCourseId") || now.has("parentFolderId")
        || now.has("scheduleTime") || now.has("isAgora"));
    assertEquals(301, now.get("entityId").getAsInt());
    assertEquals(1, now.get("sendSms").getAsInt());

    LiveClassPresenter<LiveSessionView> hms = live(HUNDRED_MS);
    JsonObject scheduled = hms.buildCreateSessionParams(new int[] {7, 8}, -1, COURSES, "Revision",
        1_720_000_000_000L, 1, 1, 55, false, true, null, 4, -1, -1L);
    // An id array is sent as a JSON array in entityId, in place of the single id.
    assertEquals("[7,8]", scheduled.get("entityId").toString());
    assertEquals(55, scheduled.get("liveSessionId").getAsInt());
    assertEquals(1_720_000_000_000L, scheduled.get("scheduleTime").getAsLong());
    // A schedule time alone doesn't bring an end time.
    assertFalse(scheduled.has("expectedEndTime"));
    assertEquals(HUNDRED_MS, scheduled.get("isAgora").getAsInt());
    assertEquals(4, scheduled.get("parentFolderId").getAsInt());
  }

  @Test
  public void aTutorsScheduledTimeIsWrittenInUtcWhateverTheDevicesZone() {
    rig.dataManager.setUserType(AppConstants.UserRole.TUTOR.getValue());
    // The default zone is saved and restored in finally, so the zone set here cannot leak into
    // later tests. A zone with a non-zero offset shows whether the time is converted.
    TimeZone zone = TimeZone.getDefault();
    TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    try {
      SessionRequestModel request = live(HUNDRED_MS).buildOvSessionRequest(301, "Algebra", 1_720_000_000_000L, 1, 0,
          false, false, new ParamList(), null, -1, -1, -1L, AppConstants.ScopeLevel.BATCH.getValue(), null);
      // The Z suffix marks UTC, so this text stays the same whatever the device's zone.
      assertEquals("2024-07-03T09:46:40Z", request.getScheduleTime());
    } finally {
      TimeZone.setDefault(zone);
    }
  }

  @Test
  public void theProviderPicksTheCreateEndpointAndARefusalShowsTheServersMessage() {
    live(AGORA).createLiveSession(null, 301, 3, "Algebra", null, 0, 0, false, -1, false, false, null, -1, -1, -1L, "");
    live(HUNDRED_MS).createLiveSession(null, 301, 3, "Algebra", null, 0, 0, false, -1, false, false, null, -1, -1, -1L, "");
    // Both calls carry the same arguments, so the different endpoints come from the provider
    // alone.
    assertTrue(rig.requests.get(0), rig.requests.get(0).startsWith("POST /v2/live/classes/createSession "));
    assertTrue(rig.requests.get(1), rig.requests.get(1).startsWith("POST /v2/live/create/new "));

    // Cleared so that the comparison below sees only the refused call's view calls.
    rig.calls.clear();
    rig.status = 409;
    rig.body = "{\"message\":\"Another class is live\"}";
    live(AGORA).createLiveSession(null, 301, 3, "Algebra", null, 0, 0, false, -1, false, false, null, -1, -1, -1L, "");
    // Progress is hidden before the error, and the error text is the message from the reply body.
    assertEquals(List.of("showProgress()", "hideProgress()", "showError(Another class is live)"), rig.calls);
  }

  @Test
  public void theTutorsAudioTurnedOnReachesAStudentAsEnabled() {
    List<Object> events = new ArrayList<>();
    // Subscribed before the two updates and disposed right after, so only their events are
    // counted, in order: 1 gives enabled and 0 gives disabled.
    Disposable listening = LiveChatManager.Companion.getInstance().getEventBus().listen().subscribe(events::add);
    LiveChatManager.Companion.getInstance().applyAudioStatus(1);
    LiveChatManager.Companion.getInstance().applyAudioStatus(0);
    listening.dispose();
    assertEquals(2, events.size());
    assertTrue(String.valueOf(events), events.get(0) instanceof AudioEnabledEvent && events.get(1) instanceof AudioDisabledEvent);
  }

  @Test
  public void courseSessionsComeFromTheMmServiceOnlyWhenTheOrgHasIt() {
    // With no org details, a course list goes to the before endpoint. Once mmServiceOnCourses is
    // set, it goes to the mm service, while a batch keeps the before endpoint.
    live(AGORA).loadLiveData(12, COURSES);
    mmServiceOnCourses();
    live(AGORA).loadLiveData(12, COURSES);
    live(AGORA).loadLiveData(301, AppConstants.ScopeLevel.BATCH.getValue());

    assertTrue(rig.requests.get(0), rig.requests.get(0).startsWith("GET /v2/live/classes/before?type=4&entityId=12 "));
    assertTrue(rig.requests.get(1), rig.requests.get(1).startsWith("GET /mm/v3/session?entityType=course&entityId=12 "));
    assertTrue(rig.requests.get(2), rig.requests.get(2).startsWith("GET /v2/live/classes/before?type=3&entityId=301 "));
  }

  @Test
  public void assigneesAreAskedForByCourseListAndPagedByTwenty() {
    LiveClassPresenter<LiveSessionView> presenter = live(AGORA);
    // A reply of exactly 20 entries is a full page, so more may follow.
    StringBuilder page = new StringBuilder("{\"data\":{\"assigneeDataList\":[");
    for (int i = 0; i < 20; i++) page.append(i == 0 ? "" : ",").append("{}");
    rig.body = page.append("]}}").toString();

    presenter.loadAssignees(new ArrayList<>(List.of(7, 8)), true);
    assertTrue(presenter.canLoadMore());
    rig.body = "{\"data\":{\"assigneeDataList\":[]}}";
    // The next page starts at offset 20, and its empty reply ends loading.
    presenter.loadAssignees(new ArrayList<>(List.of(7, 8)), false);

    assertTrue(rig.requests.get(0), rig.requests.get(0).contains("courseIds=[7,8]&limit=20&offset=0"));
    assertTrue(rig.requests.get(1), rig.requests.get(1).contains("offset=20"));
    assertFalse(presenter.canLoadMore());
  }

  @Test
  public void aStudentJoinsThroughTheFirstJoinUnlessTheOrgRunsTheMmService() {
    BaseActivity2 base = rig.base();
    JoinSessionViewModel join = new JoinSessionViewModel(rig.dataManager, new CompositeDisposable(), Rig.NOW, base);
    join.setSessionId(88);
    join.setSessionTitle("Algebra");
    // Without the org flag, the join goes to the 100ms path, with the session id sent as a string
    // and isTutor false.
    join.joinSession(null);
    assertTrue(rig.requests.get(0), rig.requests.get(0).startsWith("POST /v1/100ms/joinSession "));
    assertTrue(rig.requests.get(0), rig.requests.get(0).contains("\"sessionId\":\"88\"") && rig.requests.get(0).contains("\"isTutor\":false"));

    mmServiceOnCourses();
    // The second join follows the flag to the mm service. The third, a tutor call made after the
    // org details are cleared, still goes there.
    join.joinSession(null);
    join.setTutorCall(true);
    base.handleOrganizationDetails(null);
    join.joinSession(null);
    assertTrue(rig.requests.get(1), rig.requests.get(1).startsWith("POST /mm/v3/session/join "));
    assertTrue(rig.requests.get(2), rig.requests.get(2).startsWith("POST /mm/v3/session/join "));
  }
}
