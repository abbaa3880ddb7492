package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Courses: the student opens the store from the home, finds a course, opens its details and
 * checks it out; with no payment received the order stays unpaid and the course is not unlocked.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CoursesJobTest {

  @Test
  public void studentBuysACourseFromTheStoreAndItStaysUnpaid() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    Jobs.tab(home, "Store");
    View screen = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.texts(screen).contains("Class 10 Maths - Full Course")));
    assertTrue(Jobs.texts(screen).contains("3 COURSES"));

    Jobs.clickText(screen, "Class 10 Maths - Full Course");
    Activity details = Jobs.started(home);
    View detailsView = details.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(detailsView).contains("Algebra, geometry and trigonometry with weekly tests")));
    assertTrue(Jobs.texts(detailsView).contains("₹3,999.00"));

    Jobs.click(detailsView, "btn_purchase");
    Activity checkout = Jobs.started(details);
    View checkoutView = checkout.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(checkoutView).contains("Amount payable")));
    Jobs.click(checkoutView, "btn_bottom");
    assertTrue(Jobs.await(() -> mathsOrder() != null));
    JsonObject order = mathsOrder();
    assertEquals(3999.0, order.get("totalAmount").getAsDouble(), 0.001);
    assertEquals("unpaid", order.get("status").getAsString());
  }

  /** The student's order of the maths course, if any. */
  private static JsonObject mathsOrder() {
    for (JsonElement e : run.StartApp.backend.store.array("orders")) {
      JsonObject order = e.getAsJsonObject();
      if (order.get("userId").getAsInt() == 2 && order.getAsJsonArray("courseList").contains(new JsonPrimitive(310))) return order;
    }
    return null;
  }
}
