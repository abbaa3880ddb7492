/*
 * Drives the signed-in home under Robolectric. Each test signs in through Jobs.signIn against
 * StartApp's backend, taps tabs, drawer options, search fields and dialogs, then checks the texts
 * shown. Jobs.await is used wherever the answer comes from the backend on other threads. One test
 * adds cards to the backend's shared store under the store's lock and removes them in finally. The
 * parent test walks the ward sheet, a student search and an OTP dialog, then polls the stored user
 * record for the new link; shownTexts adds the showing dialogs' texts to failure messages.
 */
package jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import co.valmera.app.ui.parent.home.ParentHomeActivity;
import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import run.StartApp;

/**
 * The home: its bottom tabs show their screens, a drawer option opens its screen, search finds
 * batches; a parent switches between wards and links another student.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeJobTest {

  @Test
  public void tutorReachesTabsDrawerOptionsAndSearch() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);

    Jobs.tab(home, "Batches");
    // The batches list arrives from the backend later, so the check polls the looper for up to 30
    // s instead of reading once.
    assertTrue("the batches tab lists the tutor's batches",
        Jobs.await(() -> Jobs.texts(Jobs.page(home)).contains("Science - Class 10 A")));
    Jobs.tab(home, "Profile");
    assertTrue("the profile tab shows the tutor", Jobs.texts(Jobs.page(home)).contains("Asha Rao"));

    Jobs.tab(home, "Home");
    View cards = Jobs.page(home);
    // The cards load after sign-in; scrollTo steps through the page's lists until the tips footer
    // shows, so the clicks below can find their texts.
    assertTrue(Jobs.await(() -> Jobs.scrollTo(cards, "See all tips")));
    Jobs.clickText(cards, "View all");
    // Jobs.page returns the view of the tab now picked, so a view other than cards proves the
    // footer switched tabs.
    assertTrue("a card's footer opens its tab", Jobs.page(home) != cards && Jobs.texts(Jobs.page(home)).contains("Science - Class 10 A"));
    Jobs.tab(home, "Home");
    Jobs.clickText(cards, "See all tips");
    View tips = Jobs.started(home).getWindow().getDecorView();
    assertTrue("a card's footer opens its page of cards", Jobs.await(() -> Jobs.texts(tips).contains("Mark attendance every day")));

    Jobs.drawer(home, "Fees and payments");
    // This drawer option starts a screen instead of switching tab; started waits for that intent
    // and builds the Activity from it.
    assertTrue(Jobs.started(home) instanceof PaymentsActivity);

    Jobs.click(home.getWindow().getDecorView(), "iv_search_home");
    View search = Jobs.started(home).getWindow().getDecorView();
    // With nothing typed, the search lists every batch, so the Maths batch must show before
    // narrowing.
    assertTrue("the search opens on all batches", Jobs.await(() -> Jobs.texts(search).contains("Maths - Class 10 A")));
    Jobs.type(search, "search_src_text", "scien");
    // Both conditions sit in one await so the check waits until the filtered list has replaced the
    // full one.
    assertTrue("part of a name finds the batch", Jobs.await(() -> Jobs.texts(search).contains("Science - Class 10 A")
        && !Jobs.texts(search).contains("Maths - Class 10 A")));
    Jobs.type(search, "search_src_text", "History");
    assertTrue("an unknown name shows the empty state", Jobs.await(() -> Jobs.texts(search).contains("No batch found")));
    assertFalse(Jobs.texts(search).contains("Science - Class 10 A"));
  }

  @Test
  public void studentReachesTabsAndADrawerOptionThatIsATab() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Jobs.tab(home, "Batches");
    assertTrue("the batches tab lists the student's batches",
        Jobs.await(() -> Jobs.texts(Jobs.page(home)).contains("Maths - Class 10 A")));
    Jobs.tab(home, "Profile");
    assertTrue("the profile tab shows the student", Jobs.await(() -> Jobs.texts(Jobs.page(home)).contains("Rohan Mehta")));
    View profile = Jobs.page(home);
    Jobs.drawer(home, "Course store");
    // Comparing with the saved profile view shows the pager really moved, not only the bottom
    // menu's selection.
    assertTrue("an option that names a tab switches to it", "Store".equals(Jobs.tabShown(home)) && Jobs.page(home) != profile);
  }

  @Test
  public void studentHomeShowsCardsWithNoGamesOrColoursAndAStatsFooterIcon() throws Exception {
    StartApp.prepare();
    // Cards appended here are expected on the student's home page once it loads.
    JsonArray cards = StartApp.backend.store.root.getAsJsonObject("home").getAsJsonArray("1")
        .get(0).getAsJsonObject().getAsJsonArray("cards");
    JsonArray added = JsonParser.parseString("[{\"type\": {\"name\": \"GAMES_LISTING\"}, \"query\": \"card-student-games\","
        + " \"cacheKey\": \"student_games\", \"data\": {\"title\": \"Games\", \"heading\": \"Play and learn\", \"contents\": []}},"
        + " {\"type\": {\"name\": \"COURSE_LISTING_FILTER_SORT_1\"}, \"query\": \"card-student-courses\","
        + " \"cacheKey\": \"student_courses\", \"data\": {\"title\": \"Courses\", \"items\": [{\"heading\": \"Algebra basics\", \"emblem\": {\"text\": \"New\"}}]}},"
        + " {\"type\": {\"name\": \"STATS\"}, \"query\": \"card-student-stats\", \"cacheKey\": \"student_stats\","
        + " \"data\": {\"title\": \"Your stats\", \"cards\": [{\"heading\": \"92%\", \"subHeading\": \"Attendance\", \"footer\": {\"iconUrl\": \"/files/up.png\"}}]}},"
        + " {\"type\": {\"name\": \"SHARE_NEW\"}, \"query\": \"card-student-share\", \"cacheKey\": \"student_share\","
        + " \"data\": {\"title\": \"Invite friends\", \"heading\": \"Learn together\", \"emblem1\": {\"text\": \"Share now\"}}}]").getAsJsonArray();
    // The server's threads read and write the store while holding this same lock.
    synchronized (StartApp.backend.store) {
      cards.addAll(added);
    }
    try {
      // Signing in after the edit means the home's first load already includes the added cards.
      View page = Jobs.page(Jobs.signIn(Jobs.STUDENT));
      assertTrue("the games card shows its heading", Jobs.await(() -> Jobs.scrollTo(page, "Play and learn")));
      assertTrue("the course shows with its emblem", Jobs.await(() -> Jobs.scrollTo(page, "Algebra basics") && Jobs.withText(page, "New") != null));
      assertTrue(Jobs.await(() -> Jobs.scrollTo(page, "Attendance")));
      View stat = Jobs.row(page, "Attendance");
      assertTrue("the footer's icon shows in the footer, not as the stat's icon",
          Jobs.view(stat, "icon") != null && Jobs.view(stat, "imview1") == null);
      assertTrue("the share button shows", Jobs.await(() -> Jobs.scrollTo(page, "Share now")));
    } finally {
      synchronized (StartApp.backend.store) { // the later tests meet the data file's home
        // JsonArray.remove compares by equality, so each added card is taken out, leaving only the
        // data file's cards.
        added.forEach(cards::remove);
      }
    }
  }

  @Test
  public void parentSwitchesWardsAndLinksAStudent() throws Exception {
    Activity home = Jobs.signIn(Jobs.PARENT);
    assertTrue(home instanceof ParentHomeActivity);
    Jobs.openDrawer(home);
    assertTrue(Jobs.texts(home.getWindow().getDecorView()).contains("Currently viewing student: Rohan Mehta"));
    Jobs.tab(home, "Batches");
    assertTrue("the batches tab lists the ward's batches", Jobs.await(() -> Jobs.texts(Jobs.page(home)).contains("Maths - Class 10 A")));
    Jobs.click(home.getWindow().getDecorView(), "drawer_h");
    Jobs.clickText(Jobs.dialog(), "Meera Mehta");
    // Picking a ward starts a chain of screens; following it three steps reaches the home that
    // shows the new ward.
    Activity ward = Jobs.started(Jobs.started(Jobs.started(home)));
    View root = ward.getWindow().getDecorView();
    Jobs.openDrawer(ward);
    assertTrue("the home now shows the other ward", Jobs.texts(root).contains("Currently viewing student: Meera Mehta"));
    Jobs.tab(ward, "Batches");
    assertTrue("who is in no batch", Jobs.await(() -> Jobs.view(Jobs.page(ward), "ll_no_batches") != null));

    Jobs.click(root, "drawer_h");
    // A one-element array lets the lambda keep the matching dialog, since a lambda cannot assign a
    // local variable.
    View[] sheet = new View[1]; // the ward sheet, even when a screen behind has shown another dialog since
    // The dialog is found by its text rather than taken as the last one shown, so a later dialog
    // from a screen behind is skipped.
    boolean offered = Jobs.await(() -> (sheet[0] = Jobs.dialog(d -> Jobs.withText(d, "Link another child") != null)) != null);
    assertTrue("the ward sheet offers linking; dialogs: " + shownTexts(), offered);
    Jobs.clickText(sheet[0], "Link another child");
    View search = Jobs.started(ward).getWindow().getDecorView();
    Jobs.type(search, "search_src_text", "kabir");
    // The search runs on the keyboard's action key, not on typing alone.
    Jobs.submit(search, "search_src_text");
    assertTrue(Jobs.await(() -> Jobs.texts(search).contains("Kabir Rao")));
    Jobs.clickText(search, "Kabir Rao");
    View otp = Jobs.dialog(d -> Jobs.view(d, "et_enter_otp") != null); // also when a screen behind has shown another dialog since
    assertTrue("the pick asks for the student's OTP; dialogs: " + shownTexts(), otp != null);
    Jobs.type(otp, "et_enter_otp", "123456");
    Jobs.clickText(otp, "Verify otp");
    // Polls until the parent record's children include studentId 241. If the record is not there
    // yet, stored returns null and the loop throws, which await treats as not yet.
    assertTrue("the stand-in links the student", Jobs.await(() -> {
      for (JsonElement c : Jobs.stored("users", "parentId", 231).getAsJsonArray("children")) {
        if (c.getAsJsonObject().get("studentId").getAsInt() == 241) return true;
      }
      return false;
    }));
    assertTrue("the home reloads the wards: the ward switch lists the linked student", Jobs.await(() -> {
      // Each try opens the ward sheet, reads it and dismisses it, so the next try opens a fresh
      // sheet with the reloaded wards.
      Jobs.click(root, "drawer_h");
      boolean listed = Jobs.texts(Jobs.dialog()).contains("Kabir Rao");
      org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
      return listed;
    }));
  }

  /** What each shown dialog shows, for a failure's message. */
  private static String shownTexts() {
    StringBuilder texts = new StringBuilder();
    // Only dialogs still showing are listed, each as its class name, its texts and a bar, so the
    // failure message shows what covered the screen.
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (d.isShowing()) texts.append(d.getClass().getSimpleName()).append(": ").append(Jobs.texts(d.getWindow().getDecorView())).append('|');
    }
    return texts.toString();
  }
}
