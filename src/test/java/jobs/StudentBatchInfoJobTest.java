package jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * The batches tab of a student's profile: a student in no batch is told so on their profile tab,
 * and asks from there to join a batch by its code.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StudentBatchInfoJobTest {

  @Test
  public void studentAsksToJoinFromTheirProfile() throws Exception {
    Activity home = Jobs.signIn(BatchJoinJobTest.NEW_STUDENT);
    Jobs.tab(home, "Profile");
    View page = Jobs.page(home);
    assertTrue(Jobs.await(() -> Jobs.texts(page).contains("You aren't added to any batch")));

    BatchJoinJobTest.askToJoin(page, "ENG9A");
    assertTrue(Jobs.await(() -> BatchJoinJobTest.requested("ENG9A", 1815)));
    assertTrue(Jobs.await(() -> "Request sent to join English - Class 9 A".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
  }
}
