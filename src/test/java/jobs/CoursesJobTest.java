/*
 * Drives the course store and course details against the stored orders and recommendations.
 * Students buy a paid course and add the recommended one; they take a free course, filter and sort
 * the store, browse by category, see their own courses and a course's live class and share it. The
 * tutor recommends a course to one batch's students. mathsOrder scans the stored orders directly
 * to find the student's maths order.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Courses: the student opens the store from the home, finds a course, opens its details and
 * checks it out with a course recommended with it; with no payment received the order stays
 * unpaid and the course is not unlocked. A free course is subscribed at once.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CoursesJobTest {

  @Test
  public void studentBuysACourseFromTheStoreAndItStaysUnpaid() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Jobs.tab(home, "Store");
    View screen = Jobs.page(home);
    // The store's course count is read with the first title, before any tap.
    assertTrue(Jobs.await(() -> Jobs.texts(screen).contains("Class 10 Maths - Full Course")));
    assertTrue(Jobs.texts(screen).contains("3 COURSES"));

    Jobs.clickText(screen, "Class 10 Maths - Full Course");
    Activity details = Jobs.started(home);
    View detailsView = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(detailsView).contains("Algebra, geometry and trigonometry with weekly tests")));
    // The details show the maths course at ₹3,999.00.
    assertTrue(Jobs.texts(detailsView).contains("₹3,999.00"));

    Jobs.click(detailsView, "btn_purchase");
    Activity checkout = Jobs.started(details);
    View checkoutView = checkout.getWindow().getDecorView();
    // Joined texts place a label and its value on separate lines, so Amount payable and ₹3999 are
    // matched as one string.
    assertTrue(Jobs.await(() -> Jobs.texts(checkoutView).contains("Amount payable\n₹3999")));
    // The science course, recommended with it, goes into the cart too.
    assertTrue(Jobs.await(() -> Jobs.scrollTo(checkoutView, "Class 10 Science - Full Course")));
    // Tapping the title inside the recommended course's row adds that course to the cart.
    Jobs.inRow(checkoutView, "Class 10 Science - Full Course", "tv_title").performClick();
    // The price moves from the single course's 3999 to 7998 once the second course is in the cart.
    assertTrue(Jobs.await(() -> Jobs.texts(checkoutView).contains("Price\n₹7998")));
    // What the checkout asks (less any coupon the student has on the science course) is what the order costs.
    String payable = ((android.widget.TextView) Jobs.view(checkoutView, "tv_price")).getText().toString();
    // payable has already been read from tv_price before the order is placed.
    Jobs.click(checkoutView, "btn_bottom");
    assertTrue(Jobs.await(() -> mathsOrder() != null));
    JsonObject order = mathsOrder();
    // 312 is the science course's id, so the recommended course is in the order.
    assertTrue(order.getAsJsonArray("courseList").contains(new JsonPrimitive(312)));
    // substring(1) drops the leading currency sign, so a text of ₹7998 parses to 7998.0. That
    // value must equal the order's totalAmount.
    assertEquals(Double.parseDouble(payable.substring(1)), order.get("totalAmount").getAsDouble(), 0.001);
    // A total above the maths course alone shows that the second course was billed too.
    assertTrue(order.get("totalAmount").getAsDouble() > 3999);
    assertEquals("unpaid", order.get("status").getAsString());
  }

  @Test
  public void studentTakesAFreeCourseAndStartsLearning() throws Exception {
    Activity home = Jobs.signIn("9000000023"); // Kabir Rao, who has no course yet
    Jobs.tab(home, "Store");
    View screen = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.scrollTo(screen, "Board Exam Formula Sheets")));
    Jobs.clickText(screen, "Board Exam Formula Sheets");
    Activity details = Jobs.started(home);
    View detailsView = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(detailsView).contains("Free")));
    // Start learning is absent before the free course is taken.
    assertNull(Jobs.withText(detailsView, "Start learning"));

    Jobs.click(detailsView, "btn_purchase");
    Activity checkout = Jobs.started(details);
    View checkoutView = checkout.getWindow().getDecorView();
    // The free course costs ₹0 at checkout.
    assertTrue(Jobs.await(() -> Jobs.texts(checkoutView).contains("Amount payable\n₹0")));
    Jobs.click(checkoutView, "btn_bottom");
    // Nothing to pay: the order is subscribed at once and the course opens to learning.
    Jobs.returned(details, checkout);
    // User 23 is the account signed in above. Its order must be paid and must hold course 311.
    JsonObject order = Jobs.stored("orders", "userId", 23);
    assertEquals("paid", order.get("status").getAsString());
    assertTrue(order.getAsJsonArray("courseList").contains(new JsonPrimitive(311)));
    assertTrue(Jobs.await(() -> Jobs.withText(detailsView, "Start learning") != null));
  }

  @Test
  public void studentFiltersAndSortsTheStore() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Jobs.tab(home, "Store");
    View screen = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.texts(screen).contains("3 COURSES")));

    Jobs.click(screen, "iv_filter");
    // The filter sheet is the latest dialog. Science is ticked through the checkbox in its row.
    View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    Jobs.inRow(sheet, "Science", "cb_filter").performClick();
    Jobs.click(sheet, "btn_apply_filter");
    // After the Science filter the count reads 1 COURSES, with the science course shown and the
    // maths course gone.
    assertTrue(Jobs.await(() -> Jobs.texts(screen).contains("1 COURSES")));
    assertTrue(Jobs.texts(screen).contains("Class 10 Science - Full Course"));
    assertFalse(Jobs.texts(screen).contains("Class 10 Maths - Full Course"));

    // Paid courses, cheapest first: the science course comes before the maths course.
    Jobs.click(screen, "iv_filter");
    View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    // tv_clear_all removes the earlier Science choice, so only Paid courses applies.
    Jobs.click(again, "tv_clear_all");
    Jobs.inRow(again, "Paid courses", "cb_filter").performClick();
    Jobs.click(again, "btn_apply_filter");
    // As a user does, sorts once the filtered list shows: an earlier answer arriving last would undo the sort.
    assertTrue(Jobs.await(() -> Jobs.texts(screen).contains("2 COURSES")));
    Jobs.click(screen, "iv_sortType");
    PopupMenu sort = ShadowPopupMenu.getLatestPopupMenu();
    // The second menu item is the sort chosen here. Calling its click listener directly stands in
    // for tapping the popup.
    MenuItem cheapest = sort.getMenu().getItem(1);
    Shadows.shadowOf(sort).getOnMenuItemClickListener().onMenuItemClick(cheapest);
    // The cheapest paid course heads the list.
    assertTrue(Jobs.await(() -> Jobs.texts(screen).contains("2 COURSES\nPrice: low to high\nClass 10 Science - Full Course")));
    // The free course is not listed under Paid courses.
    assertFalse(Jobs.texts(screen).contains("Board Exam Formula Sheets"));
  }

  @Test
  public void studentBrowsesTheStoreByCategory() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Jobs.drawer(home, "Course categories");
    Activity categories = Jobs.started(home);
    View list = categories.getWindow().getDecorView();
    // In the joined texts each category's name is followed directly by its course.
    assertTrue(Jobs.await(() -> Jobs.texts(list).contains("Science\nClass 10 Science - Full Course")));
    assertTrue(Jobs.texts(list).contains("Maths\nClass 10 Maths - Full Course"));
    Jobs.clickText(list, "Class 10 Science - Full Course");
    View details = Jobs.started(categories).getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(details).contains("Physics, chemistry and biology with lab videos")));
  }

  @Test
  public void tutorRecommendsACourseToTheStudentsOfABatch() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.tab(home, "Store");
    View store = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.texts(store).contains("Class 10 Maths - Full Course")));
    Jobs.clickText(store, "Class 10 Maths - Full Course");
    Activity details = Jobs.started(home);
    View detailsView = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(detailsView).contains("Recommend this course to students")));
    // A tutor's course details offer Recommend in place of buying, and no purchase button is
    // present.
    assertNull(Jobs.view(detailsView, "btn_purchase"));

    Jobs.clickText(detailsView, "Recommend this course to students");
    Activity compose = Jobs.started(details);
    View composeView = compose.getWindow().getDecorView();
    Jobs.type(composeView, "et_recommend_title", "Class 10 Maths is open");
    Jobs.type(composeView, "et_recommend_text", "Join the full course with weekly tests");
    Jobs.click(composeView, "ll_select_recipients");
    Activity picker = Jobs.started(compose);
    View pickerView = picker.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.scrollTo(pickerView, "Meera Mehta") && Jobs.scrollTo(pickerView, "Rohan Mehta")));

    // Only the students of Maths - Class 10 A: the filter sheet's batches, picked on their own screen.
    Jobs.click(pickerView, "ivFilter");
    // The sheet must be showing with SEE ALL reachable before it is tapped.
    assertTrue(Jobs.await(() -> ShadowDialog.getLatestDialog() != null && Jobs.scrollTo(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "SEE ALL")));
    View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    Jobs.clickText(sheet, "SEE ALL");
    Activity batches = Jobs.started(picker);
    View batchesView = batches.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.scrollTo(batchesView, "Maths - Class 10 A")));
    Jobs.clickText(batchesView, "Maths - Class 10 A");
    Jobs.click(batchesView, "done_button");
    // The batch screen must have returned to the picker before the sheet's apply is pressed.
    Jobs.returned(picker, batches);
    Jobs.click(sheet, "btn_apply_filter");
    // Only the Maths batch's student stays in the list after the filter.
    assertTrue(Jobs.await(() -> Jobs.scrollTo(pickerView, "Rohan Mehta") && !Jobs.scrollTo(pickerView, "Meera Mehta")));

    Jobs.clickText(pickerView, "Rohan Mehta");
    Jobs.click(pickerView, "btn_done");
    Jobs.returned(compose, picker);
    // The chosen recipient's name shows on the compose form after the picker closes.
    assertTrue(Jobs.texts(composeView).contains("Rohan Mehta"));
    Jobs.click(composeView, "b_done");
    assertTrue(Jobs.await(() -> Jobs.stored("recommendations", "title", "Class 10 Maths is open") != null));
    // studentIds must contain id 2. Other ids in it are not checked.
    assertTrue(Jobs.stored("recommendations", "title", "Class 10 Maths is open").getAsJsonArray("studentIds").contains(new JsonPrimitive(2)));
  }

  @Test
  public void studentSeesTheCoursesTheyHaveOnTheirProfile() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    View homeRoot = home.getWindow().getDecorView();
    Jobs.tab(home, "Profile");
    // The Profile tab's content lives in the home window, so homeRoot is searched rather than a
    // new activity.
    assertTrue(Jobs.await(() -> Jobs.withText(homeRoot, "courses") != null));
    Jobs.clickText(homeRoot, "courses");
    assertTrue(Jobs.await(() -> Jobs.withText(homeRoot, "Board Exam Formula Sheets") != null));
    // Only a course the student has is listed on the profile. The science course is not.
    assertFalse(Jobs.texts(homeRoot).contains("Class 10 Science - Full Course"));
    Jobs.clickText(homeRoot, "Board Exam Formula Sheets");
    View details = Jobs.started(home).getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(details).contains("Free formula sheets for the board exams")));
    assertTrue(Jobs.texts(details).contains("Start learning"));
  }

  @Test
  public void studentSeesACoursesUpcomingLiveClassAndSharesTheCourse() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Jobs.tab(home, "Store");
    View store = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.texts(store).contains("Class 10 Maths - Full Course")));
    Jobs.clickText(store, "Class 10 Maths - Full Course");
    Activity details = Jobs.started(home);
    View detailsView = details.getWindow().getDecorView();
    // The course's class still to come (the data's live class of the course), with its tutor.
    assertTrue(Jobs.await(() -> Jobs.texts(detailsView).contains("Quadratic equations: live doubt class")));
    assertTrue(Jobs.texts(detailsView).contains("Asha Rao"));

    // The share icons: WhatsApp (not installed here, so the share sheet) with the course's text.
    assertTrue(Jobs.await(() -> Jobs.scrollTo(detailsView, "WhatsApp")));
    Jobs.clickText(detailsView, "WhatsApp");
    Intent share = Shadows.shadowOf(details).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    assertEquals("Learn with us: Class 10 Maths - Full Course",
        share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
  }

  /** The student's order of the maths course, if any. */
  private static JsonObject mathsOrder() {
    // Reads the backend's orders array directly and returns the first order with userId 2 whose
    // courseList holds 310. It returns null when there is none, which the await at the call site
    // waits out.
    for (JsonElement e : run.StartApp.backend.store.array("orders")) {
      JsonObject order = e.getAsJsonObject();
      if (order.get("userId").getAsInt() == 2 && order.getAsJsonArray("courseList").contains(new JsonPrimitive(310))) return order;
    }
    return null;
  }
}
