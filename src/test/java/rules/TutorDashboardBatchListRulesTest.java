/*
 * Robolectric tests for the tutor's batch list presenter, the tutor dashboard presenter and the
 * student-side batch list view model, each run against a Presenters.Server with queued replies.
 * The presenters record view calls into the shared calls list. The view model is checked through
 * the Resource values it exposes, where Status tells success from error. Its retry goes through
 * the BaseActivity2 it is built with, and the offline case removes the active network through
 * Robolectric's ConnectivityManager shadow.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.batches.BatchListPresenter;
import app.batches.BatchListView;
import app.data.AppDataManager;
import app.di.session.BatchListViewModel;
import app.mvp.ErrorResponse;
import app.mvp.Status;
import app.tutor.dashboard.TutorDashboardPresenter;
import app.tutor.dashboard.TutorDashboardView;
import co.valmera.app.ui.base.BaseActivity2;
import co.valmera.app.ui.base.Resource;
import io.reactivex.disposables.CompositeDisposable;

/** The tutor's dashboard and batch list, and the batches a student sees and asks to join. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TutorDashboardBatchListRulesTest {

  private Presenters.Server server;
  private AppDataManager dataManager;
  /**
   * A new list per test, since JUnit builds a fresh instance for each test method; the recording
   * views append to it.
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

  private BatchListPresenter<BatchListView> tutorsBatches() {
    BatchListPresenter<BatchListView> presenter = new BatchListPresenter<>(dataManager, Presenters.now(), new CompositeDisposable());
    presenter.attachView(Presenters.view(BatchListView.class, calls));
    return presenter;
  }

  /**
   * The BaseActivity2 made here is not kept, so its retry can't be driven; the retry test builds
   * its own activity for that.
   */
  private BatchListViewModel studentsBatches() {
    return new BatchListViewModel(dataManager, new CompositeDisposable(), Presenters.now(), Presenters.base(dataManager));
  }

  /**
   * A batch page of n empty entries: 30 fills a page, as the limit=30 in the request shows, and
   * fewer ends paging.
   */
  private static String batches(int n) {
    JsonArray list = new JsonArray();
    for (int i = 0; i < n; i++) list.add(new JsonObject());
    return "{\"totalBatches\":{\"batchList\":" + list + "}}";
  }

  @Test
  public void aFullPageOfBatchesMovesTheOffsetOnAndAFailureKeepsLoadingSet() {
    BatchListPresenter<BatchListView> presenter = tutorsBatches();
    // Three replies in order: a full page of 30, a short page of 4, then a 422.
    server.reply(200, batches(30)).reply(200, batches(4)).reply(422, "{\"message\":\"Try later\"}");

    // The first load asks for offset 0 with the search and sort as given, and a full page means
    // more remain.
    presenter.fetchBatches(true, "Maths", "name", 0);
    assertTrue(server.last(), server.last().contains("limit=30&offset=0&search=Maths&sortBy=name"));
    assertTrue(presenter.getHasMore());
    // The second load moves the offset on by the 30 received; the page of 4 ends paging and clears
    // loading.
    presenter.fetchBatches(false, "Maths", "name", 0);
    assertTrue(server.last(), server.last().contains("offset=30"));
    assertFalse(presenter.getHasMore());
    assertFalse(presenter.isLoading());

    // The failed refresh is expected to leave isLoading set and to pass the server's message to
    // onError.
    presenter.fetchBatches(true, null, null, 0);
    assertTrue(presenter.isLoading());
    assertTrue(calls.toString(), calls.contains("onError(Try later)"));
  }

  @Test
  public void offlineTheBatchListAsksNothing() {
    // A null active network makes the device look offline to code that asks ConnectivityManager;
    // the presenter must then send no request and call nothing on the view, not even an error.
    ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);

    tutorsBatches().fetchBatches(true, null, null, 0);

    assertTrue(server.requests.isEmpty());
    assertTrue(calls.isEmpty());
  }

  @Test
  public void aFailedDashboardDismissesItsProgressAndShowsTheError() {
    TutorDashboardPresenter<TutorDashboardView> presenter = new TutorDashboardPresenter<>(dataManager, Presenters.now(), new CompositeDisposable());
    presenter.attachView(Presenters.view(TutorDashboardView.class, calls));
    // The dashboard fails with 422: the progress dialog must be dismissed and the message shown,
    // with no onDashboardLoaded call of any form.
    server.reply(422, "{\"message\":\"No dashboard\"}");

    presenter.loadDashboard();

    assertTrue(calls.toString(), calls.contains("dismissProgressDialog()") && calls.contains("onError(No dashboard)"));
    assertFalse(calls.toString(), calls.stream().anyMatch(c -> c.startsWith("onDashboardLoaded")));
  }

  @Test
  public void aStudentsBatchesNameTheChosenChildAndAnAnswerWithoutBatchesIsAnError() {
    BatchListViewModel model = studentsBatches();
    // A 200 with an empty object, then a page of 2: the first has no batch list, so it must end as
    // ERROR despite its 200 status.
    server.reply(200, "{}").reply(200, batches(2));

    model.fetchBatches(true, null, null);
    // With no current student stored yet, no studentId parameter may be sent.
    assertFalse("no child chosen", server.last().contains("studentId="));
    assertEquals(Status.ERROR, model.getBatchesResponse().getValue().getStatus());

    // Stores student 201 as the current one in the app's preferences file; commit writes
    // synchronously, so the next fetch sees it, and the file and key names must be those the data
    // manager reads.
    RuntimeEnvironment.getApplication().getSharedPreferences("valmera_pref", Context.MODE_PRIVATE).edit()
        .putInt("PREF_KEY_CURRENT_STUDENT_ID", 201).commit();
    model.fetchBatches(true, null, null);
    assertTrue(server.last(), server.last().contains("studentId=201"));
    Resource<?> page = model.getBatchesResponse().getValue();
    assertEquals(Status.SUCCESS, page.getStatus());
    // Two batches, short of a page of 30, leave no more to load.
    assertFalse(model.hasMore());
  }

  @Test
  public void aRetriedBatchListAsksForTheSamePageWithItsSearchAndSorting() {
    BaseActivity2 base = Presenters.base(dataManager);
    BatchListViewModel model = new BatchListViewModel(dataManager, new CompositeDisposable(), Presenters.now(), base);
    // A full page, then a 422 for the next page, then a short page for the retry.
    server.reply(200, batches(30)).reply(422, "{\"message\":\"Try later\"}").reply(200, batches(4));

    model.fetchBatches(true, "Maths", "name");
    model.fetchBatches(false, "Maths", "name");
    assertEquals(Status.ERROR, model.getBatchesResponse().getValue().getStatus());
    // The retry must ask for the failed page again: offset 30, with the same search and sort.
    base.retry();

    assertTrue(server.last(), server.last().contains("limit=30&offset=30&search=Maths&sortBy=name"));
    assertEquals(Status.SUCCESS, model.getBatchesResponse().getValue().getStatus());
  }

  @Test
  public void aRefusedJoinRequestIsAnErrorCarryingTheServersAnswer() {
    BatchListViewModel model = studentsBatches();
    // The join request for SCI10A is refused with 422; its answer must be an ERROR whose
    // ErrorResponse carries the server's message.
    server.reply(422, "{\"message\":\"Batch is full\"}");

    model.requestBatch("SCI10A");

    assertTrue(server.last(), server.last().startsWith("POST /students/batches/SCI10A/requests"));
    Resource<?> answer = model.getRequestResponse().getValue();
    assertEquals(Status.ERROR, answer.getStatus());
    assertEquals("Batch is full", ((ErrorResponse) answer.getError()).getError().getErrorMessage());
  }
}
