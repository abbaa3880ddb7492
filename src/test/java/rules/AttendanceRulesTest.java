/*
 * Drives the two attendance presenters directly against a local Presenters.Server and checks both
 * the requests the server received and the view calls gathered in calls, such as "hideProgress()".
 * The marking presenter is tested for request bodies, error handling and retry. The student-month
 * presenter is tested for paging offsets, state after a failure, rating feedback and date
 * formatting. Each test gets a new server and data manager, and the server is stopped afterwards.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.attendance.AttendancePresenterImpl;
import app.attendance.AttendanceView;
import app.data.AppDataManager;
import attendance.StudentAttendancePresenter;
import co.valmera.app.data.model.attendance.StudentAttendance;
import co.valmera.app.data.network.retrofit.RetrofitException;
import io.reactivex.disposables.CompositeDisposable;

/** Marking a batch's attendance and paging through one student's month. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttendanceRulesTest {

  private Presenters.Server server;
  private AppDataManager dataManager;
  /**
   * Every view made in one test appends to this same list, so calls from several presenters mix
   * here; one test clears it between its phases.
   */
  private final List<String> calls = new ArrayList<>();

  @Before
  public void setUp() throws Exception {
    server = new Presenters.Server();
    dataManager = Presenters.dataManager(server);
  }

  /**
   * Stops the server after each test so no test's server outlives it.
   */
  @After
  public void tearDown() {
    server.stop();
  }

  private AttendancePresenterImpl<AttendanceView> marking() {
    AttendancePresenterImpl<AttendanceView> presenter = new AttendancePresenterImpl<>(dataManager, Presenters.now(), new CompositeDisposable());
    presenter.attachView(Presenters.view(AttendanceView.class, calls));
    return presenter;
  }

  /**
   * The month starts on 2 August 2024, which is why the first fetch must send month=8 and
   * year=2024.
   */
  private StudentAttendancePresenter<attendance.AttendanceView> month() {
    StudentAttendancePresenter<attendance.AttendanceView> presenter =
        new StudentAttendancePresenter<>(dataManager, Presenters.now(), new CompositeDisposable());
    presenter.attachView(Presenters.view(attendance.AttendanceView.class, calls));
    Calendar august = Calendar.getInstance();
    august.set(2024, Calendar.AUGUST, 2);
    presenter.setSelectedDate(august);
    return presenter;
  }

  /**
   * Only the row count matters for paging: rows(2) gives {"data":{"studentAttendances":[{},{}]}}.
   */
  private static String rows(int n) {
    JsonArray rows = new JsonArray();
    for (int i = 0; i < n; i++) rows.add(new JsonObject());
    return "{\"data\":{\"studentAttendances\":" + rows + "}}";
  }

  /**
   * server.last() holds the method, the path and then the body, separated by spaces; the text
   * after the second space is parsed. For "POST /v2/batches/markAttendance/301 {...}", the body
   * starts at '{'.
   */
  private JsonObject lastBody() {
    String last = server.last();
    return JsonParser.parseString(last.substring(last.indexOf(' ', last.indexOf(' ') + 1) + 1)).getAsJsonObject();
  }

  @Test
  public void aDayWithoutAClassIsMarkedWithoutClassIdAndSmsAsOneOrZero() {
    JsonArray students = JsonParser.parseString("[{\"studentId\":201,\"isPresent\":1}]").getAsJsonArray();

    // A classId of -1 is the day without a class, so the body must leave classId out; true must be
    // sent as sendSms 1.
    marking().markAttendance(301, "2024-08-02", students, true, -1, "Algebra");

    assertTrue(server.last(), server.last().startsWith("POST /v2/batches/markAttendance/301 "));
    JsonObject body = lastBody();
    assertFalse(body.has("classId"));
    assertEquals(1, body.get("sendSms").getAsInt());
    assertEquals("Algebra", body.get("topicName").getAsString());
    assertEquals(students, body.get("students"));
    // The screen's submit stays enabled only when SMS was asked for.
    assertTrue(calls.toString(), calls.contains("setSubmitEnabled(true)"));

    // An update with classId 7 and no SMS must send classId 7 and sendSms 0.
    marking().updateAttendance(301, "2024-08-02", students, false, 7);

    body = lastBody();
    assertEquals(7, body.get("classId").getAsInt());
    assertEquals(0, body.get("sendSms").getAsInt());
    assertFalse("an update sends no topic", body.has("topicName"));
    assertTrue(calls.toString(), calls.contains("showAttendanceSaved()"));
  }

  @Test
  public void aRefusedMarkShowsTheServersMessageAndHidesProgress() {
    // The next request gets a 409, whose message must reach onError word for word.
    server.reply(409, "{\"message\":\"Attendance already marked\"}");

    marking().markAttendance(301, "2024-08-02", new JsonArray(), false, -1, null);

    assertTrue(calls.toString(), calls.contains("onError(Attendance already marked)"));
    // hideProgress() must be the last view call, coming after the error.
    assertEquals("hideProgress()", calls.get(calls.size() - 1));
    assertFalse(calls.toString(), calls.stream().anyMatch(c -> c.startsWith("setSubmitEnabled")));

    // A failed load is no saved attendance; its retry asks again for the one-time class.
    List<Object[]> failed = new ArrayList<>();
    // handleError is overridden to keep the bundle and tag the presenter hands over, so onRetry
    // can be called with exactly those.
    AttendancePresenterImpl<AttendanceView> history = new AttendancePresenterImpl<AttendanceView>(dataManager, Presenters.now(), new CompositeDisposable()) {
      @Override
      public void handleError(RetrofitException e, Bundle bundle, String tag) {
        failed.add(new Object[] {bundle, tag});
      }
    };
    history.attachView(Presenters.view(AttendanceView.class, calls));
    server.reply(500, "{\"message\":\"Server down\"}");
    // failed.get(0) below needs this failed load to have reached handleError at least once.
    history.loadAttendanceHistory(301, "2024-08-02", -1, 1);
    assertFalse(calls.toString(), calls.contains("showAttendanceSaved()"));
    history.onRetry((Bundle) failed.get(0)[0], (String) failed.get(0)[1]);
    assertTrue(server.last(), server.last().contains("isOneTimeClass=1"));
  }

  @Test
  public void aFullPageMovesTheOffsetOnAndAShortPageEndsPaging() {
    StudentAttendancePresenter<attendance.AttendanceView> presenter = month();
    // Replies are queued in order. 30 rows fill the limit of 30, so more pages remain; 4 rows come
    // back short, so paging ends. The third reply serves the fresh first page.
    server.reply(200, rows(30)).reply(200, rows(4)).reply(200, rows(4));

    presenter.fetchAttendance(301, true);
    assertTrue(server.last(), server.last().contains("month=8") && server.last().contains("year=2024")
        && server.last().contains("limit=30") && server.last().contains("offset=0"));
    assertTrue(presenter.hasMorePages());
    assertFalse(presenter.isLoading());

    // The second page's offset is 0 + 30 = 30.
    presenter.fetchAttendance(301, false);
    assertTrue(server.last(), server.last().contains("offset=30"));
    assertFalse(presenter.hasMorePages());

    // A fresh first page starts again from offset 0.
    presenter.fetchAttendance(301, true);
    assertTrue(server.last(), server.last().contains("offset=0"));
  }

  @Test
  public void aFailedPageKeepsLoadingSetAndAFailedFeedbackStillClosesTheDialog() {
    StudentAttendancePresenter<attendance.AttendanceView> presenter = month();
    // Two failures are queued: one for the page fetch and one for the rating update.
    server.reply(422, "{\"message\":\"down\"}").reply(422, "{\"message\":\"down\"}");

    presenter.fetchAttendance(301, true);
    assertTrue("no second page starts after a failure", presenter.isLoading());
    assertTrue(calls.toString(), calls.contains("onError(down)"));

    // Clearing here ensures the onError(down) checked below comes from the rating update, not the
    // failed page.
    calls.clear();
    StudentAttendance rated = new StudentAttendance();
    presenter.updateRating(301, rated);
    assertTrue(calls.toString(), calls.contains("closeFeedbackDialog()"));
    assertTrue(calls.toString(), calls.contains("onError(down)"));
  }

  @Test
  public void attendanceDatesAreShownInTheAppsDateFormatAndBadOnesAsEmpty() {
    StudentAttendancePresenter<attendance.AttendanceView> presenter = month();
    // Only a full timestamp is formatted, as two-digit day, short month and year; a date-only
    // string and null both give "".
    assertEquals("05 Jan 2020", presenter.formatDate("2020-01-05T10:00:00.000Z"));
    assertEquals("", presenter.formatDate("2020-01-05"));
    assertEquals("", presenter.formatDate(null));
  }
}
