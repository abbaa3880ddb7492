/*
 * Follows a coupon from its creation by the tutor through to a student's order. The tutor builds
 * each coupon with coursePicker, which runs the code and discount steps, then chooses a course and
 * a student. signInAgain then switches to the student, who applies MATHS10 in the store and checks
 * out. The order must carry the discounted total and stay unpaid. The second test narrows the
 * course and student lists with filter before it checks the stored ids.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * Coupons: the tutor makes a 10% coupon for a course and a student through the coupon screens (an
 * empty code is refused with the screen's message); the student finds that course in the store, opens its
 * details, applies the coupon, sees the lower price and checks out: the order costs the lower
 * price and stays unpaid. A coupon's courses and students are picked through their filter sheets
 * (a category, a batch).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CouponsJobTest {

  @Test
  public void tutorMakesACouponAndTheStudentPaysLessWithIt() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.drawer(home, "Coupons");
    Activity listing = Jobs.started(home);
    View listView = listing.getWindow().getDecorView();
    // fabIcon on the listing starts the coupon-creation screen.
    Jobs.click(listView, "fabIcon");
    Activity create = Jobs.started(listing);
    View createView = create.getWindow().getDecorView();
    Jobs.type(createView, "couponName", "Ten percent off maths");
    Jobs.click(createView, "button");
    // Saving with a name but no code shows the message under the code field and starts no next
    // screen.
    assertEquals("Enter a coupon code", ((TextView) Jobs.view(createView, "couponCodeError")).getText().toString());
    assertNull(Shadows.shadowOf(create).peekNextStartedActivity());

    // The code is typed in lower case but looked up below as MATHS10, so the test requires it to
    // be stored upper-cased.
    Activity courses = coursePicker(create, createView, "maths10");
    View coursesView = courses.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(coursesView).contains("Class 10 Science - Full Course")));
    Jobs.clickText(coursesView, "Class 10 Science - Full Course");
    Jobs.click(coursesView, "button");
    // The coupon record already exists once the course step is saved, before any student is
    // picked.
    assertTrue(Jobs.await(() -> Jobs.stored("coupons", "code", "MATHS10") != null));
    // The coupon is for chosen students: the tutor picks the student.
    Activity students = Jobs.started(courses);
    View studentsView = students.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(studentsView).contains("Rohan Mehta")));
    Jobs.clickText(studentsView, "Rohan Mehta");
    Jobs.click(studentsView, "button");
    // contains compares by JSON value, so the picked student's id must be stored as the number 2,
    // not as a string.
    assertTrue(Jobs.await(() -> Jobs.stored("coupons", "code", "MATHS10").getAsJsonArray("userIds").contains(new JsonPrimitive(2))));
    Activity listAgain = Jobs.started(students);
    // The students screen leads back to a listing, which must show the new code.
    assertTrue(Jobs.await(() -> Jobs.scrollTo(listAgain.getWindow().getDecorView(), "MATHS10")));

    // signInAgain switches to the student inside the same test, after the tutor's steps.
    Activity studentHome = Jobs.signInAgain(Jobs.STUDENT);
    Jobs.tab(studentHome, "Store");
    View store = Jobs.page(studentHome);
    // The count of three courses is awaited so the search is typed only after the store has shown.
    assertTrue(Jobs.await(() -> Jobs.texts(store).contains("3 COURSES")));
    Jobs.click(store, "search_button");
    Jobs.type(store, "search_src_text", "Science");
    assertTrue(Jobs.await(() -> Jobs.texts(store).contains("Class 10 Science - Full Course")));
    Jobs.clickText(store, "Class 10 Science - Full Course");
    Activity details = Jobs.started(studentHome);
    View detailsView = details.getWindow().getDecorView();
    // ₹2999 is the price before any coupon.
    assertTrue(Jobs.await(() -> Jobs.texts(detailsView).contains("₹2999")));

    // With no code typed, the coupon is refused with its message.
    Jobs.click(detailsView, "tvCouponAction");
    // The empty-code message appears here as a toast, not under a field as on the tutor's screen.
    assertTrue(Jobs.await(() -> "Enter a coupon code".equals(ShadowToast.getTextOfLatestToast())));
    Jobs.type(detailsView, "et_coupon_code", "MATHS10");
    Jobs.click(detailsView, "tvCouponAction");
    assertTrue(Jobs.await(() -> Jobs.texts(detailsView).contains("Coupon MATHS10")));
    // 10% off ₹2999 is 2999 − 299.90 = 2699.10, shown with two decimals.
    assertTrue(Jobs.texts(detailsView).contains("₹2699.10"));

    Jobs.click(detailsView, "btn_purchase");
    Activity checkout = Jobs.started(details);
    View checkoutView = checkout.getWindow().getDecorView();
    // The applied coupon is still shown on the checkout screen.
    assertTrue(Jobs.await(() -> Jobs.texts(checkoutView).contains("Coupon MATHS10")));
    Jobs.click(checkoutView, "btn_bottom");
    assertTrue(Jobs.await(() -> Jobs.stored("orders", "couponCode", "MATHS10") != null));
    JsonObject order = Jobs.stored("orders", "couponCode", "MATHS10");
    // The order's totalAmount must be the discounted 2699.1, compared as a double within 0.001.
    assertEquals(2699.1, order.get("totalAmount").getAsDouble(), 0.001);
    // Checking out creates the order, but no payment follows here, so its status is unpaid.
    assertEquals("unpaid", order.get("status").getAsString());
  }

  @Test
  public void tutorMakesACouponForABatchOnACategorysCourses() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    Jobs.drawer(home, "Coupons");
    Activity listing = Jobs.started(home);
    Jobs.click(listing.getWindow().getDecorView(), "fabIcon");
    Activity create = Jobs.started(listing);
    View createView = create.getWindow().getDecorView();
    Jobs.type(createView, "couponName", "Science batch offer");
    Activity courses = coursePicker(create, createView, "science15");
    View coursesView = courses.getWindow().getDecorView();
    // The maths course is first shown to be reachable, so its absence after filtering is a real
    // change.
    assertTrue(Jobs.await(() -> Jobs.scrollTo(coursesView, "Class 10 Maths - Full Course")));
    // The filter sheet's Science category leaves its course alone.
    filter(courses, "Science");
    assertTrue(Jobs.await(() -> !Jobs.scrollTo(coursesView, "Class 10 Maths - Full Course")));
    Jobs.clickText(coursesView, "Class 10 Science - Full Course");
    Jobs.click(coursesView, "button");
    Activity students = Jobs.started(courses);
    View studentsView = students.getWindow().getDecorView();
    // Meera Mehta is reachable before the batch filter, so her absence afterwards comes from the
    // filter.
    assertTrue(Jobs.await(() -> Jobs.scrollTo(studentsView, "Meera Mehta")));
    // The Maths batch's students: Rohan, not Meera Mehta.
    filter(students, "Maths - Class 10 A");
    assertTrue(Jobs.await(() -> !Jobs.scrollTo(studentsView, "Meera Mehta") && Jobs.scrollTo(studentsView, "Rohan Mehta")));
    Jobs.clickText(studentsView, "Rohan Mehta");
    Jobs.click(studentsView, "button");
    assertTrue(Jobs.await(() -> Jobs.stored("coupons", "code", "SCIENCE15").getAsJsonArray("userIds").contains(new JsonPrimitive(2))));
    // courseIds is compared as JSON text, so it must hold exactly the one id 312. A second course
    // would change the string.
    assertEquals("[312]", Jobs.stored("coupons", "code", "SCIENCE15").getAsJsonArray("courseIds").toString());
  }

  /** From the new coupon's first step, a 10% coupon for chosen students with this code, on to its courses. */
  private static Activity coursePicker(Activity create, View createView, String code) throws Exception {
    // Selecting assignSpecific makes the coupon for chosen students. This is why a students screen
    // follows the courses screen in both callers.
    Jobs.type(createView, "couponCode", code);
    Jobs.click(createView, "assignSpecific");
    Jobs.click(createView, "button");
    Activity discount = Jobs.started(create);
    View discountView = discount.getWindow().getDecorView();
    // percentageDisc makes the 10 typed next a percentage rather than an amount.
    Jobs.click(discountView, "percentageDisc");
    Jobs.type(discountView, "discountAmount", "10");
    // The dates run from today to thirty days on, as ISO dates from LocalDate, so the coupon is
    // current whenever the test runs.
    Jobs.type(discountView, "startDateTime", LocalDate.now().toString());
    Jobs.type(discountView, "endDateTime", LocalDate.now().plusDays(30).toString());
    Jobs.click(discountView, "button");
    // The next screen is awaited on the discount activity before Jobs.started takes it.
    assertTrue(Jobs.await(() -> Shadows.shadowOf(discount).peekNextStartedActivity() != null));
    return Jobs.started(discount);
  }

  /** Picks the option of the screen's filter sheet (its group's SEE ALL) and applies it. */
  private static void filter(Activity screen, String option) throws Exception {
    // The filter sheet is a dialog. Its SEE ALL must be scrolled into reach before it is tapped.
    Jobs.click(screen.getWindow().getDecorView(), "tvFilter");
    assertTrue(Jobs.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
        && Jobs.scrollTo(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "SEE ALL")));
    View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    Jobs.clickText(sheet, "SEE ALL");
    // SEE ALL opens a separate screen from the host activity. The option is confirmed there with
    // done_button, and the host must be returned to before the sheet is applied.
    Activity all = Jobs.started(screen);
    View allView = all.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.scrollTo(allView, option)));
    Jobs.clickText(allView, option);
    Jobs.click(allView, "done_button");
    Jobs.returned(screen, all);
    // The sheet view captured before SEE ALL is the one applied, so the choice made on the other
    // screen must have reached it.
    Jobs.click(sheet, "btn_apply_filter");
  }
}
