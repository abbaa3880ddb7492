/*
 * Checks coupon presenters against a Rig whose body and status set the reply for every following
 * request until changed. The rules covered are the validity times a tutor picks, code and amount
 * validation, applying a code, the coupon list's paging, and the student filters. Requests carry a
 * JSON payload with a variables object, which lastVariables reads back. Replies with an errors
 * array stand for a server refusal, and a non-2xx status stands for a failed call.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.coupon.students.CouponStudentsPresenter;
import app.coupon.students.CouponStudentsViewContract;
import app.coupon.tutor.CouponListPresenter;
import app.coupon.tutor.CouponListView;
import app.di.coupon.CouponPresenter;
import app.di.coupon.CouponView;
import co.edvin.yaakj.R;
import coupon2.CouponPresenterImpl;
import io.reactivex.disposables.CompositeDisposable;

/** Coupons: the validity times a tutor picks, the server's errors on a code, and the listing's paging and filters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CouponsRulesTest {

  private Rig rig;

  @Before
  public void setUp() throws Exception {
    rig = new Rig();
  }

  @After
  public void tearDown() {
    rig.close();
  }

  private CouponPresenter<CouponView> details() {
    CouponPresenter<CouponView> presenter = new CouponPresenter<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    presenter.attachView(rig.view(CouponView.class));
    return presenter;
  }

  /** The variables of the last request the server got. */
  private JsonObject lastVariables() {
    String request = rig.requests.get(rig.requests.size() - 1);
    // The payload is taken from the first opening brace of the recorded request. This relies on
    // nothing before the JSON holding a brace.
    return JsonParser.parseString(request.substring(request.indexOf('{'))).getAsJsonObject().getAsJsonObject("variables");
  }

  @Test
  public void aTimeIsInThePastOrBeforeTheStartByDayHourAndMinute() {
    CouponPresenter<CouponView> presenter = details();
    Calendar yesterday = Calendar.getInstance();
    yesterday.add(Calendar.DAY_OF_MONTH, -1);
    Calendar tomorrow = Calendar.getInstance();
    tomorrow.add(Calendar.DAY_OF_MONTH, 1);
    // Times are judged against the current clock, so a day before at 23:59 is past and a day after
    // at 00:00 is not.
    assertTrue(presenter.isTimeInPast(yesterday, 23, 59));
    assertFalse(presenter.isTimeInPast(tomorrow, 0, 0));

    Calendar start = (Calendar) tomorrow.clone();
    start.set(Calendar.HOUR_OF_DAY, 10);
    start.set(Calendar.MINUTE, 30);
    // The answer changes at the start's minute: 10:29 and 10:31 on the start day give opposite
    // results.
    assertTrue(presenter.isTimeNotBeforeStart(tomorrow, start, 10, 29));
    assertFalse(presenter.isTimeNotBeforeStart(tomorrow, start, 10, 31));
  }

  @Test
  public void aCodeTheServerRefusesShowsItsFirstErrorAndAFailureShowsTheGenericError() {
    CouponPresenter<CouponView> presenter = details();
    rig.body = "{\"errors\":[{\"message\":\"Code already used\"},{\"message\":\"second\"}]}";
    presenter.validateCoupon("SAVE10");
    // Only the first of the two error messages is toasted, and the code goes out as the code
    // variable.
    assertEquals(List.of("showToast(Code already used)"), rig.calls);
    assertEquals("SAVE10", lastVariables().get("code").getAsString());

    rig.calls.clear();
    rig.body = "{}";
    presenter.validateCoupon("SAVE10");
    // A reply with no errors reaches the view as a coupon result.
    assertEquals(1, rig.calls("showCouponResult").size());

    rig.calls.clear();
    rig.status = 500;
    presenter.validateCoupon("SAVE10");
    // A failed call shows the generic something_went_wrong step, recorded as its resource id.
    assertEquals(List.of("setStep(" + R.string.something_went_wrong + ")"), rig.calls);
  }

  @Test
  public void theAmountCheckHandsOnTheValidatorsAnswerUnlessTheServerReportsAnErrorAndAFailureShowsTheGenericError() {
    CouponPresenter<CouponView> presenter = details();
    rig.body = "{\"data\":{\"validator\":{\"couponAmount\":false}}}";
    presenter.validateCouponAmount(150);
    // The validator's answer is handed on as it came, and the amount goes out as the amount
    // variable.
    assertEquals(List.of("showAmountResult(false)"), rig.calls);
    assertEquals(150, lastVariables().get("amount").getAsInt());

    rig.calls.clear();
    rig.body = "{\"errors\":[{\"message\":\"Percentage above 100\"}]}";
    presenter.validateCouponAmount(150);
    // A reported error goes to a snackbar instead of the amount result.
    assertEquals(List.of("showSnackbar(Percentage above 100)"), rig.calls);

    rig.calls.clear();
    rig.status = 500;
    presenter.validateCouponAmount(150);
    // A failed call toasts the generic error here, unlike code validation, which sets a step.
    assertEquals(List.of("showToast(" + R.string.something_went_wrong + ")"), rig.calls);
  }

  @Test
  public void applyingACodeThatFailsReportsTheCodeTried() {
    CouponPresenterImpl<coupon2.CouponView> presenter = new CouponPresenterImpl<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    presenter.attachView(rig.view(coupon2.CouponView.class));
    rig.status = 502;
    presenter.applyCoupon("WELCOME");
    // A failed call reports the code that was tried.
    assertEquals(List.of("showCouponError(WELCOME)"), rig.calls);

    rig.calls.clear();
    rig.status = 200;
    rig.body = "{\"errors\":[{\"message\":\"Coupon expired\"}]}";
    presenter.applyCoupon("WELCOME");
    // An errors array shows its message as a toast, not as the coupon error.
    assertEquals(List.of("showToast(Coupon expired)"), rig.calls);
  }

  @Test
  public void theCouponListPagesByTwentyAndAnErrorStopsThePage() {
    CouponListPresenter<CouponListView> presenter = new CouponListPresenter<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    presenter.attachView(rig.view(CouponListView.class));
    StringBuilder page = new StringBuilder("{\"data\":{\"coupons\":[");
    for (int i = 0; i < 20; i++) page.append(i == 0 ? "" : ",").append("{\"id\":").append(i).append('}');
    // Exactly 20 coupons, one full page.
    rig.body = page.append("]}}").toString();

    presenter.fetchCoupons(true, null);
    assertTrue(presenter.isHasMore());
    assertFalse(presenter.isLoading());
    rig.body = "{\"data\":{\"coupons\":[{\"id\":20}]}}";
    // The next page starts at offset 20 and carries the search text. Its single coupon ends
    // paging.
    presenter.fetchCoupons(false, "diwali");
    assertFalse(presenter.isHasMore());
    assertEquals(20, lastVariables().get("offset").getAsInt());
    assertEquals("diwali", lastVariables().get("search").getAsString());

    rig.calls.clear();
    rig.body = "{\"errors\":[{\"message\":\"Not allowed\"}]}";
    presenter.fetchCoupons(true, null);
    // On an error the loading is shown and hidden before the message, and the loading flag is
    // cleared.
    assertEquals(List.of("showLoading()", "hideLoading()", "showMessage(Not allowed)"), rig.calls);
    assertFalse(presenter.isLoading());
  }

  @Test
  public void theStudentFiltersBecomeIdListsAndTheAppDownloadsType() {
    CouponStudentsPresenter<CouponStudentsViewContract> presenter =
        new CouponStudentsPresenter<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    presenter.attachView(rig.view(CouponStudentsViewContract.class));
    rig.body = "{\"data\":{\"list\":[]}}";

    HashMap<String, String> filters = new HashMap<>();
    // Each filter value is a JSON array of ids written as text. They come out as arrays of
    // strings, so [3,4] becomes ["3","4"].
    filters.put("courseId", "[3,4]");
    filters.put("batchId", "[7]");
    filters.put("appDownloadId", "[2]");
    presenter.loadStudents(true, "asha", filters);
    JsonObject variables = lastVariables();
    assertEquals("[\"3\",\"4\"]", variables.get("courses").toString());
    assertEquals("[\"7\"]", variables.get("batches").toString());
    assertEquals("NEW_APP_DOWNLOADS", variables.get("appDownloads").getAsString());
    assertEquals("asha", variables.get("search").getAsString());
    // The empty list ends paging at once.
    assertFalse(presenter.hasMore());

    // With no search and no filters, courses go as an empty array and the app downloads type falls
    // back to APP_DOWNLOADS.
    presenter.loadStudents(true, null, null);
    variables = lastVariables();
    assertEquals("[]", variables.get("courses").toString());
    assertEquals("APP_DOWNLOADS", variables.get("appDownloads").getAsString());
  }
}
