/*
 * Follows a student without the course through its demo live class. demoClass signs in by phone
 * number, opens the Art batch and joins its class. The first test opens the purchase dialog from
 * the side menu and from the chat lock, then follows Buy now to checkout and checks the stored
 * order. The second lets the demo time run out. Dialog state is read through Robolectric's
 * ShadowDialog list, and stored orders and demo times are found by user id 28.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * A live class's purchase prompt: a student who has not bought the course joins its free demo
 * class (the Art batch's), whose chat is locked; the side menu's Buy course, and a tap on the lock, show the course's purchase
 * prompt, and Buy now closes it and opens the course's checkout, whose order stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LivePurchaseJobTest {

  private static View root(Activity a) {
    return a.getWindow().getDecorView();
  }

  /** Anika Bose, of the Art batch, joins its demo class from the batch's "Join now". */
  private static Activity demoClass() throws Exception {
    Activity home = Jobs.signIn("9000000028");
    Jobs.tab(home, "Batches");
    assertTrue(Jobs.await(() -> Jobs.scrollTo(Jobs.page(home), "Art - Class 9")));
    Jobs.clickText(Jobs.page(home), "Art - Class 9");
    Activity batch = Jobs.started(home);
    assertTrue(Jobs.await(() -> Jobs.withText(root(batch), "Join now") != null));
    Jobs.clickText(root(batch), "Join now");
    return Jobs.started(batch);
  }

  @Test
  public void studentInADemoClassSeesThePurchasePromptAndBuysTheCourse() throws Exception {
    Activity demo = demoClass();

    // The chat's first-time card (unless the chat has messages), then its input, locked for her: a tap on the lock shows the prompt.
    assertTrue(Jobs.await(() -> Jobs.view(root(demo), "bGotIt") != null || Jobs.view(root(demo), "llChatLock") != null));
    // The first-time card is dismissed only when it shows, so the menu and lock behind it can be
    // tapped.
    if (Jobs.view(root(demo), "bGotIt") != null) Jobs.click(root(demo), "bGotIt");
    // The side menu's Buy course shows the prompt as well; its close closes it.
    Jobs.click(root(demo), "tvBuyCourse");
    // The dialog names the course on sale.
    assertTrue(Jobs.await(() -> Jobs.texts(Jobs.dialog()).contains("Class 10 Maths - Full Course")));
    Jobs.click(Jobs.dialog(), "ivDialogClose");
    // Every dialog shown so far must be closed, which isShowing checks on each one.
    assertTrue(Jobs.await(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing)));
    assertTrue(Jobs.await(() -> Jobs.view(root(demo), "llChatLock") != null));
    // The chat input is absent while the chat is locked.
    assertNull(Jobs.view(root(demo), "etEmoji"));
    Jobs.click(root(demo), "llChatLock");
    assertTrue(Jobs.await(() -> Jobs.texts(Jobs.dialog()).contains("Class 10 Maths - Full Course")));
    assertTrue(Jobs.texts(Jobs.dialog()).contains("Lifetime access"));

    Jobs.click(Jobs.dialog(), "btnBuyNow");
    // Buy now both closes the dialog and starts the checkout screen launched from the class.
    Activity checkout = Jobs.started(demo);
    // The prompt closed on Buy now.
    assertTrue(Jobs.await(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing)));
    // The label and the amount come as adjacent lines of the joined text.
    assertTrue(Jobs.await(() -> Jobs.texts(root(checkout)).contains("Amount payable\n₹3999")));
    Jobs.click(root(checkout), "btn_bottom");
    // The bottom button creates the order; it lists course 310 and stays unpaid, since no payment
    // completes.
    assertTrue(Jobs.await(() -> Jobs.stored("orders", "userId", 28) != null));
    JsonObject order = Jobs.stored("orders", "userId", 28);
    assertTrue(order.getAsJsonArray("courseList").contains(new JsonPrimitive(310)));
    assertEquals("unpaid", order.get("status").getAsString());
  }

  /** The demo's time (15 s in the data) runs out: the class reports the time left, then shows the prompt with no close. */
  @Test
  public void studentWhoseDemoTimeRunsOutSeesTheSessionOverPrompt() throws Exception {
    Activity demo = demoClass();
    // Each poll idles the main looper for a second so the demo countdown runs; the prompt appears
    // once the time is up.
    assertTrue(Jobs.await(() -> {
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
      return Jobs.texts(Jobs.dialog()).contains("Class 10 Maths - Full Course");
    }));
    // With no close button the prompt cannot be dismissed.
    assertNull(Jobs.view(Jobs.dialog(), "ivDialogClose"));
    // The class's timer reads zero seconds left.
    assertTrue(Jobs.texts(root(demo)).contains("0sec\n"));
    assertTrue(Jobs.await(() -> Jobs.stored("demoTimes", "userId", 28) != null));
    // The demo time left is saved for user 28 only after the prompt shows, so its record is
    // awaited first.
    assertEquals(4, Jobs.stored("demoTimes", "userId", 28).get("remainingTime").getAsInt());
  }
}
