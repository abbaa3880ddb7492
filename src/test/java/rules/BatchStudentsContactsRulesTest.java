/*
 * Checks the parent contact presenter, the batch student list presenter and the student profile
 * edit presenter against a Presenters.Server. Each test reads back the JSON body of the last
 * request and the view calls recorded in calls. Replies queued with reply are used in order. A
 * test that queues none relies on whatever the server answers by default.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.data.AppDataManager;
import app.parent.di.ParentContactsPresenterImpl;
import app.parent.di.ParentContactsView;
import app.student.parent.EditStudentParentMvpView;
import app.student.parent.EditStudentParentPresenter;
import app.studentlist.StudentActionPresenter;
import app.studentlist.StudentListView;
import co.edvin.yaakj.R;
import co.valmera.app.data.model.base.UserBaseModel;
import io.reactivex.disposables.CompositeDisposable;

/** A batch's student list and join requests, and a student's parent contacts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BatchStudentsContactsRulesTest {

  private Presenters.Server server;
  private AppDataManager dataManager;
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

  private JsonObject lastBody() {
    String last = server.last();
    // The body follows the second space of the recorded method, path and body. This assumes the
    // path holds no space.
    return JsonParser.parseString(last.substring(last.indexOf(' ', last.indexOf(' ') + 1) + 1)).getAsJsonObject();
  }

  private ParentContactsPresenterImpl<ParentContactsView> parents() {
    ParentContactsPresenterImpl<ParentContactsView> presenter = new ParentContactsPresenterImpl<>(dataManager, Presenters.now(), new CompositeDisposable());
    // The map makes the recording view answer getCountryCode with +91. The presenter sends that
    // answer as countryCode.
    presenter.attachView(Presenters.view(ParentContactsView.class, calls, Collections.singletonMap("getCountryCode", "+91")));
    return presenter;
  }

  private StudentActionPresenter<StudentListView> students() {
    StudentActionPresenter<StudentListView> presenter = new StudentActionPresenter<>(dataManager, Presenters.now(), new CompositeDisposable());
    presenter.attachView(Presenters.view(StudentListView.class, calls));
    return presenter;
  }

  private static String page(int n) {
    StringBuilder students = new StringBuilder();
    // Builds a page with studentsCount n and n students whose ids start at 200. For n = 3 that
    // gives ids 200, 201 and 202.
    for (int i = 0; i < n; i++) students.append(i == 0 ? "" : ",").append("{\"studentId\":").append(200 + i).append('}');
    return "{\"data\":{\"studentsCount\":" + n + ",\"students\":[" + students + "]}}";
  }

  @Test
  public void aNewParentIsSentCleanedAndTheScreenClosesWithTheServersMessage() {
    server.reply(200, "{\"message\":\"Parent added\"}");

    // The name goes out with its hyphen, apostrophe and trailing space removed, and the mobile
    // keeps only its digits, so the prefixed number becomes 919876543210. The literal text null is
    // treated as no email.
    parents().addParentContacts("Anne-Marie O'Neil ", "+91 98765-43210", "null", 201);

    JsonObject body = lastBody();
    assertEquals("AnneMarie ONeil", body.get("name").getAsString());
    assertEquals("919876543210", body.get("mobile").getAsString());
    assertFalse("the text null is no email", body.has("email"));
    assertEquals("+91", body.get("countryCode").getAsString());
    assertTrue(calls.toString(), calls.contains("showToast(Parent added)"));
    // The screen is closed last, after the server's message has been toasted.
    assertEquals("closeScreen()", calls.get(calls.size() - 1));
  }

  @Test
  public void aRefusedParentShowsTheErrorAndKeepsTheScreenOpen() {
    server.reply(422, "{\"message\":\"Parent already linked\"}");

    // A real email is sent as given.
    parents().addParentContacts("Anne", "9876543210", "anne@mail.in", 201);

    assertEquals("anne@mail.in", lastBody().get("email").getAsString());
    assertTrue(calls.toString(), calls.contains("onError(Parent already linked)"));
    assertFalse(calls.contains("closeScreen()"));
  }

  @Test
  public void aFullPageOfStudentsMovesTheOffsetOnAndAFailureFreesTheList() {
    StudentActionPresenter<StudentListView> presenter = students();
    // A full page of 20, then a short page of 3, then a refusal.
    server.reply(200, page(20)).reply(200, page(3)).reply(422, "{\"message\":\"No batch\"}");

    presenter.fetchBatchStudents("MATH10A", "active");
    assertTrue(server.last(), server.last().contains("/v2/batches/MATH10A/students?") && server.last().contains("limit=20")
        && server.last().contains("offset=0"));
    // 20 students fill the limit of 20, so more pages are expected.
    assertTrue(presenter.getHasMore());
    presenter.fetchBatchStudents("MATH10A", "active");
    // The next request moves the offset by the limit, from 0 to 20. The short page of 3 then ends
    // paging.
    assertTrue(server.last(), server.last().contains("offset=20"));
    assertFalse(presenter.getHasMore());

    // Even with no more pages expected, this call still reaches the server and meets the queued
    // refusal. After that, loading is cleared so the list can be fetched again.
    presenter.fetchBatchStudents("MATH10A", "active");
    assertFalse("the list may be fetched again after a failure", presenter.getLoading());
    assertTrue(calls.toString(), calls.contains("onError(No batch)"));
  }

  @Test
  public void joinRequestsAreAnsweredOneByOneOrAllAtOnce() {
    StudentActionPresenter<StudentListView> presenter = students();

    // Rejecting a single request sends type 2 and the student id, and leaves out joinAllStudents.
    presenter.acceptOrRejectStudent("MATH10A", 201, false, false);
    JsonObject one = lastBody();
    assertEquals(201, one.get("studentId").getAsInt());
    assertEquals(2, one.get("type").getAsInt());
    assertFalse(one.has("joinAllStudents"));
    assertTrue(calls.toString(), calls.contains("showToast(" + R.string.rejected_student_join_request + ")"));

    calls.clear();
    // Accepting all at once sends type 1 with joinAllStudents 1 and no single student id. The same
    // two flags are then echoed back to the view's checkboxes.
    presenter.acceptOrRejectStudent("MATH10A", 201, true, true);
    JsonObject all = lastBody();
    assertEquals(1, all.get("joinAllStudents").getAsInt());
    assertEquals(1, all.get("type").getAsInt());
    assertFalse(all.has("studentId"));
    assertTrue(calls.toString(), calls.contains("showToast(" + R.string.all_join_requests_accepted + ")"));
    assertTrue(calls.toString(), calls.contains("updateCheckboxes(true, true)"));
  }

  @Test
  public void anEditedProfileSendsItsNameAlwaysAndMobileAndBatchOnlyWhenGiven() {
    EditStudentParentPresenter<EditStudentParentMvpView> presenter = new EditStudentParentPresenter<>(dataManager, Presenters.now(), new CompositeDisposable());
    presenter.attachView(Presenters.view(EditStudentParentMvpView.class, calls));
    UserBaseModel user = new UserBaseModel();
    // The user id goes out as userId, and the type 3 is set only on the user model.
    user.setId(2);
    user.setType(3);
    presenter.setUser(user);
    presenter.setName("Rohan");
    // An empty mobile, like a missing batch, is left out of the body.
    presenter.setMobile("");

    presenter.updateProfile();

    JsonObject body = lastBody();
    assertEquals("Rohan", body.get("name").getAsString());
    assertEquals(2, body.get("userId").getAsInt());
    assertFalse(body.has("mobile") || body.has("batchCode"));
    // The profile is shown with the sent name and the empty mobile.
    assertTrue(calls.toString(), calls.contains("showProfile(Rohan, )"));
  }
}
