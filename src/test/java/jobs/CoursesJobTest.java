package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.courses.CourseListFragment;
import co.valmera.app.data.model.videostore.storetabs.TabModel;
import co.valmera.app.ui.common.recommendcourse.RecommendBundleCourseActivity;
import overview.presenter.CourseOverviewContract;

/**
 * Courses: the student sees the store's courses and checks one out; with no payment received
 * the order stays unpaid and the course is not unlocked.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CoursesJobTest {

  @Test
  public void studentListsCoursesAndBuyingStaysUnpaid() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    TabModel allCourses = new TabModel();
    allCourses.setTabCategory(0);
    CourseListFragment store = Jobs.show((FragmentActivity) home, CourseListFragment.Companion.newInstance(allCourses));
    assertTrue(Jobs.await(() -> Jobs.texts(store.requireView()).contains("Class 10 Maths - Full Course")));
    assertTrue(Jobs.texts(store.requireView()).contains("Board Exam Formula Sheets"));

    RecommendBundleCourseActivity checkout = Jobs.open(RecommendBundleCourseActivity.class, new Intent(home, RecommendBundleCourseActivity.class));
    CourseOverviewContract<?> presenter = (CourseOverviewContract<?>) checkout.presenter;
    HashSet<Integer> cart = new HashSet<>();
    cart.add(310);
    presenter.checkoutCart(cart, null, null, 3999L, null, 0);
    assertTrue(Jobs.await(() -> Jobs.stored("orders", "userId", 2) != null));
    JsonObject order = Jobs.stored("orders", "userId", 2);
    presenter.purchaseCourse(order.get("orderId").getAsString(), "pay_test", 3999L, null, 0, null, null);
    assertTrue(Jobs.await(() -> order.has("paymentTransactionId")));
    assertEquals("unpaid", order.get("status").getAsString());
  }
}
