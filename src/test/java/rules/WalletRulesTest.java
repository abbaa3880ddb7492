/*
 * Runs the credits presenter, the live recharge presenter, the wallet view model and the recharge
 * view model against a Rig made fresh for each test and closed after it. The Rig answers requests
 * with rig.status and rig.body and records each request as text in requests and each view call as
 * text in calls. Its views answer true for the method names put in rig.yes. The tests cover the
 * offline path, paging the credit history by 20, reading dates in UTC, the recharge bodies and the
 * flags that allow a recharge.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.base.di.RechargeViewModel;
import app.constants.AppConstants;
import app.qualatro.CreditsPresenterImpl;
import app.qualatro.CreditsView;
import co.edvin.yaakj.R;
import co.valmera.app.ui.base.Resource;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Pair;
import recharge.LiveRechargePresenterImpl;
import recharge.LiveRechargeView;
import wallet.WalletViewModel;

/** Wallet, credits and recharge: the credit history's paging, the recharge bodies and who may recharge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletRulesTest {

  private Rig rig;

  @Before
  public void setUp() throws Exception {
    rig = new Rig();
  }

  @After
  public void tearDown() {
    rig.close();
  }

  /**
   * Takes the last recorded request from its first '{' to the end and parses that as the JSON
   * body, so a recharge's fields can be read back.
   */
  private JsonObject lastBody() {
    String request = rig.requests.get(rig.requests.size() - 1);
    return JsonParser.parseString(request.substring(request.indexOf('{'))).getAsJsonObject();
  }

  private CreditsPresenterImpl<CreditsView> credits() {
    CreditsPresenterImpl<CreditsView> presenter = new CreditsPresenterImpl<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    presenter.attachView(rig.view(CreditsView.class));
    return presenter;
  }

  @Test
  public void offlineTheCreditScreensSayNoInternetAndSendNothing() {
    CreditsPresenterImpl<CreditsView> presenter = credits();
    presenter.loadCreditHistory();
    presenter.redeemSmsThroughCoins(50);
    // R.string.no_internet_error is an int resource id, so the recorded call shows the number, not
    // the text.
    String offline = "onError(" + R.string.no_internet_error + ")";
    // rig.yes is empty, so isNetworkConnected answers false. Both the history load and the redeem
    // stop at the error and send nothing.
    assertEquals(List.of("isNetworkConnected()", offline, "isNetworkConnected()", offline), rig.calls);
    assertTrue(rig.requests.isEmpty());
  }

  @Test
  public void theCreditHistoryPagesByTwentyAndShowsMinusOneWithoutACoinRatio() {
    // Lets the view report a connection.
    rig.yes.add("isNetworkConnected");
    CreditsPresenterImpl<CreditsView> presenter = credits();
    StringBuilder page = new StringBuilder("{\"data\":{\"totalCredits\":\"40\",\"smsCoinsRatio\":\"1:2\",\"creditsHistory\":[");
    // 20 empty entries make a full page of 20, so canLoadMore stays true.
    for (int i = 0; i < 20; i++) page.append(i == 0 ? "" : ",").append("{}");
    rig.body = page.append("]}}").toString();

    presenter.loadCreditHistory();
    assertTrue(presenter.canLoadMore());
    presenter.loadCreditHistory();

    // The second load asks for the next page at offset 20.
    assertTrue(rig.requests.get(0), rig.requests.get(0).contains("offset=0"));
    assertTrue(rig.requests.get(1), rig.requests.get(1).contains("offset=20"));
    // Each load calls showSmsRatio with -1 and the smsCoinsRatio text "1:2" as it came.
    assertEquals(List.of("showSmsRatio(-1, 1:2)", "showSmsRatio(-1, 1:2)"), rig.calls("showSmsRatio"));
    rig.body = "{\"data\":{\"creditsHistory\":[]}}";
    // An empty creditsHistory ends paging.
    presenter.loadCreditHistory();
    assertFalse(presenter.canLoadMore());
  }

  @Test
  public void creditDatesAreReadAsUtcAndUnreadableOnesShowNothing() {
    CreditsPresenterImpl<CreditsView> presenter = credits();
    // Text the parser cannot read gives an empty string, not an exception.
    assertEquals("", presenter.formatDate("yesterday"));
    // 03:04 UTC on the 2nd shows as the 1st in a default zone four or more hours behind UTC, and
    // as the 2nd elsewhere, so the pattern allows both.
    assertTrue(presenter.formatDate("2020-01-02T03:04:05.678Z").matches("0[12] Jan 2020"));
  }

  @Test
  public void liveHoursGoAsCreditsAndSmsAsRechargedSmsAndAFailureShowsTheServersMessage() {
    LiveRechargePresenterImpl<LiveRechargeView> presenter = new LiveRechargePresenterImpl<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    presenter.attachView(rig.view(LiveRechargeView.class));
    // 10 hours go as credits beside the totalAmount of 499.
    presenter.rechargeLive("pay_1", 499, 10);
    assertEquals(10, lastBody().get("credits").getAsLong());
    assertEquals(499, lastBody().get("totalAmount").getAsLong());
    // An SMS recharge sends the count as rechargedSMS and has no credits field.
    presenter.rechargeSms("pay_2", 99, 1000);
    assertEquals(1000, lastBody().get("rechargedSMS").getAsLong());
    assertFalse(lastBody().has("credits"));
    assertEquals(List.of("showLoading()", "hideLoading()", "onLiveRechargeDone()", "showLoading()", "hideLoading()", "onSmsRechargeDone()"), rig.calls);

    rig.calls.clear();
    // From here every request gets a 402 with this message.
    rig.status = 402;
    rig.body = "{\"message\":\"Payment not captured\"}";
    presenter.rechargeLive("pay_3", 499, 10);
    // A failure calls hideLoading twice before onError shows the server's message.
    assertEquals(List.of("showLoading()", "hideLoading()", "hideLoading()", "onError(Payment not captured)"), rig.calls);
  }

  @Test
  public void aRazorpayOrderCarriesTheCreditsInHundredths() {
    WalletViewModel wallet = new WalletViewModel(rig.base(), rig.dataManager, new CompositeDisposable(), Rig.NOW);
    rig.body = "{\"data\":{},\"status\":\"ok\"}";

    // amount is unitsRecharged 12.5 times 100, so 1250. Idling the main looper lets the posted
    // work finish before the body and the LiveData are read.
    wallet.rechargeRazorpay(5.0, 12.5);
    ShadowLooper.idleMainLooper();

    JsonObject body = lastBody();
    assertEquals(1250, body.get("amount").getAsLong());
    assertEquals(12.5, body.get("unitsRecharged").getAsDouble(), 0.0001);
    assertEquals(1, body.get("channel").getAsInt());
    assertEquals(AppConstants.PaymentGateway.RAZORPAY.getValue(), body.get("gatewayCode").getAsString());
    // The raw cast lets the Pair's first value be read; it is the same 1250.
    Resource<Pair<Long, ?>> cart = (Resource) wallet.getCartLiveData().getValue();
    assertEquals(Long.valueOf(1250), cart.getData().getFirst());
  }

  @Test
  public void onlyASignedInUserMayRechargeUnlessBothFlagsAllowIt() {
    RechargeViewModel recharge = new RechargeViewModel(rig.dataManager, new CompositeDisposable(), Rig.NOW, rig.base());
    // setBatchTabPosition(YES) alone does not allow a recharge; adding the logged-in mode does.
    rig.dataManager.setBatchTabPosition(AppConstants.TriState.YES.getValue());
    assertFalse(recharge.canRecharge());

    rig.dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN.getType());
    assertTrue(recharge.canRecharge());
  }
}
