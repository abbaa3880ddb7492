package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import co.valmera.app.data.model.batch.list.BatchList;
import co.valmera.app.ui.tutor.batchdetails.announcements.sendservice.SendNewNoticeService;

/** Notices: the tutor's new notice to a batch is sent in the background by the notice service. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NoticesJobTest {

  @Test
  public void tutorSendsANotice() throws Exception {
    Activity home = Jobs.signIn(Jobs.TUTOR);
    BatchList batch = new Gson().fromJson("{\"batchId\":301,\"batchCode\":\"MATH10A\",\"name\":\"Maths - Class 10 A\"}", BatchList.class);
    Intent send = new Intent(home, SendNewNoticeService.class)
        .putExtra("param_batch_details", batch)
        .putExtra("param_description", "No class on Friday; the test moves to Monday.");
    Robolectric.buildService(SendNewNoticeService.class, send).create().startCommand(0, 1);

    assertTrue(Jobs.await(() -> Jobs.stored("notices", "entityId", 301) != null));
    JsonObject notice = Jobs.stored("notices", "entityId", 301);
    assertEquals("No class on Friday; the test moves to Monday.", notice.get("description").getAsString());
    assertEquals("Asha Rao", notice.get("tutorName").getAsString());
  }
}
