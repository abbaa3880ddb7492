/*
 * Drives the batch class, class timing and event presenters against a Presenters.Server and checks
 * the requests they send and the view calls they make. Each test gets a fresh server and data
 * manager in setUp, which the helper methods need, and tearDown stops the server. Presenters run
 * on Presenters.now(), so a presenter's request and its view callbacks are done when the call
 * returns, and assertions follow at once. Tests queue server replies in the order their requests
 * are made.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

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

import app.batch.schedule.BatchClassPresenter;
import app.batch.schedule.BatchClassView;
import app.batch.timing.ClassTimingPresenterImpl;
import app.batch.timing.ClassTimingView;
import app.data.AppDataManager;
import app.event2.EventPresenterImpl;
import app.event2.EventView;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.batch.overview.Timing;
import io.reactivex.disposables.CompositeDisposable;

/** A batch's class timings, adding a class, and events for chosen batches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScheduleTimingsEventsRulesTest {

  private Presenters.Server server;
  private AppDataManager dataManager;
  /**
   * Shared by every proxy view made in one test, so it holds all their calls in order.
   */
  private final List<String> calls = new ArrayList<>();

  @Before
  public void setUp() throws Exception {
    server = new Presenters.Server();
    dataManager = Presenters.dataManager(server);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * Takes everything after the second space of the last recorded request as the JSON body. For
   * example, in "POST /path?x=1 {...}" the first space follows the method and the second follows
   * the path and query, so neither of those may contain a space.
   */
  private JsonObject lastBody() {
    String last = server.last();
    return JsonParser.parseString(last.substring(last.indexOf(' ', last.indexOf(' ') + 1) + 1)).getAsJsonObject();
  }

  private BatchClassPresenter<BatchClassView> classes() {
    // Each presenter gets its own CompositeDisposable.
    BatchClassPresenter<BatchClassView> presenter = new BatchClassPresenter<>(dataManager, Presenters.now(), new CompositeDisposable());
    presenter.attachView(Presenters.view(BatchClassView.class, calls));
    return presenter;
  }

  private EventPresenterImpl<EventView> events() {
    EventPresenterImpl<EventView> presenter = new EventPresenterImpl<>(dataManager, Presenters.now(), new CompositeDisposable());
    presenter.attachView(Presenters.view(EventView.class, calls));
    return presenter;
  }

  private static BatchBaseModel batch(String code, String name, boolean selected) {
    BatchBaseModel batch = new BatchBaseModel();
    batch.setBatchCode(code);
    batch.setName(name);
    batch.setSelected(selected);
    return batch;
  }

  @Test
  public void aClassTimeChangeNeedsAnEndAfterItsStart() {
    BatchClassPresenter<BatchClassView> presenter = classes();
    // An end equal to the start, an earlier end, or a value that is not a time all fail. Only
    // 10:00 to 11:30 passes.
    presenter.setStartTime("10:00");
    presenter.setEndTime("11:30");
    assertTrue(presenter.hasValidTimeChange());
    presenter.setEndTime("10:00");
    assertFalse(presenter.hasValidTimeChange());
    presenter.setEndTime("09:00");
    assertFalse(presenter.hasValidTimeChange());
    presenter.setEndTime("later");
    assertFalse(presenter.hasValidTimeChange());
  }

  @Test
  public void aLoneFacultyIsPickedAndAFailedLoadLeavesNone() {
    BatchClassPresenter<BatchClassView> presenter = classes();
    // The first fetch gets one faculty and a 200, and the second gets a 422 with a message.
    server.reply(200, "{\"data\":{\"list\":[{\"id\":5,\"name\":\"Priya\"}]}}").reply(422, "{\"message\":\"No batch\"}");

    presenter.fetchFaculties("MATH10A", -1, "");
    // With only one faculty in the list, it becomes the selected faculty.
    assertEquals("Priya", presenter.getFaculty().getName());
    assertTrue(calls.contains("onFacultiesLoaded()"));

    presenter.fetchFaculties("MATH10A", -1, "");
    assertTrue(presenter.getFaculties().isEmpty());
    assertTrue(calls.toString(), calls.contains("showDataLoadError()"));

    // A null batch code makes no request at all, which the unchanged request count shows.
    int before = server.requests.size();
    presenter.fetchFaculties(null, -1, "");
    assertEquals("no batch, no call", before, server.requests.size());
  }

  @Test
  public void aOneTimeClassIsSentAsOneDayAndAnInvalidBatchSendsNothing() {
    BatchClassPresenter<BatchClassView> presenter = classes();
    // A batch id of -1 with no timing is refused before anything is sent or any view call is made.
    presenter.addClass(new ArrayList<>(), -1, null);
    assertTrue(server.requests.isEmpty());
    assertTrue(calls.isEmpty());

    Timing once = new Timing();
    // A one-time class is sent with its date as classDate and a subjectId of 0. Its single timing
    // is nested under timings[0].classTimings[0].
    once.setOneTimeClass(1);
    once.setDate("2024-08-02");
    once.setClassName("Revision");
    once.setDay(5);
    once.setStart("10:00");
    once.setEnd("11:00");
    presenter.addClass(new ArrayList<>(), 301, once);

    JsonObject body = lastBody();
    assertEquals(1, body.get("isOneTimeClass").getAsInt());
    assertEquals("2024-08-02", body.get("classDate").getAsString());
    assertEquals(0, body.get("subjectId").getAsInt());
    assertEquals(1, body.getAsJsonArray("timings").size());
    assertEquals("10:00", body.getAsJsonArray("timings").get(0).getAsJsonObject()
        .getAsJsonArray("classTimings").get(0).getAsJsonObject().get("start").getAsString());
    assertTrue(calls.toString(), calls.contains("onClassAdded()"));
  }

  @Test
  public void aDaysTimingsAreKeptUntilANonEmptyAnswerAndAnInvalidDayAsksNothing() {
    ClassTimingPresenterImpl<ClassTimingView> presenter = new ClassTimingPresenterImpl<>(dataManager, Presenters.now(), new CompositeDisposable());
    presenter.attachView(Presenters.view(ClassTimingView.class, calls));
    // The second reply is a successful but empty list.
    server.reply(200, "{\"data\":{\"timings\":[{\"day\":1,\"start\":\"10:00\",\"end\":\"11:00\"}]}}")
        .reply(200, "{\"data\":{\"timings\":[]}}");

    presenter.fetchClassTiming(1, 301);
    // The day and the batch id travel as query parameters.
    assertTrue(server.last(), server.last().contains("batchId=301") && server.last().contains("day=1"));
    assertEquals(1, presenter.getTimings().size());
    assertTrue(calls.contains("showTimings()"));

    presenter.fetchClassTiming(2, 301);
    assertTrue(calls.toString(), calls.contains("showEmptyTimings()"));
    // An empty answer shows the empty state but leaves the earlier list in place.
    assertEquals("the earlier day's timings stay", 1, presenter.getTimings().size());

    int before = server.requests.size();
    // Day -1 is rejected without a request.
    presenter.fetchClassTiming(-1, 301);
    assertEquals(before, server.requests.size());
  }

  @Test
  public void anEventGoesOnlyToTheSelectedBatchesAndNeedsOne() {
    EventPresenterImpl<EventView> presenter = events();
    ArrayList<BatchBaseModel> none = new ArrayList<>();
    none.add(batch("MATH10A", "Maths", false));

    // With no batch selected, the only view call is showInvalidInput and nothing is sent.
    presenter.createEvent("PTM", none, "2024-08-02 10:00:00", true);
    assertEquals("[showInvalidInput()]", calls.toString());
    assertTrue(server.requests.isEmpty());

    calls.clear();
    // The copy keeps the unselected MATH10A entry beside the selected SCI10A, so the sent
    // batchCode array proves the unselected one is filtered out.
    ArrayList<BatchBaseModel> some = new ArrayList<>(none);
    some.add(batch("SCI10A", "Science", true));
    presenter.createEvent("PTM", some, "2024-08-02 10:00:00", true);
    JsonObject body = lastBody();
    assertEquals("[\"SCI10A\"]", body.get("batchCode").toString());
    // The true send-SMS flag is sent as 1.
    assertEquals(1, body.get("sendSMS").getAsInt());
    assertTrue(calls.toString(), calls.contains("onEventCreated(true, true)"));

    // With both selected, the names are joined with ", " in list order.
    some.get(0).setSelected(true);
    assertEquals("Maths, Science", presenter.getBatchNames(some));
  }

  @Test
  public void anEventTimeBeforeNowIsPast() {
    EventPresenterImpl<EventView> presenter = events();
    // Offsets from the current clock keep this test stable on any day. Yesterday at 23:59 is
    // before now and returns true, while tomorrow at 00:00 is after now and returns false.
    Calendar yesterday = Calendar.getInstance();
    yesterday.add(Calendar.DAY_OF_MONTH, -1);
    Calendar tomorrow = Calendar.getInstance();
    tomorrow.add(Calendar.DAY_OF_MONTH, 1);
    assertTrue(presenter.isValidDateTime(yesterday, 23, 59));
    assertFalse(presenter.isValidDateTime(tomorrow, 0, 0));
  }
}
