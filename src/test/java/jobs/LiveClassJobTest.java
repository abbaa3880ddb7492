package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.constants.AppConstants;
import app.injection.generated.LiveStreamFragment;
import co.valmera.app.ui.common.liveClasses.AgoraLiveClassesActivity;
import co.valmera.app.ui.common.liveClasses.LiveClassContract;

/** Live classes: the tutor schedules a live class for a batch, and the batch's live classes list it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveClassJobTest {

  @Test
  public void tutorSchedulesALiveClass() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    // As the batch screen's live button opens the batch's live classes.
    AgoraLiveClassesActivity screen = Jobs.open(AgoraLiveClassesActivity.class,
        AgoraLiveClassesActivity.newIntentForBatch(home, String.valueOf(AppConstants.EntityType.BATCH.getValue()), "301",
            AppConstants.LiveClassProvider.AGORA.getLiveClassType(), false).putExtra("PARAM_BATCH_NAME", "Maths - Class 10 A"));
    LiveClassContract<?> presenter = (LiveClassContract<?>) Jobs.field(screen, "presenter");
    presenter.setLiveClassType(AppConstants.LiveClassProvider.AGORA.getLiveClassType());
    long start = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1);
    presenter.createLiveSession(null, 301, AppConstants.ScopeLevel.BATCH.getValue(), "Revision: quadratic equations",
        start, 1, 0, false, -1, false, false, null, null, -1, start + TimeUnit.HOURS.toMillis(1), "");

    assertTrue(Jobs.await(() -> Jobs.stored("liveClasses", "title", "Revision: quadratic equations") != null));
    JsonObject session = Jobs.stored("liveClasses", "title", "Revision: quadratic equations");
    assertEquals(start, session.get("scheduleTime").getAsLong());
    assertEquals("scheduled", session.get("status").getAsString());

    LiveStreamFragment list = Jobs.show(screen, LiveStreamFragment.Companion.newInstance(301, AppConstants.ScopeLevel.BATCH.getValue(), "Maths - Class 10 A", true, 1));
    // The list loads when its host shows the page (LiveClassListView.resetFragment), not on its own.
    list.resetFragment();
    assertTrue(Jobs.await(() -> Jobs.texts(list.requireView()).contains("Revision: quadratic equations")));
  }
}
