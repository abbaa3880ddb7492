/*
 * Tests the settings screen opened from the home's drawer against the stored user record.
 * settings() reaches a newly started screen on each call, and emailSetting() polls the stored
 * userSettings for an expected email value. The first test turns the email switch on and then off
 * across reopenings, then signs out through the splash to sign-in. The second test picks a
 * language and checks the locale of the next two activities.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import co.valmera.app.ui.common.loginV2.LoginLandingActivity;
import co.valmera.app.ui.common.splash.KSplashActivity;
import co.edvin.yaakj.R;

/**
 * The settings from the home's drawer: a switch turned on and off is sent and stays as it was left
 * when the screen opens again; signing out returns to sign-in; a language picked is the one the
 * app starts in next.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsJobTest {

  /**
   * Each call opens the drawer item and returns the activity the home started next, so a second
   * call yields a new settings screen that reads the saved state again.
   */
  private static Activity settings(Activity home) throws Exception {
    Jobs.drawer(home, "Settings");
    return Jobs.started(home);
  }

  /**
   * Polls until the stored user with tutorId 101 has userSettings.email equal to value. A missing
   * email key counts as not yet saved, so the poll keeps waiting instead of failing.
   */
  private static boolean emailSetting(int value) throws InterruptedException {
    return Jobs.await(() -> {
      com.google.gson.JsonObject s = Jobs.stored("users", "tutorId", 101).getAsJsonObject("userSettings");
      return s.has("email") && s.get("email").getAsInt() == value;
    });
  }

  @Test
  public void aSwitchTurnedOffStaysOffAndSignOutReturnsToSignIn() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Activity screen = settings(home);
    View root = screen.getWindow().getDecorView();
    assertFalse(((CompoundButton) Jobs.view(root, "switch_email")).isChecked());
    Jobs.click(root, "switch_email");
    assertTrue("the stand-in keeps the email setting on", emailSetting(1));
    // Copied into a variable the lambda can capture, because root is reassigned below and so is
    // not effectively final.
    View first = root;
    assertTrue("the app keeps it too", Jobs.await(() -> Jobs.texts(first).contains(home.getString(R.string.email_settings_updated))));
    // Finishing the first screen before reopening means the next check reads the switch from a
    // newly created screen.
    screen.finish();

    root = settings(home).getWindow().getDecorView();
    assertTrue("the switch is on when the screen opens again", ((CompoundButton) Jobs.view(root, "switch_email")).isChecked());
    Jobs.click(root, "switch_email");
    assertTrue("the stand-in keeps the email setting off", emailSetting(0));
    View second = root;
    assertTrue(Jobs.await(() -> Jobs.texts(second).contains(home.getString(R.string.email_settings_updated))));

    // This third opening keeps the screen in a variable so that sign-out can be traced from it.
    // The switch must read off, matching the 0 just stored.
    screen = settings(home);
    root = screen.getWindow().getDecorView();
    assertFalse("the switch turned off stays off", ((CompoundButton) Jobs.view(root, "switch_email")).isChecked());

    Jobs.click(root, "tv_sign_out");
    // Sign-out starts the splash first, and the splash in turn starts the sign-in landing, so the
    // two started() hops are checked in that order.
    Activity splash = Jobs.started(screen);
    assertTrue(splash instanceof KSplashActivity);
    assertTrue("the app starts again at sign-in", Jobs.started(splash) instanceof LoginLandingActivity);
  }

  @Test
  public void aLanguagePickedIsTheOneTheAppStartsInNext() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Activity screen = settings(home);
    Jobs.click(screen.getWindow().getDecorView(), "tv_language");
    Activity languages = Jobs.started(screen);
    // Picking a language restarts the app at the splash. The splash and the home it opens must
    // both carry "hi" as the language of their first locale.
    Jobs.clickText(languages.getWindow().getDecorView(), "Hindi");
    Activity next = Jobs.started(languages);
    assertTrue(next instanceof KSplashActivity);
    assertEquals("hi", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    assertEquals("the home after it too", "hi", Jobs.started(next).getResources().getConfiguration().getLocales().get(0).getLanguage());
  }
}
