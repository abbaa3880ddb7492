package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Co-owners: the tutor adds a co-owner to a batch from its settings, then removes them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CoownerJobTest {

  private static JsonArray coowners() {
    JsonArray ids = Jobs.stored("batches", "batchCode", "MUSIC9").getAsJsonArray("coownerIds");
    return ids == null ? new JsonArray() : ids;
  }

  @Test
  public void tutorAddsAndRemovesACoowner() throws Exception {
    Activity home = Jobs.signIn(BatchSettingsJobTest.SECOND_TUTOR);
    Jobs.tab(home, "Batches");
    Activity details = BatchSettingsJobTest.openBatch(home, "Music - Class 9");
    Jobs.click(details.getWindow().getDecorView(), "iv_toolbar_settings");
    Activity settings = Jobs.started(details);
    View root = settings.getWindow().getDecorView();

    Jobs.clickText(root, "Add co-owner");
    Activity add = Jobs.started(settings);
    View form = add.getWindow().getDecorView();
    Jobs.type(form, "et_name", "Neha Kapoor");
    Jobs.type(form, "et_mobile", "9000001820");
    Jobs.click(form, "btn_save");
    Jobs.returned(settings, add);
    assertEquals(1, coowners().size());
    assertEquals("Neha Kapoor", Jobs.stored("users", "tutorId", coowners().get(0).getAsInt()).getAsJsonObject("user").get("name").getAsString());
    assertTrue(Jobs.await(() -> Jobs.withText(root, "Neha Kapoor") != null));

    Jobs.clickText(root, "Neha Kapoor");
    Jobs.click(Jobs.dialog(), "tv_done");
    assertTrue(Jobs.await(() -> coowners().size() == 0));
    assertTrue(Jobs.await(() -> Jobs.withText(root, "Neha Kapoor") == null));
  }
}
