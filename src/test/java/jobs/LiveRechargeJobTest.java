/*
 * Puts the tutor on a paid plan in the backend and signs in again, so the dashboard shows the live
 * tile's hours. The test then follows the tile to the recharge screen and on to the payment
 * screen, whose intent carries the amount. The After hook puts the plan back to its unpaid values,
 * which the other tests expect.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import run.StartApp;

/**
 * Live hours: on a paid plan (which only this test sets), the tutor dashboard's live tile opens
 * the recharge of live hours priced by the live plan; the online payment is not received, so no
 * hours are added.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveRechargeJobTest {

  @After
  public void unpaid() {
    // Runs even when the test fails, restoring the plan values the test changes.
    StartApp.backend.store.setPremium(1, 0, null);
  }

  @Test
  public void tutorBuysLiveHoursThatStayUnpaid() throws Exception {
    Jobs.signIn(Jobs.TUTOR);
    // The plan expires a day from now: 86,400,000 ms.
    StartApp.backend.store.setPremium(1, 1, System.currentTimeMillis() + 86_400_000L);
    // Signing in again reloads the profile with the new plan.
    Activity home = Jobs.signInAgain(Jobs.TUTOR);
    Jobs.tab(home, "Profile");
    View dashboard = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.texts(dashboard).contains("10 hours left")));
    Jobs.click(dashboard, "layout_live");
    Activity recharge = Jobs.started(home);
    View root = recharge.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.withText(root, "+2") != null));
    assertTrue(Jobs.texts(root).contains("Live hours are used by the institute's live classes."));

    // 2 hours at 500 with 18% tax: 1,180 paid online, which the gateway stand-in never takes.
    Jobs.clickText(root, "+2");
    Jobs.click(root, "btn_pay");
    Activity pay = Jobs.started(recharge);
    // 2 hours at 500 is 1,000; with 18% tax that is 1,180, passed in hundredths as 118000.
    assertEquals(118000L, pay.getIntent().getLongExtra("PARAM_AMOUNT", 0));
    assertEquals("live", pay.getIntent().getStringExtra("PARAM_ID_LABEL"));
    // Coming back with no payment leaves the chosen units at 2, and the tutor's stored credit
    // stays at 10 hours.
    Jobs.returned(recharge, pay);
    assertEquals("2", ((TextView) Jobs.view(root, "tv_sms_units")).getText().toString());
    assertEquals("10 hours", Jobs.stored("users", "tutorId", 101).get("liveVideoCreditLeft").getAsString());
  }
}
