/*
 * Drives TimetablePresenterImpl against the Presenters test server. The server serves its queued
 * answers one per request, and last() gives the most recent request as text. Each test gets a
 * fresh server, data manager, presenter and recording view, and the server is stopped after the
 * test. The tests cover paging by offset, the end of paging on a short page, the error path, the
 * past and current day checks, and edit access by user type.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.constants.AppConstants;
import app.data.AppDataManager;
import app.timetable.TimetablePresenterImpl;
import app.timetable.TimetableView;
import io.reactivex.disposables.CompositeDisposable;

/** Paging through the timetable's events, and which days are past. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimetableRulesTest {

  private Presenters.Server server;
  private AppDataManager dataManager;
  /**
   * Each call on the attached view is added here as text, with its name and arguments, such as
   * "dismissProgressDialog()". The tests match on its start and end.
   */
  private final List<String> calls = new ArrayList<>();
  private TimetablePresenterImpl<TimetableView> presenter;

  @Before
  public void setUp() throws Exception {
    server = new Presenters.Server();
    dataManager = Presenters.dataManager(server);
    // The assertions read results as soon as each load returns, so the work must finish on the
    // scheduler from Presenters.now() within the call.
    presenter = new TimetablePresenterImpl<>(dataManager, Presenters.now(), new CompositeDisposable());
    presenter.attachView(Presenters.view(TimetableView.class, calls));
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * Builds {"data":{"events":[...]}} holding n events named from "Class 0" up. With n = 30 the
   * answer fills the limit of 30 that the load asks for.
   */
  private static String events(int n) {
    JsonArray events = new JsonArray();
    for (int i = 0; i < n; i++) {
      JsonObject e = new JsonObject();
      e.addProperty("name", "Class " + i);
      events.add(e);
    }
    return "{\"data\":{\"events\":" + events + "}}";
  }

  /**
   * Today moved by offset days in the local calendar and time zone, formatted as yyyy-MM-dd; -1
   * gives yesterday.
   */
  private static String day(int offset) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DAY_OF_MONTH, offset);
    return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.getTime());
  }

  @Test
  public void aFullPageOfEventsMovesTheOffsetOnAndAShortPageEndsPaging() {
    // Three answers, used in order: 30 events for the first load, 2 for the next page and 2 for
    // the refresh.
    server.reply(200, events(30)).reply(200, events(2)).reply(200, events(2));

    // A refresh from offset 0 gets 30 of 30, so more may follow. An empty batch set adds no
    // filter.
    presenter.loadEvents("2024-08-31", "2024-08-01", new java.util.HashSet<>(), 0, true);
    assertTrue(server.last(), server.last().contains("limit=30") && server.last().contains("offset=0"));
    assertFalse("no batch filter for an empty choice", server.last().contains("filter="));
    assertTrue(presenter.hasData());
    assertFalse(presenter.isLoading());

    // Paging on asks for offset=30, past the 30 already loaded. Only 2 come back, fewer than the
    // limit, so hasData turns false.
    presenter.loadEvents("2024-08-31", "2024-08-01", null, 0, false);
    assertTrue(server.last(), server.last().contains("offset=30"));
    assertFalse(presenter.hasData());

    // Passing true starts again at offset 0, and the last showEvents call carries the first date
    // and true.
    presenter.loadEvents("2024-08-31", "2024-08-01", null, 0, true);
    assertTrue(server.last(), server.last().contains("offset=0"));
    assertTrue(calls.toString(), calls.stream().anyMatch(c -> c.startsWith("showEvents(") && c.endsWith(", 2024-08-31, true)")));
  }

  @Test
  public void aFailedPageShowsTheErrorAndClearsLoading() {
    server.reply(422, "{\"message\":\"No events\"}");

    presenter.loadEvents("2024-08-31", "2024-08-01", null, 0, true);

    assertFalse(presenter.isLoading());
    assertTrue(calls.toString(), calls.contains("dismissProgressDialog()"));
    assertTrue(calls.toString(), calls.stream().anyMatch(c -> c.startsWith("onError(")));
    assertFalse(calls.toString(), calls.stream().anyMatch(c -> c.startsWith("showEvents(")));
  }

  @Test
  public void onlyDaysBeforeTodayArePastAndOnlyTodayIsCurrent() {
    // Today is not past. Text the pattern cannot parse and a null pattern both give false rather
    // than an exception.
    assertTrue(presenter.isDateInPast(day(-1), "yyyy-MM-dd"));
    assertFalse(presenter.isDateInPast(day(0), "yyyy-MM-dd"));
    assertFalse(presenter.isDateInPast(day(1), "yyyy-MM-dd"));
    assertFalse(presenter.isDateInPast("someday", "yyyy-MM-dd"));
    assertFalse(presenter.isDateInPast(day(-1), null));

    // isDateInFuture holds for today and not for tomorrow, so it marks the current day.
    assertTrue(presenter.isDateInFuture(day(0), "yyyy-MM-dd"));
    assertFalse(presenter.isDateInFuture(day(1), "yyyy-MM-dd"));
  }

  @Test
  public void onlyTutorsMayEditTheTimetable() {
    // The role is saved through the data manager, and the same presenter then answers differently,
    // so hasEditAccess reads the current role on each call.
    dataManager.setUserType(AppConstants.UserRole.STUDENT.getValue());
    assertFalse(presenter.hasEditAccess());
    dataManager.setUserType(AppConstants.UserRole.TUTOR.getValue());
    assertTrue(presenter.hasEditAccess());
  }
}
