/*
 * Checks batch settings, batch editing and the batch details summaries. The settings cover
 * co-owner permission switches and archiving, and editing is done through UpdateBatchPresenter.
 * Requests go to a Presenters.Server whose queued replies are used in order. Bodies are read back
 * from the last recorded request, and view calls are collected as strings in calls. The details
 * summaries come from BatchDetailsViewModel and need no server, so their expected text is built
 * from the app's string resources.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.batch4.BatchDetailsViewModel;
import app.data.AppDataManager;
import batch.BatchSettingsPresenter;
import batch.BatchSettingsView;
import batchupdate.UpdateBatchMvpView;
import batchupdate.UpdateBatchPresenter;
import co.edvin.yaakj.R;
import co.valmera.app.data.model.base.BatchBaseModel;
import co.valmera.app.data.model.base.NameId;
import co.valmera.app.data.model.batch.list.BatchCoownerSettings;
import co.valmera.app.data.model.batch.settings.BatchOwner;
import io.reactivex.disposables.CompositeDisposable;

/** A batch's settings (co-owner permissions, archiving), its edit, and its details' summaries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BatchDetailsSettingsRulesTest {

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
    // The recorded request is method, path and body separated by spaces. The JSON body starts
    // after the second space, which assumes the path holds no space.
    return JsonParser.parseString(last.substring(last.indexOf(' ', last.indexOf(' ') + 1) + 1)).getAsJsonObject();
  }

  private BatchSettingsPresenter<BatchSettingsView> settings() {
    BatchSettingsPresenter<BatchSettingsView> presenter = new BatchSettingsPresenter<>(dataManager, Presenters.now(), new CompositeDisposable());
    presenter.attachView(Presenters.view(BatchSettingsView.class, calls));
    return presenter;
  }

  /**
   * An owner with only a name set, which is all the faculty summary reads.
   */
  private static BatchOwner owner(String name) {
    BatchOwner owner = new BatchOwner();
    owner.setName(name);
    return owner;
  }

  @Test
  public void aPermissionIsSentUnderItsOwnKeyAndAFailureTurnsTheSwitchBack() {
    BatchSettingsPresenter<BatchSettingsView> presenter = settings();
    // Success for the first permission change, then a refusal with a message for the second.
    server.reply(200, "{}").reply(422, "{\"message\":\"Not the owner\"}");

    // The permission goes under its own key, attendancePermission, with false sent as 0. On
    // success the view is told the permission was revoked.
    presenter.updatePermission("MATH10A", BatchCoownerSettings.PERMISSIONS.ATTENDANCE, false);
    assertEquals(0, lastBody().get("attendancePermission").getAsInt());
    assertTrue(calls.toString(), calls.contains("revokeCoownerPermission(ATTENDANCE)"));

    calls.clear();
    presenter.updatePermission("MATH10A", BatchCoownerSettings.PERMISSIONS.ATTENDANCE, true);
    assertEquals(1, lastBody().get("attendancePermission").getAsInt());
    // For the refused grant, the view receives both the grant call and the server's message.
    assertTrue(calls.toString(), calls.contains("grantCoownerPermission(ATTENDANCE)") && calls.contains("onError(Not the owner)"));
  }

  @Test
  public void onlyAForcedArchiveIsToastedAndARefusedOneShowsWhy() {
    BatchSettingsPresenter<BatchSettingsView> presenter = settings();
    // Three replies in order: data 3 for the first archive, data 0 for the second, then a refusal.
    server.reply(200, "{\"data\":3}").reply(200, "{\"data\":0}").reply(422, "{\"message\":\"Batch has fees due\"}");

    presenter.archiveBatch("MATH10A", 1, 0);
    JsonObject body = lastBody();
    assertEquals("MATH10A", body.get("batchCode").getAsString());
    assertEquals(1, body.get("isArchive").getAsInt());
    // The exact list fixes the order. The progress dialog is shown and dismissed before the
    // result, and the count 3 from the response data reaches showArchivedBatch.
    assertEquals("[showProgressDialog(), dismissProgressDialog(), showArchivedBatch(3, 0)]", calls.toString());

    calls.clear();
    // Unarchiving with these arguments shows the batch_unarchived toast, whose resource id the
    // recording view records as a number.
    presenter.archiveBatch("MATH10A", 0, 1);
    assertTrue(calls.toString(), calls.contains("showToast(" + R.string.batch_unarchived + ")"));

    calls.clear();
    presenter.archiveBatch("MATH10A", 1, 1);
    // A refusal shows the server's reason, and no archived-batch result reaches the view.
    assertTrue(calls.toString(), calls.contains("showError(Batch has fees due)"));
    assertFalse(calls.toString(), calls.stream().anyMatch(c -> c.startsWith("showArchivedBatch")));
  }

  @Test
  public void anEditedBatchSendsSubjectsOnlyWhenItHasThemAndItsStartDate() {
    UpdateBatchPresenter<UpdateBatchMvpView> presenter = new UpdateBatchPresenter<>(dataManager, Presenters.now(), new CompositeDisposable());
    presenter.attachView(Presenters.view(UpdateBatchMvpView.class, calls));
    BatchBaseModel batch = new BatchBaseModel();
    batch.setName("Maths - Class 10 A");
    batch.setBatchCode("MATH10A");
    batch.setCreatedDate("2024-06-01T00:00:00.000Z");

    // With no subjects the subjectIds key is left out entirely.
    presenter.updateBatch("MATH10A", batch);
    JsonObject body = lastBody();
    assertFalse(body.has("subjectIds"));
    // The start date is sent as a ten-character date without the time part of createdDate. The
    // same value also goes as batchStartTS.
    assertEquals(10, body.get("batchStartDate").getAsString().length());
    assertEquals(body.get("batchStartDate"), body.get("batchStartTS"));
    assertTrue(calls.toString(), calls.stream().anyMatch(c -> c.startsWith("showBatchUpdated(")));

    NameId algebra = new NameId();
    algebra.setId(7);
    ArrayList<NameId> subjects = new ArrayList<>();
    subjects.add(algebra);
    batch.setSubjects(subjects);
    presenter.updateBatch("MATH10A", batch);
    // Once the batch has subjects, their ids go as a JSON array, so one subject with id 7 gives
    // [7].
    assertEquals("[7]", lastBody().get("subjectIds").toString());
  }

  @Test
  public void facultyNamesAreSummedUpByTheirCount() {
    Application app = RuntimeEnvironment.getApplication();
    BatchDetailsViewModel model = new BatchDetailsViewModel(dataManager, new CompositeDisposable(), Presenters.now(), Presenters.base(dataManager), app);
    // The joining word comes from resources, so the expected text follows the app's own strings.
    String and = app.getString(R.string.and_space);
    ArrayList<BatchOwner> one = new ArrayList<>();
    one.add(owner("Priya Sharma"));
    // A single owner is shown by full name.
    assertEquals("Priya Sharma", model.formatFacultyNames(one, 1));

    ArrayList<BatchOwner> two = new ArrayList<>(one);
    two.add(owner(" Rahul Verma"));
    // With two owners only first names are used, each joined by the resource word. The leading
    // space on the second name is dropped before the first name is taken.
    assertEquals("Priya" + and + "Rahul", model.formatFacultyNames(two, 2));
    // A count that disagrees with a two-entry list gives null.
    assertNull("a count that disagrees with the list", model.formatFacultyNames(two, 3));

    ArrayList<BatchOwner> four = new ArrayList<>(two);
    four.add(owner("Sunil Rao"));
    four.add(owner("Meera Iyer"));
    // A count above three shows the first three first names, then the remainder with the others
    // word. Here 10 - 3 = 7 comes after the joining word.
    assertEquals("Priya, Rahul, Sunil" + and + 7 + app.getString(R.string.others_space), model.formatFacultyNames(four, 10));

    assertEquals("12 Present, 3 Absent", model.formatAttendance(12, 3));
  }
}
