/*
 * Runs the course plan and course overview presenters against a Rig that answers each request with
 * rig.body and rig.status, and reads back the requests from rig.requests and the view calls from
 * rig.calls. A new Rig is made before each test and closed after it. Each presenter gets the rig's
 * data manager, Rig.NOW and its own CompositeDisposable, and has its view attached before use. The
 * tests cover the plan list and its add row, saving plans and how failures reach the view, a
 * downloaded item's limits and type, and the coupon variables.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.constants.AppConstants;
import app.content.ContentItem;
import app.course.CourseOverviewPresenter;
import app.course.CourseOverviewView;
import app.videostore.validity.CategoryOverviewView;
import app.videostore.validity.CoursePlanPresenter;
import co.valmera.app.data.model.videostore.content.ContentBaseModel;
import co.valmera.app.data.model.videostore.course.MultipleValidityModel;
import io.reactivex.disposables.CompositeDisposable;

/** Courses: a course's validity plans, saving them, the limits of a downloaded video and a coupon applied to a course. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoursesRulesTest {

  private Rig rig;

  @Before
  public void setUp() throws Exception {
    rig = new Rig();
  }

  @After
  public void tearDown() {
    rig.close();
  }

  private CoursePlanPresenter<CategoryOverviewView> plans() {
    // The view is attached before any call because the tests read every view call back from
    // rig.calls.
    CoursePlanPresenter<CategoryOverviewView> presenter = new CoursePlanPresenter<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    presenter.attachView(rig.view(CategoryOverviewView.class));
    return presenter;
  }

  private static MultipleValidityModel plan(int months, int promoted, int id) {
    // The name is built from months, so plan(3, 1, 0) is called "3 months"; every other
    // constructor value is fixed, so plans differ only in months, promoted and id.
    return new MultipleValidityModel(months + " months", 100f, 0f, months, 2, promoted, 100f, id, 0);
  }

  private CourseOverviewPresenter<CourseOverviewView> overview() {
    CourseOverviewPresenter<CourseOverviewView> presenter = new CourseOverviewPresenter<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    presenter.attachView(rig.view(CourseOverviewView.class));
    return presenter;
  }

  @Test
  public void onlyOnePlanIsPromotedAndThePromotedAndSavedPlansCannotBeDeletedBelowFour() {
    CoursePlanPresenter<CategoryOverviewView> presenter = plans();
    // The starting list has three rows, and the last one, with view type 1, is the add row after
    // the saved plans.
    List<MultipleValidityModel> rows = presenter.getPlanList();
    assertEquals(3, rows.size());
    assertEquals(1, rows.get(2).getViewType());

    MultipleValidityModel threeMonths = plan(3, 1, 0);
    // Updating with a promoted three-month plan puts it in row 0 and clears the promoted flag of
    // the plan now in row 1, so only one plan stays promoted.
    presenter.onValidityUpdated(threeMonths);
    assertEquals(Integer.valueOf(0), presenter.getPlanList().get(1).isPromoted());
    assertEquals(threeMonths, presenter.getPlanList().get(0));
    // Rows 0 and 1 can't be deleted while row 2 can, and getAllValidities holds only the two
    // plans, not the add row.
    assertTrue(threeMonths.getDeleteDisabled());
    assertTrue(presenter.getPlanList().get(1).getDeleteDisabled());
    assertFalse(presenter.getPlanList().get(2).getDeleteDisabled());
    assertEquals(2, presenter.getAllValidities().size());
  }

  @Test
  public void theAddRowGoesOnceThereAreMoreThanFourPlansAndComesBackBelowFour() {
    CoursePlanPresenter<CategoryOverviewView> presenter = plans();
    // Passing a plan through onValidityDeleted adds a row: three rows become four, the plan with
    // id 2 sits in row 2, and deletion is no longer disabled for row 0.
    presenter.onValidityDeleted(plan(9, 0, -1));
    assertEquals(4, presenter.getPlanList().size());
    assertEquals(2, presenter.getPlanList().get(2).getId());
    assertFalse(presenter.getPlanList().get(0).getDeleteDisabled());

    MultipleValidityModel twelve = plan(12, 0, -1);
    // A second addition brings the validities to four while the rows stay at four, so the add row
    // has been dropped.
    presenter.onValidityDeleted(twelve);
    assertEquals(4, presenter.getPlanList().size());
    assertEquals(4, presenter.getAllValidities().size());

    // Removing two plans leaves two, and the list goes back to three rows with the add row, view
    // type 1, at the end.
    presenter.onValidityRemoved(twelve);
    presenter.onValidityRemoved(presenter.getPlanList().get(2));
    assertEquals(3, presenter.getPlanList().size());
    assertEquals(1, presenter.getPlanList().get(2).getViewType());
  }

  @Test
  public void savingPlansDeletesTheActiveInstalmentOnlyWithBothIdsAndHidesAnExpiredSession() {
    CoursePlanPresenter<CategoryOverviewView> presenter = plans();
    rig.body = "{\"message\":\"Saved\"}";
    // A null active instalment id sends one request and id 40 sends two, the second being the
    // instalment delete, so three in all; the delete carries both the course id and the instalment
    // id.
    presenter.showDurationDialog(new JsonObject(), 12, null);
    presenter.showDurationDialog(new JsonObject(), 12, 40);
    assertEquals(3, rig.requests.size());
    assertTrue(rig.requests.get(2), rig.requests.get(2).startsWith("POST /v2/course/installment/delete {\"courseId\":12,\"activeInstallmentId\":40}"));

    rig.calls.clear();
    // A 401 answer only shows and hides progress, with no error; a 406 answer below shows the
    // body's message through showError.
    rig.status = 401;
    presenter.showDurationDialog(new JsonObject(), 12, 40);
    assertEquals(List.of("showProgress()", "hideProgress()"), rig.calls);
    rig.status = 406;
    rig.body = "{\"message\":\"Price below minimum\"}";
    presenter.showDurationDialog(new JsonObject(), 12, 40);
    assertEquals(List.of("showError(Price below minimum)"), rig.calls("showError"));
  }

  @Test
  public void aDownloadedVideoIsLimitedUnlessItsMaximumIsMinusOneAndANamedOneIsADocument() {
    CourseOverviewPresenter<CourseOverviewView> presenter = overview();
    // A duration of 01:02:03 gives (1 × 3600 + 2 × 60 + 3) × 1000 = 3,723,000 ms; a maximum count
    // of 3 makes the item count-restricted, a maximum duration of -1 leaves it unrestricted, and
    // with no file name it is a video.
    ContentBaseModel limited = new Gson().fromJson("{\"id\":5,\"duration\":\"01:02:03\",\"videoMaxCount\":3,\"videoMaxDuration\":-1}", ContentBaseModel.class);
    ContentItem video = presenter.toDownloadItem(limited, 12, null);
    assertEquals(Long.valueOf(3_723_000L), video.totalDuration);
    assertEquals(Integer.valueOf(1), video.getIsCountRestricted());
    assertEquals(Integer.valueOf(0), video.getIsDurationRestricted());
    assertEquals(String.valueOf(AppConstants.ContentType.VIDEO.getValue()), video.getType());

    // An unreadable duration string falls back to durationInMiliSecond, 900 here; a maximum count
    // of -1 means no count restriction, and a file name makes the item a document that keeps that
    // name.
    ContentBaseModel notes = new Gson().fromJson("{\"id\":6,\"duration\":\"bad:x:y\",\"durationInMiliSecond\":900,\"videoMaxCount\":-1}", ContentBaseModel.class);
    ContentItem document = presenter.toDownloadItem(notes, 12, "Notes.pdf");
    assertEquals(Long.valueOf(900L), document.totalDuration);
    assertEquals(Integer.valueOf(0), document.getIsCountRestricted());
    assertEquals(String.valueOf(AppConstants.ContentType.DOCUMENT.getValue()), document.getType());
    assertEquals("Notes.pdf", document.getFileName());
  }

  @Test
  public void aCouponIsAppliedWithoutABlankRedemption() {
    CourseOverviewPresenter<CourseOverviewView> presenter = overview();
    // A redemption id of only spaces is left out of the variables, while a real one is sent along
    // with the course id.
    assertFalse(presenter.buildApplyVariables(12, "SAVE10", "  ").has("redeemId"));
    JsonObject again = presenter.buildApplyVariables(12, "SAVE10", "r-9");
    assertEquals("r-9", again.get("redeemId").getAsString());
    assertEquals("12", again.get("courseId").getAsString());
  }
}
