/*
 * Gives tutor 101 a photo by copying student 201's imageUrl into the shared backend store, then
 * signs in and opens the Profile tab. The tab's figures are checked against fixed values, and its
 * batch count against a count taken from the store. Tapping the photo must open
 * UserProfileActivity showing a batch and the tutor's name. The photo is removed at the end,
 * because later tests expect the data file's tutor.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import co.valmera.app.ui.common.userprofile.UserProfileActivity;
import run.StartApp;

/**
 * Tutor dashboard: the tutor's profile tab shows their totals, SMS and live-class credit and
 * coins, and their photo, which opens their own profile with their batches.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TutorDashboardJobTest {

  @Test
  public void tutorSeesTheDashboardAndOpensTheirProfile() throws Exception {
    // prepare() is called before the store is read or edited, so StartApp.backend.store is in
    // place for the edits below.
    StartApp.prepare();
    JsonObject asha = Jobs.stored("users", "tutorId", 101).getAsJsonObject("user");
    synchronized (StartApp.backend.store) { // Asha has a photo: the data file's photo of Rohan
      asha.add("imageUrl", Jobs.stored("users", "studentId", 201).getAsJsonObject("user").get("imageUrl"));
    }
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.tab(home, "Profile");
    View dashboard = Jobs.page(home);
    // Waiting for "380 left" makes sure the dashboard has its data before the plain reads below,
    // which do not wait.
    assertTrue(Jobs.await(() -> Jobs.texts(dashboard).contains("380 left")));
    int batches = 0;
    // The expected count is worked out from the store under its lock rather than fixed, so it
    // follows whatever batches have tutorId 101.
    synchronized (StartApp.backend.store) {
      for (JsonElement b : StartApp.backend.store.array("batches")) {
        if (b.getAsJsonObject().get("tutorId").getAsInt() == 101) batches++;
      }
    }
    assertEquals(String.valueOf(batches), text(dashboard, "tv_num_batches"));
    assertEquals("Asha Rao", text(dashboard, "tv_name"));
    assertEquals("120", text(dashboard, "tv_sms_sent"));
    assertEquals("200", text(dashboard, "tv_num_coins"));
    assertEquals("10 hours left", text(dashboard, "tv_live_left"));
    // The check requires a BitmapDrawable, not just any non-null drawable.
    assertTrue("the picture is the tutor's photo", Jobs.await(() ->
        ((ImageView) Jobs.view(dashboard, "iv_dp")).getDrawable() instanceof BitmapDrawable));

    Jobs.click(dashboard, "iv_dp");
    Activity profile = Jobs.started(home);
    assertTrue(profile instanceof UserProfileActivity);
    View root = profile.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(root).contains("Maths - Class 10 A")));
    assertTrue(Jobs.texts(root).contains("Asha Rao"));
    synchronized (StartApp.backend.store) { // the later tests meet the data file's Asha
      asha.remove("imageUrl");
    }
  }

  /**
   * The view is cast to TextView, so idName must name a TextView on the page.
   */
  private static String text(View root, String idName) {
    return ((TextView) Jobs.view(root, idName)).getText().toString();
  }
}
