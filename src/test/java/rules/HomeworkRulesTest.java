/*
 * Drives the homework presenters against a local HTTP server and checks both the requests they
 * send and what they tell their views. setUp gives each test a fresh Presenters.Server and data
 * manager. A test queues replies in the order the presenter will make its calls, then reads the
 * recorded request lines back through server.last() or lastBody(). Views are recording proxies
 * that append to the shared calls list. The schedulers run on the caller's thread, so each
 * presenter call, view calls included, has finished before the next assertion runs.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.data.AppDataManager;
import app.homework.StudentHwPresenter;
import app.homework.StudentHwView;
import app.homework.edit.AssignmentView;
import app.homework.edit.EditHomeworkPresenter;
import app.homework.students.HomeworkStudentsPresenterImpl;
import app.homework.students.HomeworkStudentsView;
import co.edvin.yaakj.R;
import io.reactivex.disposables.CompositeDisposable;

/** Editing a homework, its submitted students, approving them, and reminding one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeworkRulesTest {

  private Presenters.Server server;
  private AppDataManager dataManager;
  /**
   * Every view proxy made here appends to this one list, so tests clear it between steps when they
   * compare exact sequences.
   */
  private final List<String> calls = new ArrayList<>();

  @Before
  public void setUp() throws Exception {
    server = new Presenters.Server();
    dataManager = Presenters.dataManager(server);
  }

  @After
  public void tearDown() {
    // Stopping also clears the backend URL property, so the next test's data manager must set its
    // own.
    server.stop();
  }

  private JsonObject lastBody() {
    String last = server.last();
    // A recorded request reads "METHOD URI BODY". The outer indexOf finds the second space, so for
    // "PATCH /v3/homework/edit/41 {}" the text after it, "{}", is parsed as the JSON body.
    return JsonParser.parseString(last.substring(last.indexOf(' ', last.indexOf(' ') + 1) + 1)).getAsJsonObject();
  }

  private HomeworkStudentsPresenterImpl<HomeworkStudentsView> submitted() {
    // Presenters.now() makes each fetch finish inside the call, so hasMorePages() and isLoading()
    // can be checked straight after it.
    HomeworkStudentsPresenterImpl<HomeworkStudentsView> presenter = new HomeworkStudentsPresenterImpl<>(dataManager, Presenters.now(), new CompositeDisposable());
    presenter.attachView(Presenters.view(HomeworkStudentsView.class, calls));
    return presenter;
  }

  /**
   * Builds a list reply holding n empty student objects. students(20) fills a page of twenty, and
   * anything shorter ends the paging.
   */
  private static String students(int n) {
    JsonArray list = new JsonArray();
    for (int i = 0; i < n; i++) list.add(new JsonObject());
    return "{\"data\":{\"students\":" + list + "}}";
  }

  @Test
  public void aRefusedEditShowsTheServersMessageAndAFailedLoadTheStockOne() {
    EditHomeworkPresenter<AssignmentView> presenter = new EditHomeworkPresenter<>(dataManager, Presenters.now(), new CompositeDisposable());
    presenter.attachView(Presenters.view(AssignmentView.class, calls));
    presenter.setHomeworkId(41);
    // Replies are used in queue order: the 422 with "Deadline has passed" answers the PATCH, and
    // the one with "No homework" answers the details load.
    server.reply(422, "{\"message\":\"Deadline has passed\"}").reply(422, "{\"message\":\"No homework\"}");

    presenter.updateHomework(new JsonObject());
    assertTrue(server.last(), server.last().startsWith("PATCH /v3/homework/edit/41 "));
    assertEquals("[showLoading(), hideLoading(), showToast(Deadline has passed)]", calls.toString());

    calls.clear();
    presenter.loadHomeworkDetails();
    // The proxy records arguments through toString, so a resource argument shows up as its int id,
    // not its text.
    assertTrue(calls.toString(), calls.contains("showToast(" + R.string.error_loading + ")"));
    assertTrue(calls.toString(), calls.contains("onError(No homework)"));
  }

  @Test
  public void submittedStudentsPageByTwentyWithoutABlankSearch() {
    HomeworkStudentsPresenterImpl<HomeworkStudentsView> presenter = submitted();
    // A full page of 20 makes hasMorePages true. Each 5-row page after it is shorter than the page
    // size, so paging stops.
    server.reply(200, students(20)).reply(200, students(5)).reply(200, students(5));

    presenter.fetchHomeworkStudents(41, true, "");
    assertTrue(server.last(), server.last().contains("/v3/homework/41/students?limit=20&offset=0&status=submitted"));
    assertTrue(presenter.hasMorePages());
    assertFalse(presenter.isLoading());

    // With reset false, the offset moves on by the 20 rows already loaded and the search term is
    // sent as a search parameter.
    presenter.fetchHomeworkStudents(41, false, "Rohan");
    assertTrue(server.last(), server.last().contains("offset=20") && server.last().contains("search=Rohan"));
    assertFalse(presenter.hasMorePages());

    // Passing reset true (here with a null search) brings the offset back to 0.
    presenter.fetchHomeworkStudents(41, true, null);
    assertTrue(server.last(), server.last().contains("offset=0"));
  }

  @Test
  public void aFailedStudentListShowsTheStockAndTheServersError() {
    server.reply(422, "{\"message\":\"No homework\"}");

    submitted().fetchHomeworkStudents(41, true, null);

    assertTrue(calls.toString(), calls.contains("onError(" + R.string.error_loading + ")"));
    assertTrue(calls.toString(), calls.contains("onError(No homework)"));
    // On failure the presenter reports both the stock error and the server's message, and it never
    // hands a list to the view.
    assertFalse(calls.toString(), calls.stream().anyMatch(c -> c.startsWith("showHomeworkStudents")));
  }

  @Test
  public void aBulkApprovalNamesTheChosenAndLeftOutStudents() {
    // No reply is queued, so the server answers 200 with "{}". The arguments map to the body's
    // selectedStudents, unselectedStudents, isAllSelected and sendSMS fields checked below.
    submitted().approveStudentsInBulk(41, new ArrayList<>(Arrays.asList(201, 202)), new ArrayList<>(Arrays.asList(203)), false, 1);

    JsonObject body = lastBody();
    assertEquals("[201,202]", body.get("selectedStudents").toString());
    assertEquals("[203]", body.get("unselectedStudents").toString());
    assertFalse(body.get("isAllSelected").getAsBoolean());
    assertEquals(1, body.get("sendSMS").getAsInt());
    assertTrue(calls.toString(), calls.contains("showApproveSuccess()"));
  }

  @Test
  public void aReminderShowsTheServersMessageElseTheStockOne() {
    StudentHwPresenter<StudentHwView> presenter = new StudentHwPresenter<>(dataManager, Presenters.now(), new CompositeDisposable());
    presenter.attachView(Presenters.view(StudentHwView.class, calls));
    // The first reply carries a message, which is shown as is. The second, "{}", has none, so the
    // presenter falls back to the stock success string.
    server.reply(200, "{\"message\":\"Reminder sent to Rohan\"}").reply(200, "{}");

    presenter.sendReminder(41, 201);
    assertTrue(server.last(), server.last().contains("assignmentId=41&selectedStudent=201"));
    assertTrue(calls.toString(), calls.contains("showMessage(Reminder sent to Rohan)"));

    calls.clear();
    presenter.sendReminder(41, 201);
    assertTrue(calls.toString(), calls.contains("showToast(" + R.string.success_remonder_sent_successfully + ")"));
  }
}
