/*
 * Robolectric tests that run test-related presenters and an assignment view model against a
 * Presenters.Server, whose replies are queued with reply and whose recorded requests the
 * assertions parse. Every object in a test shares one data manager built on that server and one
 * calls list that the attached recording views append to. lastBody parses the body of the latest
 * request as JSON, so request fields can be checked one by one. Retries are driven two ways:
 * through a BaseActivity2 from Presenters.base, or by capturing the bundle and tag passed to
 * handleError and replaying them through onRetry.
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
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.constants.AppConstants;
import app.data.AppDataManager;
import app.di.TestTimingsPresenterImpl;
import app.injection.leaderboard.LeaderboardPresenterImpl;
import app.injection.leaderboard.LeaderboardView;
import app.mvp.MvpView;
import app.testdetails.TestPerformancePresenter;
import app.testdetails.TestPerformanceView;
import app.tests.UpdateTestMvpView;
import app.tests.UpdateTestPresenter;
import app.tests.assign.TestAssignViewModel;
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails;
import co.valmera.app.ui.base.BaseActivity2;
import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.tests.TestSections;
import co.valmera.app.data.network.retrofit.RetrofitException;
import grading.presenter.GradingPresenter;
import grading.presenter.GradingView;
import io.reactivex.disposables.CompositeDisposable;

/** A test's sections and timings (an assignment's on its retry too), its leaderboard, the grades, and the times a test may take. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TestsPerformanceRulesTest {

  /**
   * setUp rebuilds the server and data manager for each test, and calls starts empty each time
   * because JUnit makes a new instance for every test method.
   */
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
    // A recorded request is read as method, space, path, space, body: the inner indexOf finds the
    // first space, the outer one the next, and substring starts just past it, so "PUT
    // /wl/v1/batches/tests {...}" leaves "{...}". A line with no second space gives -1 + 1 = 0 and
    // the whole line is parsed.
    return JsonParser.parseString(last.substring(last.indexOf(' ', last.indexOf(' ') + 1) + 1)).getAsJsonObject();
  }

  private UpdateTestPresenter<UpdateTestMvpView> updates() {
    UpdateTestPresenter<UpdateTestMvpView> presenter = new UpdateTestPresenter<>(dataManager, Presenters.now(), new CompositeDisposable());
    presenter.attachView(Presenters.view(UpdateTestMvpView.class, calls));
    return presenter;
  }

  /**
   * Every test model shares batch MATH10A and a one-hour window on the same day, with empty
   * selected and unselected id lists; only the mode differs.
   */
  private static TestBaseModel test(int mode) {
    TestBaseModel test = new TestBaseModel();
    test.setTestType(mode);
    test.setBatchCode("MATH10A");
    test.setStartTime("2024-08-02 10:00:00");
    test.setEndTime("2024-08-02 11:00:00");
    test.setSelectedIds(new ArrayList<>());
    test.setUnselectedIds(new ArrayList<>());
    return test;
  }

  /**
   * A leaderboard reply with n empty entries; only the entry count matters to the paging checks.
   */
  private static String ranks(int n) {
    JsonArray list = new JsonArray();
    for (int i = 0; i < n; i++) list.add(new JsonObject());
    return "{\"data\":{\"leaderboardList\":" + list + "}}";
  }

  @Test
  public void anOfflineTestsSectionsAndTotalAreSentAndItsStartShown() {
    TestSections part = new TestSections();
    part.setSectionName("Algebra");
    part.setMaxMarks(20.0);
    ArrayList<TestSections> sections = new ArrayList<>();
    sections.add(part);

    // An offline test with one 20-mark Algebra section and a total of 50: the body must name the
    // section, flag sections as enabled with TriState YES and carry totalMarks 50, the total
    // passed in rather than the sum of section marks.
    updates().updateTestSections(test(AppConstants.TestMode.Offline.getValue()), sections, 50);

    JsonObject body = lastBody();
    assertEquals("Algebra", body.getAsJsonArray("sections").get(0).getAsJsonObject().get("name").getAsString());
    assertEquals(AppConstants.TriState.YES.getValue(), body.get("isSectionEnabled").getAsInt());
    assertEquals(50, body.get("totalMarks").getAsInt());
    // The view is expected to be given the test's start time.
    assertTrue(calls.toString(), calls.contains("showTestTime(2024-08-02 10:00:00)"));

    // In a DIY organisation, an assignment that fails is sent again with its sections and total.
    BaseActivity2 base = Presenters.base(dataManager);
    OrganizationDetails org = new OrganizationDetails();
    org.setDiyBatch(AppConstants.TriState.YES.getValue());
    base.handleOrganizationDetails(org);
    // A single 500 fails the assignment and base.retry() sends it again, so the three requests
    // expected are the sections update above, the failed assignment and its retry.
    server.reply(500, "{}");
    new TestAssignViewModel(dataManager, new CompositeDisposable(), Presenters.now(), base)
        .assignTest(test(AppConstants.TestMode.Offline.getValue()), sections, 50);
    base.retry();
    assertEquals(3, server.requests.size());
    // lastBody now reads the retry, which must still carry the Algebra section and total 50.
    assertEquals("Algebra", lastBody().getAsJsonArray("sections").get(0).getAsJsonObject().get("name").getAsString());
    assertEquals(50, lastBody().get("totalMarks").getAsInt());
  }

  @Test
  public void aDiyTestsSectionsThatFailedAreSentAgainToTheDiyEndpointWithItsTotal() {
    List<Object[]> failed = new ArrayList<>();
    // handleError is overridden to keep the bundle and tag rather than show an error, so onRetry
    // can be called with them directly.
    TestPerformancePresenter<TestPerformanceView> presenter = new TestPerformancePresenter<TestPerformanceView>(dataManager, Presenters.now(), new CompositeDisposable()) {
      @Override
      public void handleError(RetrofitException e, Bundle bundle, String tag) {
        failed.add(new Object[] {bundle, tag});
      }
    };
    presenter.attachView(Presenters.view(TestPerformanceView.class, calls));
    TestBaseModel diy = test(AppConstants.TestMode.Offline.getValue());
    // Offline mode with the DIY class test provider is what makes this a DIY test, whose sections
    // go to the DIY endpoint.
    diy.setOnlineTestType(AppConstants.TestProvider.DIY_CLASS_TEST.getValue());
    TestSections part = new TestSections();
    part.setSectionName("Algebra");
    part.setMaxMarks(20.0);
    ArrayList<TestSections> sections = new ArrayList<>(List.of(part));
    // The 500 makes showSections fail and reach handleError once, so failed.get(0) holds its
    // bundle and tag.
    server.reply(500, "{}");

    presenter.showSections(9, sections, 50, diy);
    presenter.onRetry((Bundle) failed.get(0)[0], (String) failed.get(0)[1]);

    // Two requests, the failed send and its retry; the retry must be a PUT to /wl/v1/batches/tests
    // carrying the batch code, total and section of the first call.
    assertEquals(2, server.requests.size());
    assertTrue(server.last(), server.last().startsWith("PUT ") && server.last().contains("/wl/v1/batches/tests "));
    assertEquals("MATH10A", lastBody().get("batchCode").getAsString());
    assertEquals(50, lastBody().get("totalMarks").getAsInt());
    assertEquals("Algebra", lastBody().getAsJsonArray("sections").get(0).getAsJsonObject().get("name").getAsString());
  }

  @Test
  public void anOnlineTestsTimingsCarryNoSectionsOrTotalAndShowItsEnd() {
    // An online test with null as the last argument: the body must have testTime but neither
    // startTestTime, sections nor totalMarks, and sections are flagged off with TriState NO.
    updates().updateTestTimings(test(AppConstants.TestMode.Online.getValue()), "2024-08-02 10:00:00", null);

    JsonObject body = lastBody();
    assertTrue(body.has("testTime"));
    assertFalse(body.has("startTestTime") || body.has("sections") || body.has("totalMarks"));
    assertEquals(AppConstants.TriState.NO.getValue(), body.get("isSectionEnabled").getAsInt());
    assertTrue(calls.toString(), calls.contains("showTestTime(2024-08-02 10:00:00)"));
  }

  @Test
  public void aLeaderboardPageMovesOnByItsLimitAndEndsOnAShortOne() {
    LeaderboardPresenterImpl<LeaderboardView> presenter = new LeaderboardPresenterImpl<>(dataManager, Presenters.now(), new CompositeDisposable());
    presenter.attachView(Presenters.view(LeaderboardView.class, calls));
    // Two queued pages: a full one of 10 entries for the limit of 10, then a short one of 3.
    server.reply(200, ranks(10)).reply(200, ranks(3));

    // A limit of 10 and -1 for the test: offset 0 and no batchTestId parameter, while a full page
    // leaves more to load and enables sharing.
    presenter.fetchLeaderboard(true, 301, -1, new HashSet<>(), 10);
    assertTrue(server.last(), server.last().contains("limit=10") && server.last().contains("offset=0"));
    assertFalse("no test named", server.last().contains("batchTestId="));
    assertTrue(presenter.canLoadMore());
    assertTrue(calls.contains("setShareEnabled(true)"));

    // This load passes limit -1, yet the request is expected to ask for 10 at offset 10, the first
    // load's limit and one page on; test 9 now appears as batchTestId, and the short page of 3
    // ends paging.
    presenter.fetchLeaderboard(false, 301, 9, new HashSet<>(), -1);
    assertTrue(server.last(), server.last().contains("limit=10") && server.last().contains("offset=10")
        && server.last().contains("batchTestId=9"));
    assertFalse(presenter.canLoadMore());
  }

  @Test
  public void aLeaderboardRefusedWith406IsSilentAndOtherFailuresAreNotAllowed() {
    LeaderboardPresenterImpl<LeaderboardView> presenter = new LeaderboardPresenterImpl<>(dataManager, Presenters.now(), new CompositeDisposable());
    presenter.attachView(Presenters.view(LeaderboardView.class, calls));
    // A 406 then a 422: the 406 must only toggle loading, while the 422 shows the not-allowed
    // state and passes its message to onError.
    server.reply(406, "{\"message\":\"Hidden\"}").reply(422, "{\"message\":\"No test\"}");

    presenter.fetchLeaderboard(true, 301, 9, new HashSet<>(), 10);
    // Comparing the whole list means nothing but the loading pair may be called on a 406.
    assertEquals("[showLoading(), hideLoading()]", calls.toString());

    calls.clear();
    presenter.fetchLeaderboard(true, 301, 9, new HashSet<>(), 10);
    assertTrue(calls.toString(), calls.contains("showNotAllowed()") && calls.contains("onError(No test)"));
  }

  @Test
  public void gradesRefusedWith406AreSilentAndOtherFailuresShown() {
    GradingPresenter<GradingView> presenter = new GradingPresenter<>(dataManager, Presenters.now(), new CompositeDisposable());
    presenter.attachView(Presenters.view(GradingView.class, calls));
    // The same pattern for grades: a 406 on loadGrades only toggles loading, and a 422 on
    // updateGrades must show its message and never report the grades as updated.
    server.reply(406, "{\"message\":\"Hidden\"}").reply(422, "{\"message\":\"Bad grades\"}");

    presenter.loadGrades();
    assertEquals("[showLoading(), hideLoading()]", calls.toString());

    calls.clear();
    JsonObject grades = new JsonObject();
    grades.addProperty("A", 90);
    presenter.updateGrades(grades);
    // The grades object must be sent unchanged as the request body, here {"A":90}.
    assertEquals(grades, lastBody());
    assertTrue(calls.toString(), calls.contains("onError(Bad grades)"));
    assertFalse(calls.contains("onGradesUpdated()"));
  }

  @Test
  public void aTestMustEndAfterItStartsAndNotBeginInThePast() {
    TestTimingsPresenterImpl<MvpView> presenter = new TestTimingsPresenterImpl<>(dataManager, Presenters.now(), new CompositeDisposable());
    // Start is 10:00 on a day some years ahead, and end is a clone with only the hour changed to
    // 11, so seconds and milliseconds match and order alone decides the result.
    Calendar start = Calendar.getInstance();
    start.set(2030, Calendar.MARCH, 4, 10, 0);
    Calendar end = (Calendar) start.clone();
    end.set(Calendar.HOUR_OF_DAY, 11);
    assertTrue(presenter.isStartBeforeEnd(start, end));
    assertFalse(presenter.isStartBeforeEnd(end, start));

    // Yesterday at 23:59 is before midnight today and so in the past; the future start at 10:00 is
    // not.
    Calendar yesterday = Calendar.getInstance();
    yesterday.add(Calendar.DAY_OF_MONTH, -1);
    assertTrue(presenter.isTimeInPast(yesterday, 23, 59));
    assertFalse(presenter.isTimeInPast(start, 10, 0));
  }
}
