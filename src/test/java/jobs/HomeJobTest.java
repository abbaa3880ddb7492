package jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import co.valmera.app.ui.tutor.feemanagement.PaymentsActivity;

/** The home: its bottom tabs show their screens, a drawer option opens its screen, and search finds batches. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeJobTest {

  @Test
  public void tutorReachesTabsDrawerOptionsAndSearch() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);

    Jobs.tab(home, "Batches");
    assertTrue("the batches tab lists the tutor's batches",
        Jobs.await(() -> Jobs.texts(Jobs.page(home)).contains("Science - Class 10 A")));
    Jobs.tab(home, "Profile");
    assertTrue("the profile tab shows the tutor", Jobs.texts(Jobs.page(home)).contains("Asha Rao"));

    Jobs.drawer(home, "Fees and payments");
    assertTrue(Jobs.started(home) instanceof PaymentsActivity);

    Jobs.click(home.getWindow().getDecorView(), "iv_search_home");
    View search = Jobs.started(home).getWindow().getDecorView();
    Jobs.type(search, "search_src_text", "scien");
    assertTrue("part of a name finds the batch", Jobs.await(() -> Jobs.texts(search).contains("Science - Class 10 A")
        && !Jobs.texts(search).contains("Maths - Class 10 A")));
    Jobs.type(search, "search_src_text", "History");
    assertTrue("an unknown name shows the empty state", Jobs.await(() -> Jobs.texts(search).contains("No batch found")));
    assertFalse(Jobs.texts(search).contains("Science - Class 10 A"));
  }
}
