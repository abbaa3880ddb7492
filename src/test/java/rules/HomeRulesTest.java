/*
 * Checks the home screens view model, the home cards presenter and the drawer adapter against a
 * Rig and the app's shared preferences. Some values outlive a test: the stored session, the
 * organization details on the base activity and the static reviewerMode. Teardown and the drawer
 * test reset them. The tests cover user switching, refresh and prompt timing, org settings,
 * checkout bodies, card fetches and a parent's wards.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.constants.AppConstants;
import app.prefs.SessionStore;
import app.syribex.HomeCardsPresenter;
import app.syribex.WelleNiaListView;
import app.ui.support.HomeScreensViewModel;
import co.valmera.app.data.model.login_signup_otp.AllUserData;
import co.valmera.app.data.model.login_signup_otp.OrgDetailsResponse;
import io.reactivex.disposables.CompositeDisposable;

/** Home: who the loaded user is, the daily refresh and permission prompt, the org's settings, checkout and the cards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeRulesTest {

  private Rig rig;
  private HomeScreensViewModel home;

  @Before
  public void setUp() throws Exception {
    rig = new Rig();
    home = new HomeScreensViewModel(rig.dataManager, new CompositeDisposable(), Rig.NOW, rig.base(), rig.app);
  }

  @After
  public void tearDown() {
    // The session, the organization details and the rig are reset so a signed-in user or org from
    // one test never reaches the next.
    SessionStore.INSTANCE.clearSession();
    rig.base().handleOrganizationDetails(null);
    rig.close();
  }

  /** The signed-in user's id, as the sign-in stores it. */
  private void signedIn(int userId) {
    // commit, unlike apply, writes the id before the next line reads it.
    rig.app.getSharedPreferences("valmera_pref", Context.MODE_PRIVATE).edit().putInt("PREF_KEY_CURRENT_USER_ID", userId).commit();
  }

  private static AllUserData user(int id) {
    return new Gson().fromJson("{\"user\":{\"id\":" + id + ",\"type\":" + AppConstants.UserRole.TUTOR.getValue() + "}}", AllUserData.class);
  }

  @Test
  public void theSameUsersDetailsKeepTheirStateButAnotherUsersClearIt() {
    signedIn(7);
    rig.dataManager.setStoredUserId(7);
    rig.dataManager.setSelectedTab(2);
    // Details for the stored user 7 keep the selected tab 2; details for user 9 reset it to -1 and
    // record 9 as the previous user id.
    home.handleUserDetails(user(7));
    assertEquals(2, rig.dataManager.getSelectedTab());

    signedIn(9);
    home.handleUserDetails(user(9));
    assertEquals(-1, rig.dataManager.getSelectedTab());
    assertEquals(9, rig.dataManager.getPreviousUserId());
  }

  @Test
  public void theHomeRefreshesDailyAndThePermissionPromptEveryTwoDays() {
    assertTrue(home.isDailyRefreshDue());
    // With no recorded open time the refresh is due; an open 23 hours ago is not due, one 24 hours
    // ago is.
    rig.dataManager.setLastOpenTimeMillis(System.currentTimeMillis() - 23 * 3_600_000L);
    assertFalse(home.isDailyRefreshDue());
    rig.dataManager.setLastOpenTimeMillis(System.currentTimeMillis() - 24 * 3_600_000L);
    assertTrue(home.isDailyRefreshDue());

    assertTrue(home.isPermissionPopupDue());
    // Once the prompt time is saved the prompt is no longer due.
    home.savePermissionPopupTime();
    assertFalse(home.isPermissionPopupDue());
  }

  @Test
  public void orgDetailsTurnOnCategorySelectionOnlyWhenAskedAndMissingDetailsAreAnError() {
    // Details with an empty data object end in an ERROR status and leave category selection unset.
    home.handleOrgDetailsFull(new Gson().fromJson("{\"data\":{}}", OrgDetailsResponse.class));
    assertEquals("ERROR", String.valueOf(home.getOrgDetailsLiveData().getValue().getStatus()));
    assertEquals(null, home.getCategorySelection().getValue());

    home.handleCategorySelection(new Gson().fromJson("{\"toShowCategorySelection\":0}", co.valmera.app.data.model.login_signup_otp.OrganizationDetails.class));
    assertEquals(null, home.getCategorySelection().getValue());
    // Only toShowCategorySelection of 1 sets the selection to true; 0 leaves it null.
    home.handleCategorySelection(new Gson().fromJson("{\"toShowCategorySelection\":1}", co.valmera.app.data.model.login_signup_otp.OrganizationDetails.class));
    assertEquals(Boolean.TRUE, home.getCategorySelection().getValue());
  }

  @Test
  public void checkoutLeavesOutBlankGatewaysAndUnsetIdsButAlwaysSendsTheCoupon() {
    // A blank gateway, address and instalment ids of -1 and null instalment numbers are left out,
    // while couponCode is always sent, as JSON null here.
    JsonObject body = home.buildCheckoutParams(new ArrayList<>(List.of(12, 13)), null, 4999, null, 0, -1, -1, null, " ", "app://back", null, "#fff");
    assertEquals("[12,13]", body.get("courseList").toString());
    assertFalse(body.has("gatewayCode") || body.has("paymentMethod") || body.has("deliveryAddressId")
        || body.has("installmentId") || body.has("installmentNumbers"));
    assertTrue(body.has("couponCode") && body.get("couponCode").isJsonNull());
    assertEquals(1, body.get("checkoutPayload").getAsInt());

    // With real values the address, instalment id, instalment numbers and gateway are all sent.
    JsonObject emi = home.buildCheckoutParams(null, "r-1", 1500, "SAVE10", 1, 3, 8, new ArrayList<>(List.of(1, 2)), "RAZORPAY", "app://back", "upi", "#fff");
    assertEquals(3, emi.get("deliveryAddressId").getAsInt());
    assertEquals(8, emi.get("installmentId").getAsInt());
    assertEquals("[1,2]", emi.get("installmentNumbers").toString());
    assertEquals("RAZORPAY", emi.get("gatewayCode").getAsString());
  }

  @Test
  public void aCardWithoutQueryOrKeyOrDataFailsForItsPositionAndOnlyStudentsSendTheirId() {
    HomeCardsPresenter<WelleNiaListView> cards = new HomeCardsPresenter<>(rig.dataManager, Rig.NOW, new CompositeDisposable());
    cards.attachView(rig.view(WelleNiaListView.class));
    // An empty query fails at once for position 3, with no request and no progress; the "{}"
    // answer fails for position 4 after hiding progress, and the cache key goes in the query
    // string.
    cards.onContinueLearning("", 3, "k");
    assertTrue(rig.requests.isEmpty());
    rig.body = "{}";
    cards.onContinueLearning("{ continue }", 4, "home-continue");
    assertEquals(List.of("onFetchingFailed(3, null)", "hideProgress()", "onFetchingFailed(4, null)"), rig.calls);
    assertTrue(rig.requests.get(0), rig.requests.get(0).startsWith("POST /cams/graph-api?cacheKey=home-continue "));

    rig.dataManager.setUserType(AppConstants.UserRole.TUTOR.getValue());
    // Only a student's auth variables carry studentId.
    assertFalse(cards.buildAuthVariables().has("studentId"));
    rig.dataManager.setUserType(AppConstants.UserRole.STUDENT.getValue());
    assertTrue(cards.buildAuthVariables().has("studentId"));
  }

  @Test
  public void aParentsWardsAreKeptAndTheFirstIsViewedUntilAnotherIsPicked() {
    AllUserData parent = new Gson().fromJson("{\"user\":{\"id\":22,\"type\":2},\"parentId\":231,"
        + "\"children\":[{\"studentId\":201,\"name\":\"Rohan\"},{\"studentId\":221,\"name\":\"Meera\"}]}", AllUserData.class);
    // Loading a parent stores parent id 231, keeps both wards and views the first, 201;
    // getMaxRetries is expected to follow the viewed ward.
    rig.base().handleUserData(parent);
    assertEquals(231, rig.dataManager.getParentId());
    assertEquals(2, home.buildParentLoginDetails().getChildren().size());
    assertEquals(201, rig.dataManager.getSelectedUserId());
    assertEquals("the viewed ward is the student the parent's screens ask for", 201, rig.dataManager.getMaxRetries());

    rig.dataManager.setSelectedId(221);
    // Reloading after picking 221 keeps 221 rather than going back to the first ward.
    rig.base().handleUserData(parent);
    assertEquals(221, rig.dataManager.getSelectedUserId());
    assertEquals(221, rig.dataManager.getMaxRetries());
  }

  @Test
  public void theDrawerLeavesOutDownloadsAndTestimonialsInReviewerMode() {
    co.valmera.app.data.model.login_signup_otp.OrganizationDetails org = new Gson().fromJson("{\"drawerOptions\":["
        + "{\"displayName\":\"Offline downloads\"},{\"displayName\":\"Students Testimonial\"},{\"displayName\":\"Fees\"}]}",
        co.valmera.app.data.model.login_signup_otp.OrganizationDetails.class);
    // reviewerMode is static, so it is saved here and restored in finally for the other tests.
    Integer reviewer = co.valmera.app.ValmeraApplication.reviewerMode;
    try {
      co.valmera.app.ValmeraApplication.reviewerMode = AppConstants.TriState.YES.getValue();
      // In reviewer mode downloads and testimonials are dropped and only Fees remains; otherwise
      // all three options are shown.
      assertEquals(1, new app.ui.DrawerAdapter(rig.app, org).getItemCount());
      co.valmera.app.ValmeraApplication.reviewerMode = AppConstants.TriState.NO.getValue();
      assertEquals(3, new app.ui.DrawerAdapter(rig.app, org).getItemCount());
    } finally {
      co.valmera.app.ValmeraApplication.reviewerMode = reviewer;
    }
  }
}
