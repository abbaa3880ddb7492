/*
 * Checks SignupViewModel's outcome states and register request body, and SplashViewModel's
 * handling of the org settings reply, each against a fresh Presenters.Server and data manager.
 * View models get Presenters.now() and a screen from Presenters.base, so their LiveData holds the
 * result once the call returns. Where a value may instead be posted to the main looper, the splash
 * tests idle that looper first. tearDown stops the server.
 */
package rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.constants.AppConstants;
import app.data.AppDataManager;
import app.injection.splash.SplashViewModel;
import app.mvp.Status;
import app.signup.SignupDestination;
import app.signup.SignupViewModel;
import co.valmera.app.ui.base.Resource;
import io.reactivex.disposables.CompositeDisposable;

/** Signing up after the OTP, and the org settings the start reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartupAuthRulesTest {

  private Presenters.Server server;
  private AppDataManager dataManager;

  @Before
  public void setUp() throws Exception {
    server = new Presenters.Server();
    dataManager = Presenters.dataManager(server);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  private SignupViewModel signup() {
    return new SignupViewModel(dataManager, new CompositeDisposable(), Presenters.now(), Presenters.base(dataManager));
  }

  private SplashViewModel splash() {
    return new SplashViewModel(dataManager, new CompositeDisposable(), Presenters.now(), Presenters.base(dataManager),
        RuntimeEnvironment.getApplication());
  }

  /**
   * Gives a mobile number with no email, OTP "123456" with session 7, no WhatsApp id and a final
   * 0. The register test below shows that a final 0 marks the request as via SMS.
   */
  private void register(SignupViewModel model) {
    model.registerUser(1, "Asha", "+91", "9000000009", null, "123456", 7L, null, null, 0);
  }

  @Test
  public void aRejectedOtpSendsTheSignupBackToOtpEntry() {
    SignupViewModel model = signup();
    // A 400 counts as a rejected OTP. It gives a SUCCESS state pointing back to OTP entry, not an
    // error.
    server.reply(400, "{\"message\":\"Invalid OTP\"}");

    register(model);

    Resource<SignupDestination> state = model.getLoginStateLiveData().getValue();
    assertEquals(Status.SUCCESS, state.getStatus());
    assertEquals(SignupDestination.OPEN_OTP, state.getData());
  }

  @Test
  public void anyOtherFailureEndsTheSignupInError() {
    SignupViewModel model = signup();
    // A failure other than a 400 gives an ERROR state.
    server.reply(422, "{\"message\":\"Mobile already registered\"}");

    register(model);

    assertEquals(Status.ERROR, model.getLoginStateLiveData().getValue().getStatus());
  }

  @Test
  public void theRegisterRequestCarriesOneCredentialAndTheGuestsToken() {
    SignupViewModel model = signup();

    // No user token is stored yet, so the body carries no guestToken.
    JsonObject otp = model.buildRegisterRequest(1, "Asha", "+91", "9000000009", null, "123456", 7L, null, null, 0);
    assertEquals("123456", otp.get("otp").getAsString());
    assertEquals(7L, otp.get("sessionId").getAsLong());
    assertEquals(AppConstants.TriState.YES.getValue(), otp.get("viaSms").getAsInt());
    assertFalse(otp.has("viaEmail"));
    assertEquals("9000000009", otp.getAsJsonObject("contact").get("mobile").getAsString());
    assertFalse("no guest session yet", otp.has("guestToken"));

    // With an email, no mobile and a final 1, the body is marked viaEmail instead of viaSms.
    JsonObject email = model.buildRegisterRequest(1, "Asha", null, null, "a@b.in", "123456", 7L, null, null, 1);
    assertEquals(AppConstants.TriState.YES.getValue(), email.get("viaEmail").getAsInt());
    assertFalse(email.has("viaSms"));

    // A stored user token is sent as guestToken in the next built request.
    dataManager.setUserToken("guest-1");
    // A WhatsApp id takes the place of the OTP fields, so otp, sessionId and viaSms are all left
    // out.
    JsonObject whatsapp = model.buildRegisterRequest(1, "Asha", "+91", "9000000009", null, "123456", 7L, null, "wa-1", 0);
    assertEquals("wa-1", whatsapp.get("whatsappId").getAsString());
    assertFalse(whatsapp.has("otp") || whatsapp.has("sessionId") || whatsapp.has("viaSms"));
    assertEquals("guest-1", whatsapp.get("guestToken").getAsString());
  }

  @Test
  public void anEmailMustBeGivenAndWellFormed() {
    SignupViewModel model = signup();
    assertTrue(model.isValidEmail("asha@sunrise.in"));
    assertFalse(model.isValidEmail("asha@"));
    // Both empty and null input are refused.
    assertFalse(model.isValidEmail(""));
    assertFalse(model.isValidEmail(null));
  }

  @Test
  public void exhaustedCreditsEndTheStoredSessionBeforeTheStartHearsOfIt() {
    SplashViewModel model = splash();
    dataManager.setUserToken("user-1");
    server.reply(200, "{\"data\":{\"countryCode\":\"91\",\"defaultLanguage\":\"en\",\"creditsExhausted\":true}}");

    model.fetchOrgSettings(RuntimeEnvironment.getApplication(), 1, "DEMO");
    // Runs any tasks posted to the main looper before the LiveData and stored values are read.
    ShadowLooper.idleMainLooper();

    assertEquals(Status.SUCCESS, model.getOrgSettingsLiveData().getValue().getStatus());
    // The stored user token is cleared, while the country code from the same reply is still saved.
    assertEquals("", dataManager.getUserToken());
    assertEquals("91", dataManager.getCountryCode());
  }

  @Test
  public void theOrgsTimeFormatReachesWhatTheScreensReadAndAMissingOneKeepsTheLast() {
    SplashViewModel model = splash();
    // The second reply has no timeFormat field.
    server.reply(200, "{\"data\":{\"timeFormat\":\"HH:mm\"}}").reply(200, "{\"data\":{}}");

    model.fetchOrgSettings(RuntimeEnvironment.getApplication(), 1, "DEMO");
    assertEquals("HH:mm", dataManager.getTimeFormat());

    model.fetchOrgSettings(RuntimeEnvironment.getApplication(), 1, "DEMO");
    // A reply without timeFormat leaves the earlier stored value untouched.
    assertEquals("HH:mm", dataManager.getTimeFormat());
  }

  @Test
  public void failedOrgSettingsAreAnErrorOnlyForASignedInUser() {
    SplashViewModel model = splash();
    // One failing reply is queued for each of the two fetches.
    server.reply(422, "{\"message\":\"Unknown org\"}").reply(422, "{\"message\":\"Unknown org\"}");

    model.fetchOrgSettings(RuntimeEnvironment.getApplication(), 1, "DEMO");
    ShadowLooper.idleMainLooper();
    // In the default login mode nothing is posted, so the LiveData stays null.
    assertNull("a guest gets the error shown, not a state", model.getOrgSettingsLiveData().getValue());

    // Once the login mode says signed in, the same failure is posted as an ERROR state.
    dataManager.setLoginMode(AppConstants.LoginMode.MODE_LOGGED_IN.getType());
    model.fetchOrgSettings(RuntimeEnvironment.getApplication(), 1, "DEMO");
    ShadowLooper.idleMainLooper();
    assertEquals(Status.ERROR, model.getOrgSettingsLiveData().getValue().getStatus());
  }
}
