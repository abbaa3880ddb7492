/*
 * Signs a tutor in and waits for the roadblock dialog's image to load, then rotates the screen. It
 * checks that the recreated home shows the dialog again and that its close button hides it.
 */
package jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Roadblocks: a tutor's home shows the data file's roadblock for them (its image), also once the screen turns, and its close button closes it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RoadblockJobTest {

  @Test
  public void aTutorClosesTheRoadblockOnTheHome() throws Exception {
    Activity first = Jobs.signIn("9000000030");
    assertTrue("the home shows the roadblock's image", Jobs.await(() ->
        ((ImageView) Jobs.view(Jobs.dialog(), "iv_roadblock_image")).getDrawable() != null));
    Activity home = Jobs.turned(first);
    // After the turn, the dialog lookup is filtered so it only matches a window whose image view
    // exists and has a drawable, not a window that is still loading.
    assertTrue("the turned home shows it again", Jobs.await(() -> Jobs.dialog(w -> Jobs.view(w, "iv_roadblock_image") != null
        && ((ImageView) Jobs.view(w, "iv_roadblock_image")).getDrawable() != null) != null));
    // The window is taken once, so the close check watches this dialog rather than whatever dialog
    // a later lookup would find.
    View window = Jobs.dialog();
    Jobs.click(window, "iv_close");
    assertTrue("the roadblock closes", Jobs.await(() -> !window.isShown()));
    assertTrue(home.getWindow().getDecorView().isShown());
  }
}
